/*
 * Carries an image string and an optional countdown, read by Gson from the keys img and countdown,
 * and parcelled in this order: image, presence flag, countdown.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Splash(@SerializedName("img")
                  val img: String?,
                  @SerializedName("countdown")
                  val countdown: Int?) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(img)
        // A null countdown writes only the flag 0, so the reader must check the flag before
        // reading a second int. A countdown of 3 writes 1 then 3.
        if (countdown == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(countdown)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Splash> {
        override fun createFromParcel(parcel: Parcel): Splash {
            return Splash(parcel)
        }

        override fun newArray(size: Int): Array<Splash?> {
            return arrayOfNulls(size)
        }
    }
}
