/*
 * Pairs a width Dimension with a height Dimension and makes the pair Parcelable by writing each
 * Dimension in turn and reading them back in the same order.
 */
package com.zx.common.utils

import android.os.Parcel
import android.os.Parcelable

class SizeDimension(val width: Dimension, val height: Dimension) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SizeDimension> {
        override fun createFromParcel(parcel: Parcel): SizeDimension {
            // Reads width and then height, the order writeToParcel writes them. Swapping either
            // side would exchange the two values.
            return SizeDimension(Dimension.CREATOR.createFromParcel(parcel), Dimension.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SizeDimension?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (SizeDimension::class.java != other?.javaClass) return false

        other as SizeDimension

        // Equality and hashCode both rest on the same two Dimension values, so they stay
        // consistent with each other.
        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SizeDimension(width=$width, height=$height)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        width.writeToParcel(out, flags)
        height.writeToParcel(out, flags)
    }

}
