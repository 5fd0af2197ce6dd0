/*
 * Holds share-sheet data parsed from JSON by Gson, where each SerializedName key maps to one
 * nullable field, and passes it between Android components as a Parcelable. writeToParcel writes
 * the fields in a fixed order, and CREATOR.createFromParcel reads them back in exactly that order,
 * so the two must change together. Strings go in directly, while each nullable Float is preceded
 * by an int flag that says whether a value follows.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PowerShareDto(
        @SerializedName("shareUrl")
        val shareUrl: String?,
        @SerializedName("shareImagePath")
        val shareImagePath: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("qrCode")
        val qrCode: String?,
        @SerializedName("qrCodeWidth")
        val qrCodeWidth: Float?,
        @SerializedName("xScale")
        val xScale: Float?,
        @SerializedName("yScale")
        val yScale: Float?,
        @SerializedName("viewTitle")
        val viewTitle: String?,
        @SerializedName("shareTypes")
        val shareTypes: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shareUrl)
        parcel.writeString(shareImagePath)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(qrCode)
        // A Float cannot be null in a Parcel, so a 0 flag on its own marks null. For a qrCodeWidth
        // of 2.5 the parcel gets 1 and then 2.5, and the reader calls readFloat only after it sees
        // a nonzero flag.
        if (qrCodeWidth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(qrCodeWidth)
        }
        if (xScale == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(xScale)
        }
        if (yScale == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(yScale)
        }
        parcel.writeString(viewTitle)
        parcel.writeString(shareTypes)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PowerShareDto> {
        override fun createFromParcel(parcel: Parcel): PowerShareDto {
            // The arguments follow constructor order, which matches the write order. Kotlin
            // evaluates arguments left to right, so each flag's readInt runs before its readFloat.
            return PowerShareDto(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    parcel.readString(),
                    parcel.readString()

            )
        }

        override fun newArray(size: Int): Array<PowerShareDto?> {
            return arrayOfNulls(size)
        }
    }
}
