/*
 * Holds the four edges of a click area as ints, filled from JSON by Gson and written to a Parcel
 * as left, top, right, bottom, which createFromParcel reads back in the same order.
 */
package com.valvozo.dto

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClickLocation(
    @SerializedName("left")
    val left: Int,
    @SerializedName("top")
    val top: Int,
    @SerializedName("right")
    val right: Int,
    @SerializedName("bottom")
    val bottom: Int
) : Parcelable {
    /**
     * Builds a new Rect on each call with no checks, so right below left simply yields an empty
     * Rect.
     */
    fun toRect() = Rect(left, top, right, bottom)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(left)
        writeInt(top)
        writeInt(right)
        writeInt(bottom)
    }

    companion object CREATOR : Parcelable.Creator<ClickLocation> {
        override fun createFromParcel(parcel: Parcel) = ClickLocation(
            parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<ClickLocation?>(size)
    }

}
