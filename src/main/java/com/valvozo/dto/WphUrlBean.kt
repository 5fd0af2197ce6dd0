/*
 * Holds a pair of link strings that Gson decodes from the JSON keys url and deeplinkUrl, and
 * parcels them for Android. writeToParcel writes the two strings, and the Parcel constructor reads
 * them back in the same order.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WphUrlBean(
    @SerializedName("url")
    val url: String?,
    @SerializedName("deeplinkUrl")
    val deepLinkUrl: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * url must be written first to match the constructor's reads. Swapping either side would
     * silently exchange the two values, since both are strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(deepLinkUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WphUrlBean> {
        override fun createFromParcel(parcel: Parcel): WphUrlBean {
            return WphUrlBean(parcel)
        }

        override fun newArray(size: Int): Array<WphUrlBean?> {
            return arrayOfNulls(size)
        }
    }
}
