/*
 * Holds a tax check result from JSON: a numeric raw value plus display strings paired with their
 * titles. It is Parcelable so it can pass between components.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckTaxDto(
    @SerializedName("raw") val raw: Double?,
    @SerializedName("amount") val amount: String?,
    @SerializedName("amountTitle") val amountTitle: String?,
    @SerializedName("taxTitle") val taxTitle: String?,
    @SerializedName("tax") val tax: String?,
    @SerializedName("money") val money: String?,
    @SerializedName("moneyTitle") val moneyTitle: String?,
) : Parcelable {
    /**
     * An int flag comes before raw because a Parcel has no nullable double. A flag of 0 restores
     * null, and any other value reads the double that follows.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * For example, raw = null writes 0 and then the six strings, while raw = 2.5 writes 1, then
     * 2.5, then the strings, so both sides stay aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (raw == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(raw)
        }
        parcel.writeString(amount)
        parcel.writeString(amountTitle)
        parcel.writeString(taxTitle)
        parcel.writeString(tax)
        parcel.writeString(money)
        parcel.writeString(moneyTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckTaxDto> {
        override fun createFromParcel(parcel: Parcel): CheckTaxDto {
            return CheckTaxDto(parcel)
        }

        override fun newArray(size: Int): Array<CheckTaxDto?> {
            return arrayOfNulls(size)
        }
    }
}
