/*
 * Wraps one nullable integer amount from the JSON key amount and parcels it with a presence flag,
 * so that null and zero stay distinct.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ApplyGoldsDto(@SerializedName("amount") val amount: Int?) : Parcelable {
    /**
     * An amount of 0 is written as 1 then 0 and read back as 0, while null is a lone 0 flag that
     * is read back as null.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0)
                null
            else
                parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (amount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ApplyGoldsDto> {
            override fun createFromParcel(parcel: Parcel): ApplyGoldsDto {
                return ApplyGoldsDto(parcel)
            }

            override fun newArray(size: Int): Array<ApplyGoldsDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
