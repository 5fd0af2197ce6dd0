/*
 * Holds one progress condition from JSON, with hadNum and isOk kept as strings and rate as a
 * nullable Double. It is parcelled in a fixed order that createFromParcel mirrors, and ProgressDto
 * writes and reads these items inline inside its own parcel.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProgressItem(
        @SerializedName("hadNum")
        val hadNum: String?,
        @SerializedName("isOk")
        val isOk: String?,
        @SerializedName("rate")
        val rate: Double?,
        @SerializedName("title")
        val title: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hadNum)
        parcel.writeString(isOk)
        // A 0 flag on its own marks a null rate. Otherwise a 1 is followed by the double, so 0.75
        // is written as 1, 0.75.
        if (rate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(rate)
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * ProgressDto calls this creator directly once per element, so it must read exactly what
     * writeToParcel wrote, no more and no less.
     */
    companion object CREATOR : Parcelable.Creator<ProgressItem> {
        override fun createFromParcel(parcel: Parcel): ProgressItem {
            return ProgressItem(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProgressItem?> {
            return arrayOfNulls(size)
        }
    }
}
