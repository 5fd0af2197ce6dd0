/*
 * Holds the picture list of one goods and its single url entries, both as Gson-filled Parcelables.
 * ImageInfo writes a presence flag and then the list, with writeTypedList calling each ImageUrl's
 * writeToParcel. Its CREATOR reads the list back through ImageUrl.CREATOR, so the two formats must
 * match.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The pictures of one goods in [JdHttpSearchDto]: a list of picture urls.
 */
data class ImageInfo(
        @SerializedName("imageList")
        val imageList: List<ImageUrl>?
) : Parcelable {
    /**
     * A presence flag, then the list written with writeTypedList.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (imageList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeTypedList(imageList)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageInfo> {
        override fun createFromParcel(parcel: Parcel): ImageInfo {
            // A flag of 0 yields a null list. An empty list writes 1 and comes back empty, not
            // null.
            return ImageInfo(if (parcel.readInt() == 0) null else parcel.createTypedArrayList(ImageUrl.CREATOR))
        }

        override fun newArray(size: Int): Array<ImageInfo?> {
            return arrayOfNulls(size)
        }
    }
}

data class ImageUrl(
        @SerializedName("url")
        val url: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageUrl> {
        override fun createFromParcel(parcel: Parcel): ImageUrl {
            // Reads the one string that writeToParcel writes.
            return ImageUrl(parcel.readString())
        }

        override fun newArray(size: Int): Array<ImageUrl?> {
            return arrayOfNulls(size)
        }
    }
}
