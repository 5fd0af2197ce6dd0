/*
 * Holds one image entry that Gson fills from JSON, and lets Android pass it between components as
 * a Parcel. The Parcel constructor reads the fields back in the same order writeToParcel writes
 * them: a string, then a presence flag and a float, then a string.
 */
package com.valvozo.life.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LifeBizImageActionInfo(
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("scale") val scale: Float?,
    @SerializedName("action") val action: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // a leading 0 marks a missing scale
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString()
    ) {
    }

    /**
     * The write order must match the Parcel constructor. For example, a scale of 1.5 writes 1 and
     * then 1.5, while a null scale writes only 0 and no float.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        if (scale == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(scale)
        }
        parcel.writeString(action)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LifeBizImageActionInfo> {
        override fun createFromParcel(parcel: Parcel): LifeBizImageActionInfo {
            return LifeBizImageActionInfo(parcel)
        }

        override fun newArray(size: Int): Array<LifeBizImageActionInfo?> {
            return arrayOfNulls(size)
        }
    }

}
