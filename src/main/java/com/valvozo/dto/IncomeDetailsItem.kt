/*
 * A name and amount pair, both kept as nullable strings, that Gson fills from the name and amount
 * keys and that travels through a Parcel as two strings.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IncomeDetailsItem(
        @SerializedName("name") val name: String?,
        @SerializedName("amount") val amount: String?
) : Parcelable {
    /**
     * Reads the two strings in the order writeToParcel wrote them, and a null written by
     * writeString comes back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IncomeDetailsItem> {
        override fun createFromParcel(parcel: Parcel): IncomeDetailsItem {
            return IncomeDetailsItem(parcel)
        }

        override fun newArray(size: Int): Array<IncomeDetailsItem?> {
            return arrayOfNulls(size)
        }
    }
}
