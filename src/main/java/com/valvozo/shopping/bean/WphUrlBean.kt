/*
 * Carries a web URL and a deep-link URL, both nullable, which Gson fills from "url" and
 * "deeplinkUrl". The class also round-trips them through a Parcel.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WphUrlBean(

    @SerializedName("url")
    val url: String?,
    @SerializedName("deeplinkUrl")
    val deepLinkUrl: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes url first, then deepLinkUrl. createFromParcel reads them in the same order, so
        // the two must change together.
        parcel.writeString(url)
        parcel.writeString(deepLinkUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WphUrlBean> {
            override fun createFromParcel(parcel: Parcel): WphUrlBean {
                // A null written by writeString comes back as null from readString, so absent
                // links survive the round trip.
                return WphUrlBean(
                    url = parcel.readString(),
                    deepLinkUrl = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<WphUrlBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
