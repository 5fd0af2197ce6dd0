/*
 * Carries a titled link with an optional list of image entries, which Gson fills from JSON and
 * Android passes around as a Parcel. Each image is written inline by its own writeToParcel and
 * read back by calling LifeBizImageActionInfo.CREATOR directly. Both sides therefore depend on
 * that class keeping its field order.
 */
package com.valvozo.life.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LifeBizInfo(
    @SerializedName("url") val url: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("images") val images: List<LifeBizImageActionInfo>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LifeBizInfo> {
        override fun createFromParcel(parcel: Parcel): LifeBizInfo {
            return LifeBizInfo(parcel)
        }

        override fun newArray(size: Int): Array<LifeBizInfo?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // a leading 0 marks a missing list
        if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<LifeBizImageActionInfo>().apply {
                // The element count comes after the presence flag. For example, two images give a
                // count of 2 followed by two nested records in sequence.
                repeat(parcel.readInt()) {
                    add(LifeBizImageActionInfo.CREATOR.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            images.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
