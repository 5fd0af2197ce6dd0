package com.valvozo.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The signed-in user's profile (`ypj/user/details/info/new`), stored by ApiInterface.userDetailInfo.
 */
@Parcelize
data class UserDetailInfo(
    @SerializedName("userId") val userId: String?,
    @SerializedName("sessionId") var sessionId: String?,
    @SerializedName("nickname") val nickname: String?,
    @SerializedName("nickName") val nickName: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("headImg") val headImg: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("sex") val sex: String?,
    @SerializedName("wechat") val wechat: String?,
    @SerializedName("wxId") val wxId: String?,
    @SerializedName("referrer") val referrer: String?,
    @SerializedName("recommender") val recommender: String?,
    @SerializedName("inviteCode") val inviteCode: String?,
    @SerializedName("copyText") val copyText: String?,
    @SerializedName("password") val password: String?,
    @SerializedName("passwordState") val passwordState: Int?,
    @SerializedName("rank") val rank: Int?,
    @SerializedName("lifeRank") val lifeRank: Int?,
    @SerializedName("level") val level: Int?,
    @SerializedName("levelName") val levelName: String?,
    @SerializedName("levelDesc") val levelDesc: String?,
    @SerializedName("memberLevel") val memberLevel: Int?,
    @SerializedName("memberName") val memberName: String?,
    @SerializedName("sprintLevel") val sprintLevel: Int?,
    @SerializedName("sprintStatus") val sprintStatus: Int?,
    @SerializedName("role") val role: Int?,
    @SerializedName("tutorWx") val tutorWx: String?,
    @SerializedName("notice") val notice: String?,
    @SerializedName("realName") val realName: String?,
    @SerializedName("idCard") val idCard: String?,
    @SerializedName("alipayAccount") val alipayAccount: String?,
    @SerializedName("withdrawState") val withdrawState: Int?,
    @SerializedName("tljState") val tljState: Int?,
    @SerializedName("tljImg") val tljImg: String?,
    @SerializedName("tljAmount") val tljAmount: String?,
    @SerializedName("decline") val decline: Int?,
    @SerializedName("privacySetting") val privacySetting: Int?,
    @SerializedName("createdTime") val createdTime: String?,
    @SerializedName("profit") val profit: Profit?,
    @SerializedName("userProfit") val userProfit: UserProfit?,
    @SerializedName("xwzInfo") val xwzInfo: String? = null,
    @SerializedName("taoBaoBindUrl") val taoBaoBindUrl: String? = null,
) : Parcelable {

    /** Balance and estimates shown on the "me" page. */
    @Parcelize
    data class Profit(
        @SerializedName("amount") val amount: Double?,
        @SerializedName("withdrawable") val withdrawable: Double?,
        @SerializedName("settleTotal") val settleTotal: Double?,
        @SerializedName("withdrawRule") val withdrawRule: String?,
        @SerializedName("estimateToday") val estimateToday: Double?,
        @SerializedName("estimateYesterday") val estimateYesterday: Double?,
        @SerializedName("estimateThisMonth") val estimateThisMonth: Double?,
        @SerializedName("estimateLastMonth") val estimateLastMonth: Double?,
    ) : Parcelable

    /** Lifetime totals of the month-income page. */
    @Parcelize
    data class UserProfit(
        @SerializedName("totalProfit") val totalProfit: Double?,
        @SerializedName("totalSave") val totalSave: Double?,
    ) : Parcelable
}
