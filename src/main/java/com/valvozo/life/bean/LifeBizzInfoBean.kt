/*
 * Holds display and link settings for one page: URLs, a title and subtitle, a header image, a
 * background color and a logo. Gson parses these from JSON, where the key topImg fills
 * headerImageUrl. They travel between components as a Parcel of eight nullable strings.
 */
package com.valvozo.life.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LifeBizzInfoBean(
    @SerializedName("cashBackUrl") val cashBackUrl: String?,
    @SerializedName("deepLinkUrl") val deepLinkUrl: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("shortBackUrl") val shortBackUrl: String?,
    @SerializedName("topImg") val headerImageUrl: String?,
    @SerializedName("backColor") val backColor: String?,
    @SerializedName("logoUrl") val logoUrl: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LifeBizzInfoBean> {
        override fun createFromParcel(parcel: Parcel): LifeBizzInfoBean {
            return LifeBizzInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<LifeBizzInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Writes the eight strings in constructor order. Every field is a plain string, so reordering
     * one here without changing the constructor moves values into the wrong fields without raising
     * any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cashBackUrl)
        parcel.writeString(deepLinkUrl)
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
}
