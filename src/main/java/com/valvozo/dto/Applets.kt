/*
 * Holds a url and title pair from JSON and parcels them as two strings, written and read in the
 * same order. Nulls pass through unchanged because string writes accept null.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Applets(
    @SerializedName("url")
    val url: String?,
    @SerializedName("title")
    val title: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * Swapping these two writes without also swapping the reads would silently exchange url and
     * title.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Applets> {
            override fun createFromParcel(parcel: Parcel): Applets {
                return Applets(parcel)
            }

            override fun newArray(size: Int): Array<Applets?> {
                return arrayOfNulls(size)
            }
        }
    }
}
