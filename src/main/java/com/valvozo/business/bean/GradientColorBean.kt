/*
 * Holds a start and an end color as two ints, with equality and hashing on both. Its Parcelable
 * support writes startColor and then endColor and reads them back in that order.
 */
package com.valvozo.business.bean

import android.os.Parcel
import android.os.Parcelable

class GradientColorBean(
        val startColor: Int,
        val endColor: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GradientColorBean) return false

        if (startColor != other.startColor) return false
        if (endColor != other.endColor) return false

        return true
    }

    /**
     * Example: startColor 1 and endColor 2 hash to 31 * 1 + 2 = 33, while the swapped pair gives
     * 63, so the order of the colors matters.
     */
    override fun hashCode(): Int {
        var result = startColor
        result = 31 * result + endColor
        return result
    }

    override fun toString(): String {
        return "GradientColorBean(startColor=$startColor, endColor=$endColor)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(startColor)
        parcel.writeInt(endColor)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GradientColorBean> {
            override fun createFromParcel(parcel: Parcel): GradientColorBean {
                return GradientColorBean(
                        parcel.readInt(),
                        parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<GradientColorBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
