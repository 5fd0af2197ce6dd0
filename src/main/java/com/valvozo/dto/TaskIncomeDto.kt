/*
 * Carries task income data that Gson deserializes and makes it Parcelable so it can travel in an
 * Intent or Bundle. The nullable numbers amount, min, goldNum and type are each written as a
 * presence int, 0 for null and 1 otherwise, with the value following only when present. Strings go
 * through writeString, which handles null itself. The Parcel constructor must read the nine fields
 * in the same sequence, or every later field shifts.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 任务收入
 */
data class TaskIncomeDto(
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("total")
    val total: String?,
    @SerializedName("rate")
    val rate: String?,
    @SerializedName("rateDesc")
    val rateDesc: String?,
    @SerializedName("min")
    val min: Double?,  //最小值
    @SerializedName("name")
    val name: String?,
    @SerializedName("goldNum")
    val goldNum: Int?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("withdrawDesc")
    val withdrawDesc: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    /**
     * The write order here defines the parcel format: amount, total, rate, rateDesc, min, name,
     * goldNum, type, withdrawDesc. Adding or moving a field needs the same change in the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (null == amount) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(total)
        parcel.writeString(rate)
        parcel.writeString(rateDesc)
        if (null == min) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(min)
        }
        parcel.writeString(name)

        if (null == goldNum) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goldNum)
        }

        // type is flagged separately from goldNum, so a null goldNum with type 2 writes 0, then 1
        // and 2.
        if (null == type) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(withdrawDesc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskIncomeDto> {
        override fun createFromParcel(parcel: Parcel): TaskIncomeDto {
            return TaskIncomeDto(parcel)
        }

        override fun newArray(size: Int): Array<TaskIncomeDto?> {
            return arrayOfNulls(size)
        }
    }

}
