/*
 * Stores one tab's name, value and layout int as a Parcelable, written and read in that order.
 * Reading uses !!, so it throws if either string comes back null.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable

data class TabNameValue(
    val name: String,
    val value: String,
    val tabViewLayout: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeInt(tabViewLayout)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TabNameValue> {
        override fun createFromParcel(parcel: Parcel): TabNameValue {
            return TabNameValue(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TabNameValue?> {
            return arrayOfNulls(size)
        }
    }
}
