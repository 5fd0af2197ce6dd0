/*
 * Wraps a single nullable account string from the JSON key alipayAccount and passes it through a
 * Parcel as one string.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AlipayDto(
    @SerializedName("alipayAccount")
    val alipayAccount: String?
) : Parcelable {
    /**
     * writeString accepts null and readString returns it as null, so an absent account survives
     * the round trip without a presence flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alipayAccount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AlipayDto> {
            override fun createFromParcel(parcel: Parcel): AlipayDto {
                return AlipayDto(parcel)
            }

            override fun newArray(size: Int): Array<AlipayDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
