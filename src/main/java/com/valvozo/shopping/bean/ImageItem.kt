/*
 * Holds an img string and a radio string from Gson and parcels them in that order.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageItem(
    @SerializedName("img") val img: String?,
    @SerializedName("radio") val radio: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(img)
        parcel.writeString(radio)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageItem> {
            // The strings are read back in the order they were written; swapping either side would
            // swap img and radio.
            override fun createFromParcel(parcel: Parcel) = ImageItem(parcel.readString(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<ImageItem>(size)
        }
    }
}
