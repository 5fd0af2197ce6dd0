/*
 * Carries one ranking entry that Gson deserializes and that is passed on as a Parcelable. Each
 * nullable Int is written as a presence flag followed by its value, and the constructor reads them
 * back in that same order.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MatchTopDto(
    @SerializedName("top")
    val top: Int?,
    @SerializedName("totalFans")
    val totalFans: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("isSelf")
    val isSelf: Int?,
    @SerializedName("luckyPrize")
    val luckyPrize: String?
) : Parcelable {
    /**
     * Each readInt() == 0 check consumes the flag: top = 3 is stored as 1, 3, while a null top is
     * a lone 0 and the next read is totalFans.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (top == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(top)
        }
        parcel.writeString(totalFans)
        parcel.writeString(phone)
        // This uses the same flag scheme as top, so a null isSelf writes 0, while an isSelf of 0
        // writes 1 and then 0.
        if (isSelf == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isSelf)
        }
        parcel.writeString(luckyPrize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MatchTopDto> {
        override fun createFromParcel(parcel: Parcel): MatchTopDto {
            return MatchTopDto(parcel)
        }

        override fun newArray(size: Int): Array<MatchTopDto?> {
            return arrayOfNulls(size)
        }
    }
}
