/*
 * Describes one progress condition from JSON, with a count, a done marker, a rate and a title. It
 * is parcelled as three strings plus a Double guarded by a presence flag, in a fixed order that
 * both sides share.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SprintProgressItem(
    @SerializedName("hadNum")
    val hadNum: String?,
    @SerializedName("isOk")
    val isOk: String?,
    @SerializedName("rate")
    val rate: Double?,
    @SerializedName("title")
    val title: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hadNum)
        parcel.writeString(isOk)
        if (rate==null)parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeDouble(rate)
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SprintProgressItem> {
        override fun createFromParcel(parcel: Parcel): SprintProgressItem {
            return SprintProgressItem(parcel)
        }

        override fun newArray(size: Int): Array<SprintProgressItem?> {
            return arrayOfNulls(size)
        }
    }
}
