/*
 * Pairs a required image string with an optional link URL, mapped from JSON by Gson and carried in
 * Android Parcels.
 */
package com.valvozo.life.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LocalLifeImageBean(
    @SerializedName("image") val image: String,
    @SerializedName("url") val url: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LocalLifeImageBean> {
        override fun createFromParcel(parcel: Parcel): LocalLifeImageBean {
            return LocalLifeImageBean(parcel)
        }

        override fun newArray(size: Int): Array<LocalLifeImageBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * image is non-null, so if the first string reads as null the !! throws NullPointerException,
     * while url may stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

}
