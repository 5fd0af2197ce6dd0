package com.valvozo.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One fan of the fans lists (`ypj/userfans/myfans`, `search`, `active`).
 */
@Parcelize
data class FansDto(
    @SerializedName("userId") val userId: Long?,
    @SerializedName("avatarUrl") val avatarUrl: String?,
    @SerializedName("nickName") val nickName: String?,
    @SerializedName("level") val level: Int?,
    @SerializedName("levelTitle") val levelTitle: String?,
    @SerializedName("lifeText") val lifeText: String?,
    @SerializedName("rankNumber") val rankNumber: Int?,
    @SerializedName("wechat") val wechat: String?,
    @SerializedName("wechatStatus") val wechatStatus: Int?,
    @SerializedName("dateText") val dateText: String?,
    @SerializedName("validFlag") val validFlag: Int?,
    @SerializedName("progressRate") val progressRate: Double?,
    @SerializedName("todayEstimate") val todayEstimate: Double?,
    @SerializedName("monthEstimate") val monthEstimate: Double?,
    @SerializedName("todayInvite") val todayInvite: Int?,
    @SerializedName("monthAll") val monthAll: Int?,
    @SerializedName("type") val type: Int?,
    @SerializedName("inviterCount") val inviterCount: Int?,
    @SerializedName("totalCommission") val totalCommission: Double?,
    @SerializedName("myCommission") val myCommission: Double?,
    @SerializedName("teamCommission") val teamCommission: Double?,
) : Parcelable
