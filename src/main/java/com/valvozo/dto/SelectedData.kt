/*
 * Pairs a name with a mutable selection flag and lets it travel through a Parcel; isSelected is a
 * var, so a selection can be toggled in place.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

data class SelectedData(
    val name: String,
    var isSelected: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedData> {
        override fun createFromParcel(parcel: Parcel): SelectedData {
            return SelectedData(parcel)
        }

        override fun newArray(size: Int): Array<SelectedData?> {
            return arrayOfNulls(size)
        }
    }
}
