/*
 * Holds display data for a mini program entry: a QR image url, a jump link, a title and a
 * subtitle, a header image and a background color. Gson loads them from JSON, and they move
 * through a Parcel as six strings in declaration order.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The JSON key topImg maps to headerImageUrl. backColor is the only non-null field.
 */
data class ELeMeMiniProgramInfoDto(
        @SerializedName("elmQRUrl") val elmQRUrl: String?,
        @SerializedName("elmJumpLink") val elmJumpLink: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("topImg") val headerImageUrl: String?,
        @SerializedName("backColor") val backColor: String
) : Parcelable {
    /**
     * The six strings are read in writeToParcel's order. A missing backColor is read back as an
     * empty string.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString() ?: "") {
    }

    /**
     * Each field is written as one string in declaration order, which is the order the Parcel
     * constructor reads. A new field must be added at the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(elmQRUrl)
        parcel.writeString(elmJumpLink)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(headerImageUrl)
        parcel.writeString(backColor)
    }

    /**
     * Returns 0 because every field is a plain string with no file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR rebuilds instances through the Parcel constructor. newArray gives an all-null array
     * of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<ELeMeMiniProgramInfoDto> {
        override fun createFromParcel(parcel: Parcel): ELeMeMiniProgramInfoDto {
            return ELeMeMiniProgramInfoDto(parcel)
        }

        override fun newArray(size: Int): Array<ELeMeMiniProgramInfoDto?> {
            return arrayOfNulls(size)
        }
    }
}
