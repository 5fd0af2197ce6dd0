/*
 * Holds five nullable strings (desc, icon, image, title, url) mapped by Gson. It parcels them as
 * plain strings with no presence flags, since Parcel strings carry null themselves.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TakeOutData(@SerializedName("desc")
                       val desc: String?,
                       @SerializedName("icon")
                       val icon: String?,
                       @SerializedName("image")
                       val image: String?,
                       @SerializedName("title")
                       val title: String?,
                       @SerializedName("url")
                       val url: String?) : Parcelable {
    /**
     * Arguments are read in the exact order writeToParcel writes them. Because all five fields
     * share one type, swapping two writes would silently swap fields, for example putting title
     * into image.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
        parcel.writeString(icon)
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TakeOutData> {
        override fun createFromParcel(parcel: Parcel): TakeOutData {
            return TakeOutData(parcel)
        }

        /**
         * Used by Android to build arrays of this type, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<TakeOutData?> {
            return arrayOfNulls(size)
        }
    }

}
