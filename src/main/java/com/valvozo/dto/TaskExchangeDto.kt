/*
 * Holds exchange figures that Gson fills from the JSON keys named in @SerializedName, and makes
 * them Parcelable so they can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: after-exchange money, after-exchange gold,
 * four strings, then gold. Each nullable number is preceded by an int flag, 0 for null and 1 for
 * present. The CREATOR companion rebuilds instances by calling the Parcel constructor.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TaskExchangeDto(
    @SerializedName("exchangeAfterMoney")
    val exchangeAfterMoney: Double?,
    @SerializedName("exchangeAfterGold")
    val exchangeAfterGold: Int?,
    @SerializedName("exchangeGoldMoneyTitle")
    val exchangeGoldMoneyTitle: String?,
    @SerializedName("exchangeGoldMoney")
    val exchangeGoldMoney: String?,
    @SerializedName("exchangeGoldNum")
    val exchangeGoldNum: String?,
    @SerializedName("exchangeGoldNumTitle")
    val exchangeGoldNumTitle: String?,
    @SerializedName("exchangeGold")
    val exchangeGold: Int?
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. For each nullable number it
     * reads the flag int first, and a flag of 0 yields null without reading a value; for example,
     * flag 1 followed by 2.5 restores exchangeAfterMoney as 2.5.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (null == exchangeAfterMoney) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(exchangeAfterMoney)
        }
        if (null == exchangeAfterGold) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(exchangeAfterGold)
        }
        parcel.writeString(exchangeGoldMoneyTitle)
        parcel.writeString(exchangeGoldMoney)
        parcel.writeString(exchangeGoldNum)
        parcel.writeString(exchangeGoldNumTitle)
        if (null == exchangeGold) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(exchangeGold)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskExchangeDto> {
        override fun createFromParcel(parcel: Parcel): TaskExchangeDto {
            return TaskExchangeDto(parcel)
        }

        override fun newArray(size: Int): Array<TaskExchangeDto?> {
            return arrayOfNulls(size)
        }
    }
}
