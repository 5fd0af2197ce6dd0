/*
 * Holds an icon's type and name as a value that compares and hashes on both fields and can be
 * passed through a Parcel. writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.valvozo.shopping.module.index

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class IconType(
    @SerializedName("type")
    val type: String,
    @SerializedName("name")
    val name: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here (type, then name) must match the read order in createFromParcel, or
        // the two fields come back swapped.
        dest.writeString(type)
        dest.writeString(name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconType) return false

        if (type != other.type) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both fields with the multiplier 31, so equal instances always give equal
        // hashes.
        var result = type.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "IconType(type=$type, name=$name)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IconType> = object : Parcelable.Creator<IconType> {
            override fun createFromParcel(source: Parcel): IconType {
                // The !! throws if the parcel holds null here. Both fields are non-null, so
                // writeToParcel always writes non-null strings.
                val type = source.readString()!!
                val name = source.readString()!!
                return IconType(type, name)
            }

            override fun newArray(size: Int): Array<IconType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
