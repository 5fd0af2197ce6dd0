/*
 * Holds one record with an amount, a time string and a name, filled by Gson from the annotated
 * JSON keys and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must use the same field order, with a 0/1 flag before the amount so that a null
 * amount survives the round trip.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SignRecordDto(@SerializedName("signAmount")
                         val signAmount: Double?,
                         @SerializedName("signTime")
                         val signTime: String?,
                         @SerializedName("name")
                         val name: String?) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: the flag, then the double only if the flag is
     * nonzero, then the two strings.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // With an amount of 12.5 the parcel gets 1 then 12.5, but with null it gets just 0.
        if (signAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(signAmount)
        }
        parcel.writeString(signTime)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignRecordDto> {
        override fun createFromParcel(parcel: Parcel): SignRecordDto {
            return SignRecordDto(parcel)
        }

        override fun newArray(size: Int): Array<SignRecordDto?> {
            return arrayOfNulls(size)
        }
    }

}
