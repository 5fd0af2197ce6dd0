/*
 * Holds one income or order record as read from JSON by Gson and passed between Android components
 * as a Parcelable. Each @SerializedName key ties a property to its JSON field, and @Parcelize
 * generates the code that writes and reads the parcel.
 */
package com.valvozo.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property is nullable, so a key missing from the JSON leaves null rather than failing. The
 * JSON key reward fills the property named list. totalAmount arrives as text, while changeAmount
 * and orderAmount are numbers.
 */
@Parcelize
data class IncomeDto(
    @SerializedName("buyerName")
    val buyerName: String?,
    @SerializedName("totalAmount")
    val totalAmount: String?,
    @SerializedName("changeAmount")
    val changeAmount: Double?,
    @SerializedName("createTime")
    val createTime: String?,
    @SerializedName("orderAmount")
    val orderAmount: Double?,
    @SerializedName("platform")
    val platform: String?,
    @SerializedName("tbType")
    val tbType: String?,
    @SerializedName("rank")
    val rank: Int?,
    @SerializedName("rankTitle")
    val rankTitle: String?,
    @SerializedName("buyerAvatar")
    val buyerAvatar: String?,
    @SerializedName("sourceTitle")
    val sourceTitle: String?,
    @SerializedName("userSource")
    val userSource: Int?,
    @SerializedName("orderStatus")
    val orderStatus: Int?,
    @SerializedName("verifyTime")
    val verifyTime: String?,
    @SerializedName("orderNo")
    val orderNo: String?,
    @SerializedName("accountDesc")
    val accountDesc: String?,
    @SerializedName("orderImg")
    val orderImg: String?,
    @SerializedName("orderTitle")
    val orderTitle: String?,
    @SerializedName("isDisplayOrder")
    val isDisplayOrder: Int?,
    @SerializedName("goodsId")
    val goodsId: String?,
    @SerializedName("reward")
    val list: List<IncomeDetailsItem>?
): Parcelable
