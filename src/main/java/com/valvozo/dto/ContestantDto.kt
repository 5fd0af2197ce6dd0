/*
 * Carries a top string, three optional fan counts and a description, filled from JSON by Gson and
 * sent through a Parcel. Each string is written directly, while each nullable count is preceded by
 * a 0 or 1 marker so that createFromParcel knows whether a value follows. The read order must stay
 * top, totalFans, oneFans, twoFans, desc.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContestantDto(
    @SerializedName("top")
    val top: String?,
    @SerializedName("totalFans")
    val totalFans: Int?,
    @SerializedName("oneFans")
    val oneFans: Int?,
    @SerializedName("twoFans")
    val twoFans: Int?,
    @SerializedName("desc")
    val desc: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(top)
        // For example, totalFans 12, oneFans null and twoFans 3 write 1, 12, 0, 1, 3 between the
        // two strings.
        if (totalFans == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            writeInt(totalFans)
        }
        if (oneFans == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            writeInt(oneFans)
        }
        if (twoFans == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            writeInt(twoFans)
        }
        writeString(desc)
    }

    companion object CREATOR : Parcelable.Creator<ContestantDto> {
        override fun createFromParcel(parcel: Parcel): ContestantDto = ContestantDto(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ContestantDto?> = arrayOfNulls(size)
    }
}
