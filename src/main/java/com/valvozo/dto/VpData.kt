/*
 * Wraps a single url from JSON and passes it through Android Parcels as one string, which may be
 * null.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class VpData(

    @SerializedName("url")
    val url: String?

): Parcelable{

    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VpData> {
            override fun createFromParcel(parcel: Parcel): VpData {
                return VpData(parcel)
            }

            override fun newArray(size: Int): Array<VpData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
