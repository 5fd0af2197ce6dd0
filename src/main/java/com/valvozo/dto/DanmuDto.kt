/*
 * Carries an avatar string and a description string, which Gson fills from the avatar and desc
 * JSON keys. Both go through a Parcel as two strings, avatar first. Either may be null on both
 * sides.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DanmuDto(@SerializedName("avatar") val avatar :String?,
                    @SerializedName("desc") val desc:String?):Parcelable{
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * The Parcel constructor reads in this same order, so swapping the lines here swaps avatar and
     * desc.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DanmuDto> {
        override fun createFromParcel(parcel: Parcel): DanmuDto {
            return DanmuDto(parcel)
        }

        override fun newArray(size: Int): Array<DanmuDto?> {
            return arrayOfNulls(size)
        }
    }
}
