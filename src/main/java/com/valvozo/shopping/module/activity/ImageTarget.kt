/*
 * Holds an image and its link, read from the JSON keys img and url, and carries them across a
 * Parcel.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageTarget(
    @SerializedName("img") val img: String,
    @SerializedName("url") val url: String,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(img)
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<ImageTarget> {
        /**
         * Reads img then url to match writeToParcel, and a null string makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel) = ImageTarget(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ImageTarget?> {
            return arrayOfNulls(size)
        }
    }
}
