/*
 * Wraps one nullable string, taken from the JSON key "h5url" into the property url. It passes
 * through a Parcel as a single writeString and readString pair, with null carried by Parcel
 * itself.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TuanYouDto(
    @SerializedName("h5url") val url: String?
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TuanYouDto> {
        override fun createFromParcel(parcel: Parcel): TuanYouDto {
            return TuanYouDto(parcel.readString())
        }

        override fun newArray(size: Int): Array<TuanYouDto?> {
            return arrayOfNulls(size)
        }
    }
}
