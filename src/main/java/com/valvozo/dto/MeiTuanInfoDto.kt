/*
 * Holds display data for a cash-back page that Gson deserializes and that is passed between
 * components as a Parcelable. All seven fields are nullable strings, written by writeToParcel and
 * read by the Parcel constructor in declaration order. Since writeString and readString carry
 * nulls themselves, no presence flags are needed.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * headerImageUrl is filled from the JSON key topImg, so its Kotlin name and its wire name differ.
 */
data class MeiTuanInfoDto(
    @SerializedName("cashBackUrl")
    val cashBackUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("shortBackUrl")
    val shortBackUrl: String?,
    @SerializedName("topImg")
    val headerImageUrl: String?,
    @SerializedName("backColor")
    val backColor: String?,
    @SerializedName("logoUrl")
    val logoUrl: String?
    ) : Parcelable {
    /**
     * The order must match writeToParcel, because swapping two reads would silently swap the
     * string values instead of failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cashBackUrl)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(shortBackUrl)
        parcel.writeString(headerImageUrl)
        parcel.writeString(backColor)
        parcel.writeString(logoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeiTuanInfoDto> {
        override fun createFromParcel(parcel: Parcel): MeiTuanInfoDto {
            return MeiTuanInfoDto(parcel)
        }

        override fun newArray(size: Int): Array<MeiTuanInfoDto?> {
            return arrayOfNulls(size)
        }
    }

}
