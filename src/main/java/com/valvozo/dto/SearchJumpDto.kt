/*
 * Holds a search result's jump target, with platform, goods identifiers, price fields, image, link
 * and tip, read from JSON by Gson and passed between components as a Parcelable. Every field is a
 * nullable String, so a missing JSON key leaves that field null.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchJumpDto(
    @SerializedName("platform")
    val platform: String? = null,
    @SerializedName("tbType")
    val tbType: String? = null,
    @SerializedName("goodsId")
    val goodsId: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("money")
    val money: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("linkUrl")
    val linkUrl: String? = null,
    @SerializedName("tip")
    val tips: String? = null
) : Parcelable {
    /**
     * Reads the nine strings in the same order writeToParcel writes them; swapping any two fields
     * on one side silently shifts values into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(platform)
        parcel.writeString(tbType)
        parcel.writeString(goodsId)
        parcel.writeString(title)
        parcel.writeString(price)
        parcel.writeString(money)
        parcel.writeString(imageUrl)
        parcel.writeString(linkUrl)
        parcel.writeString(tips)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SearchJumpDto> {
        override fun createFromParcel(input: Parcel) = SearchJumpDto(input)

        override fun newArray(size: Int): Array<SearchJumpDto?> = arrayOfNulls(size)
    }
}
