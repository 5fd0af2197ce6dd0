package com.valvozo.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One row of an income branch: the period, its profit, tax and withdrawable amount with their titles.
 */
@Parcelize
data class IncomeBranchItemDto(
    @SerializedName("time") val time: String?,
    @SerializedName("withdrawTime") val withdrawTime: String?,
    @SerializedName("profit") val profit: String?,
    @SerializedName("tax") val tax: String?,
    @SerializedName("withdraw") val withdraw: String?,
    @SerializedName("profitTitle") val profitTitle: String?,
    @SerializedName("taxTitle") val taxTitle: String?,
    @SerializedName("withdrawTitle") val withdrawTitle: String?,
) : Parcelable
