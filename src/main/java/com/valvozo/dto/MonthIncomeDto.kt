/*
 * Carries one month's income entry. Gson maps it from JSON through the SerializedName keys, and it
 * passes between Android components as a Parcelable. writeToParcel writes the nine nullable
 * strings in declaration order, and CREATOR rebuilds the object by reading them back in that same
 * order.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MonthIncomeDto(
    @SerializedName("desc") val desc: String?,
    @SerializedName("time") val time: String?,
    @SerializedName("withdrawTime") val withdrawTime: String?,
    @SerializedName("profit") val profit: String?,
    @SerializedName("tax") val tax: String?,
    @SerializedName("withdraw") val withdraw: String?,
    @SerializedName("profitTitle") val profitTitle: String?,
    @SerializedName("taxTitle") val taxTitle: String?,
    @SerializedName("withdrawTitle") val withdrawTitle: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonthIncomeDto> = object : Parcelable.Creator<MonthIncomeDto> {
            // Reads by position: the nine readString calls must keep the order of the writes in
            // writeToParcel, or values land in the wrong fields; a null written by writeString
            // comes back as null.
            override fun createFromParcel(source: Parcel): MonthIncomeDto = source.run {
                MonthIncomeDto(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString()
                )
            }

            override fun newArray(size: Int): Array<MonthIncomeDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(desc)
            writeString(time)
            writeString(withdrawTime)
            writeString(profit)
            writeString(tax)
            writeString(withdraw)
            writeString(profitTitle)
            writeString(taxTitle)
            writeString(withdrawTitle)
        }
    }
}
