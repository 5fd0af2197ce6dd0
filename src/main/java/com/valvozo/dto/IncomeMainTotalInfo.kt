/*
 * A title and total pair held in mutable properties and carried through a Parcel as two strings,
 * written and read in the same order, title first.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

data class IncomeMainTotalInfo(var title: String?,
                               var total: String?) : Parcelable {
    /**
     * The empty body adds nothing beyond delegating to the primary constructor.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IncomeMainTotalInfo> {
        override fun createFromParcel(parcel: Parcel): IncomeMainTotalInfo {
            return IncomeMainTotalInfo(parcel)
        }

        override fun newArray(size: Int): Array<IncomeMainTotalInfo?> {
            return arrayOfNulls(size)
        }
    }
}
