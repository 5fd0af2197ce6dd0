/*
 * Holds fan counts, which Gson delivers as strings, plus a query description and a nullable query
 * switch, and makes them Parcelable. The Parcel constructor reads back exactly what writeToParcel
 * wrote, in the same order.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 我的粉丝数量dto
 */
data class FansNumberDto(
        @SerializedName("allfans") val allfans: String?,//粉丝总数
        @SerializedName("validfans") val validfans: String?,//有效粉
        @SerializedName("todayfans") val todayfans: String?,//今日新增
        @SerializedName("invalidfans") val invalidfans: String?,//未激活
        @SerializedName("queryDesc") val queryDesc: String?,
        @SerializedName("queryOpen") val queryOpen: Int?

) : Parcelable {
    /**
     * Reads the five strings first, then the flag-prefixed queryOpen, mirroring writeToParcel.
     * Adding a field means changing both in step.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(allfans)
        parcel.writeString(validfans)
        parcel.writeString(todayfans)
        parcel.writeString(invalidfans)
        parcel.writeString(queryDesc)
        // queryOpen = null writes only 0, while queryOpen = 1 writes 1 then 1. The constructor
        // tells the two apart by the leading flag.
        if (queryOpen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(queryOpen)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FansNumberDto> {
        override fun createFromParcel(parcel: Parcel): FansNumberDto {
            return FansNumberDto(parcel)
        }

        override fun newArray(size: Int): Array<FansNumberDto?> {
            return arrayOfNulls(size)
        }
    }
}
