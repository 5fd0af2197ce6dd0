/*
 * A profit summary for one period: a name, totals as Double and order counts as Int, all nullable
 * and mapped from JSON keys by Gson. Each numeric field is parcelled as an int presence flag,
 * followed by its value only when present. IncomeDetailsDto embeds this layout directly in its own
 * parcel.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IncomeProfitVo(
        @SerializedName("name") val name: String?,
        @SerializedName("total") val total: Double?,
        @SerializedName("totalOrderNumber") val totalOrderNumber: Int?,
        @SerializedName("settleProfit") val settleProfit: Double?,
        @SerializedName("settleOrderNumber") val settleOrderNumber: Int?
) : Parcelable {
    /**
     * The flag-then-value reads must follow the write order exactly, because one skipped or extra
     * read shifts every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Example: total 12.5 with totalOrderNumber null writes 1, 12.5, 0, and the next flag
        // starts right after.
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(total)
        }
        if (totalOrderNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalOrderNumber)
        }
        if (settleProfit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(settleProfit)
        }
        if (settleOrderNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(settleOrderNumber)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IncomeProfitVo> {
        override fun createFromParcel(parcel: Parcel): IncomeProfitVo = IncomeProfitVo(parcel)
        override fun newArray(size: Int): Array<IncomeProfitVo?> = arrayOfNulls(size)
    }

}
