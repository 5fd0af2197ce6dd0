/*
 * Carries six nullable display strings, two of them under the elmFreshQRUrl and elmFreshJumpLink
 * JSON keys. Gson loads them from JSON, and they are sent through a Parcel in declaration order.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EleFreshInfoDto(
        @SerializedName("elmFreshQRUrl") val elmFreshQRUrl: String?,
        @SerializedName("elmFreshJumpLink") val elmFreshJumpLink: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("topImg") val topImg: String?,
        @SerializedName("backColor") val backColor: String?
):Parcelable{
        /**
         * Reads the six strings in writeToParcel's order. Unlike the ELeMeMiniProgramInfoDto
         * reader, backColor stays null when the parcel holds null.
         */
        constructor(parcel: Parcel) : this(
           parcel.readString(),
           parcel.readString(),
           parcel.readString(),
           parcel.readString(),
           parcel.readString(),
           parcel.readString()){

        }

        /**
         * The write order is QR url, jump link, title, subtitle, topImg, backColor. Reordering
         * these lines without changing the constructor would put each value into the wrong field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(elmFreshQRUrl)
                parcel.writeString(elmFreshJumpLink)
                parcel.writeString(title)
                parcel.writeString(subtitle)
                parcel.writeString(topImg)
                parcel.writeString(backColor)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<EleFreshInfoDto> {
                override fun createFromParcel(parcel: Parcel): EleFreshInfoDto {
                        return EleFreshInfoDto(parcel)
                }

                override fun newArray(size: Int): Array<EleFreshInfoDto?> {
                        return arrayOfNulls(size)
                }
        }
}
