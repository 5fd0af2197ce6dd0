/*
 * Holds five nullable strings mapped by Gson from JSON and lets them travel through a Parcel.
 * writeToParcel and the Parcel constructor handle the fields in the same order, title first and
 * moveUpDesc last.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LifeItem(
    @SerializedName("title")
    val title: String?,
    @SerializedName("isOpenLock")
    val isOpenLock: String?,
    @SerializedName("isValid")
    val isValid: String?,
    @SerializedName("openLockDesc")
    val openLockDesc: String?,
    @SerializedName("moveUpDesc")
    val moveUpDesc: String?
) : Parcelable {

    /**
     * Reads strings by position, so swapping two fields here or in writeToParcel silently
     * exchanges their values rather than failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(isOpenLock)
        out.writeString(isValid)
        out.writeString(openLockDesc)
        out.writeString(moveUpDesc)
    }

    companion object CREATOR : Parcelable.Creator<LifeItem> {
        override fun createFromParcel(parcel: Parcel): LifeItem {
            return LifeItem(parcel)
        }

        override fun newArray(size: Int): Array<LifeItem?> {
            return arrayOfNulls(size)
        }
    }
}
