/*
 * Holds one invite entry mapped by Gson and passes it between Android components as a Parcelable.
 * Only the four constructor strings go through a Parcel, in matching order, so selected, poster
 * and shareText come back as false and null after a round trip.
 */
package com.valvozo.dto

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InviteDto(
    @SerializedName("name")
    val name: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("img")
    val img: String?,
    @SerializedName("desc")
    val desc: String?
) : Parcelable {

    var selected = false
    /**
     * Gson skips transient fields by default, so the bitmap is never read from or written to JSON.
     */
    @Transient
    var poster: Bitmap? = null
    var shareText: String? = null

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(url)
        out.writeString(img)
        out.writeString(desc)
    }

    companion object CREATOR : Parcelable.Creator<InviteDto> {
        override fun createFromParcel(parcel: Parcel): InviteDto {
            return InviteDto(parcel)
        }

        override fun newArray(size: Int): Array<InviteDto?> {
            return arrayOfNulls(size)
        }
    }

}
