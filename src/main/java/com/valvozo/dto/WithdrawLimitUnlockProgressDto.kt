/*
 * Holds a titled progress value from JSON and parcels it. The title goes through writeString,
 * while lockingPro, a nullable Double, is preceded by a 0/1 flag.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WithdrawLimitUnlockProgressDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("lockingPro")
    val lockingPro: Double?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // With lockingPro = 0.5 the parcel gets 1, then 0.5. Null writes just 0, and
        // createFromParcel then returns null without reading a double.
        if (lockingPro == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(lockingPro)
        }
    }

    companion object CREATOR : Parcelable.Creator<WithdrawLimitUnlockProgressDto> {
        override fun createFromParcel(parcel: Parcel): WithdrawLimitUnlockProgressDto {
            return WithdrawLimitUnlockProgressDto(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<WithdrawLimitUnlockProgressDto?> {
            return arrayOfNulls(size)
        }
    }
}
