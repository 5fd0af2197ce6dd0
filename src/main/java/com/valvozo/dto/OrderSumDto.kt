/*
 * Carries order totals (a count, a paid amount and a profit) parsed from JSON and passed between
 * Android components as a Parcelable. All three fields are nullable, so each one is stored as a
 * 0/1 flag and then its value when present. They are read back in the same order they are written.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderSumDto(@SerializedName("orderNumber") val orderNumber: Int?,
                       @SerializedName("payAmount") val payAmount: Double?,
                       @SerializedName("profit") val profit: Double?) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OrderSumDto> {
        override fun createFromParcel(parcel: Parcel): OrderSumDto {
            // Each of the three arguments reads a flag and then the value only when the flag is
            // nonzero. For example, orderNumber 4, payAmount null and profit 3.5 are written as 1,
            // 4, 0, 1, 3.5, and they are read back as 4, null, 3.5.
            return OrderSumDto(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble())
        }

        override fun newArray(size: Int): Array<OrderSumDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (orderNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The null check above smart-casts the val to Int, so no assertion is needed.
            parcel.writeInt(orderNumber)
        }
        if (payAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(payAmount)
        }

        if (profit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(profit)
        }
    }
}
