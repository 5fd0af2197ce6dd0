/*
 * Holds one picture's url and scale for Gson parsing and Parcelable transfer. CREATOR reads the
 * fields back in the order writeToParcel writes them.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One picture of an [OperationDto]: its url and its width-to-height scale.
 */
data class ImgVo(
        @SerializedName("imgUrl")
        val imgUrl: String?,
        @SerializedName("scale")
        val scale: Float?
) : Parcelable {
    /**
     * The url, then a presence flag and the scale.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imgUrl)
        if (scale == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(scale)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImgVo> {
        override fun createFromParcel(parcel: Parcel): ImgVo {
            // A scale of 1.5 is written as 1 then 1.5 and read back as 1.5. A null scale writes
            // only 0, so readFloat is skipped.
            return ImgVo(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readFloat())
        }

        override fun newArray(size: Int): Array<ImgVo?> {
            return arrayOfNulls(size)
        }
    }
}
