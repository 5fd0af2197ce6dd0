/*
 * Holds two optional strings that both default to null and passes them through a Parcel, with type
 * always written and read before itemType.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable

data class HotListOption(
    val type: String? = null,
    val itemType: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(itemType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotListOption> {
            // readString gives back null where null was written, so the default null values
            // survive being parceled.
            override fun createFromParcel(parcel: Parcel) = HotListOption(
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<HotListOption>(size)
        }
    }
}
