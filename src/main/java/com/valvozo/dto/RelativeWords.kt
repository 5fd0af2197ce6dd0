/*
 * Pairs a kw string with a total string read from JSON by Gson. total stays a String rather than a
 * number, and both values parcel as plain strings.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RelativeWords(
    @SerializedName("kw") val kw: String?,
    @SerializedName("total") val total: String?,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(kw)
        out.writeString(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelativeWords> {
        override fun createFromParcel(parcel: Parcel): RelativeWords {
            return RelativeWords(parcel)
        }

        override fun newArray(size: Int): Array<RelativeWords?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads kw before total to match writeToParcel. Swapping the order on only one side would
     * exchange the two values when the object is restored.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )
}
