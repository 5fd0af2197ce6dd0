/*
 * Holds an income breakdown: a title and four optional profit summaries. Gson fills it from JSON
 * through the serialized names, and it passes between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor are a matched pair: the title string goes first, then
 * each summary as an int flag. When the flag is 1, that summary's own fields follow, written in
 * place. CREATOR rebuilds the object by calling the Parcel constructor.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 收入明细实体
 */
data class IncomeDetailsDto(
        @SerializedName("title") val title: String?,
        /**
         * 今日收益
         */
        @SerializedName("todayProfit") val todayProfit: IncomeProfitVo?,
        /**
         * 昨日收益
         */
        @SerializedName("yesterdayProfit") val yesterdayProfit: IncomeProfitVo?,
        /**
         * 本月收益
         */
        @SerializedName("thisMonthProfit") val thisMonthProfit: IncomeProfitVo?,
        /**
         * 上月收益
         */
        @SerializedName("lastMonthProfit") val lastMonthProfit: IncomeProfitVo?
) : Parcelable {
    /**
     * Reads in exactly the write order. A flag of 0 yields null, and any other value hands the
     * parcel to IncomeProfitVo's creator, which consumes that summary's fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else IncomeProfitVo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else IncomeProfitVo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else IncomeProfitVo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else IncomeProfitVo.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (todayProfit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested summary is written inline with no class name recorded, so reading it back
            // depends on IncomeProfitVo's own field order staying the same.
            todayProfit.writeToParcel(parcel, flags)
        }
        if (yesterdayProfit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            yesterdayProfit.writeToParcel(parcel, flags)
        }
        if (thisMonthProfit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            thisMonthProfit.writeToParcel(parcel, flags)
        }
        if (lastMonthProfit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastMonthProfit.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IncomeDetailsDto> {
        override fun createFromParcel(parcel: Parcel): IncomeDetailsDto = IncomeDetailsDto(parcel)
        override fun newArray(size: Int): Array<IncomeDetailsDto?> = arrayOfNulls(size)
    }

}
