/*
 * A Parcelable pair of an image string and a decode text that is written and read back in the same
 * order.
 */
package com.valvozo.life.module.biz

import android.os.Parcel
import android.os.Parcelable

data class ImageWithDecodeInfo(
    val image: String,
    val decodeText: String

) : Parcelable {
    /**
     * Returns 0 because neither field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(decodeText)
    }

    companion object CREATOR : Parcelable.Creator<ImageWithDecodeInfo> {
        override fun createFromParcel(parcel: Parcel): ImageWithDecodeInfo {
            // The reads must follow the write order, image before decodeText; a null string read
            // back fails the !! assertion.
            return ImageWithDecodeInfo(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ImageWithDecodeInfo?> {
            return arrayOfNulls(size)
        }
    }

}
