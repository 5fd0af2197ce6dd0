/*
 * Holds a title and subtitle that Gson maps from the keys "title" and "subtitle", writes both
 * strings to a Parcel in that order, and converts to a ContentPair. Both parts default to null
 * when omitted.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valvozo.shopping.epoxy.activity.ContentPair

data class TitlePair(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
    }

    /**
     * Null parts become empty strings, so TitlePair(null, "Sale") gives ContentPair("", "Sale").
     */
    fun toContentPair() = ContentPair(title ?: "", subtitle ?: "")

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TitlePair> {
            override fun createFromParcel(parcel: Parcel) = TitlePair(
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<TitlePair>(size)
        }
    }
}
