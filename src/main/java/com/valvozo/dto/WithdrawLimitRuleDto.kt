/*
 * Holds a time and amount pair from JSON and writes both as nullable strings to a Parcel, reading
 * them back in the same order; WithdrawLimitDto embeds these inline in its lockRules list.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WithdrawLimitRuleDto(
    @SerializedName("time")
    val time: String?,
    @SerializedName("amount")
    val amount: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(time)
        parcel.writeString(amount)
    }

    companion object CREATOR : Parcelable.Creator<WithdrawLimitRuleDto> {
        override fun createFromParcel(parcel: Parcel): WithdrawLimitRuleDto {
            return WithdrawLimitRuleDto(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WithdrawLimitRuleDto?> {
            return arrayOfNulls(size)
        }
    }
}
