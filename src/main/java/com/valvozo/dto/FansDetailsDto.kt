/*
 * Holds one fan's profile and sales figures, filled by Gson from the JSON keys named in each
 * @SerializedName, and lets it travel between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor work as a pair. The constructor must read every value in exactly the
 * order and format that writeToParcel wrote it. CREATOR hands the Parcel to that constructor when
 * the framework rebuilds the object.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 粉丝数据dto
 */
data class FansDetailsDto(
        @SerializedName("fansId") val fansId: Int?,//邀请粉丝的ID
        @SerializedName("nickName") val nickName: String?,//邀请粉丝的昵称
        @SerializedName("wechat") val wechat: String?,//微信号
        @SerializedName("avatar") val avatar: String?,//头像
        @SerializedName("date") val date: String?,//成为粉丝的日期
        @SerializedName("inviteCode") val inviteCode: String?,//邀请码
        @SerializedName("mobile") val mobile: String?,//手机号
        @SerializedName("parentName") val parentName: String?,//上级名称
        @SerializedName("teamAll") val teamAll: Int?,//团队总人数
        @SerializedName("weekMoney") val weekMoney: Double?,//周销售额
        @SerializedName("monthMoney") val monthMoney: Double?//月销售额
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so the read order is the parameter order.
     * teamAll lines up with its written slot only because writeToParcel also writes all seven
     * strings before it.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable number gets a presence flag first. fansId = null writes only 0, while
        // fansId = 7 writes 1 then 7. The constructor reads the value only when the flag is not 0.
        if (fansId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fansId)
        }
        // writeString accepts null itself, so the strings need no flag.
        parcel.writeString(nickName)
        parcel.writeString(wechat)
        parcel.writeString(avatar)
        parcel.writeString(date)
        parcel.writeString(inviteCode)
        parcel.writeString(mobile)
        parcel.writeString(parentName)
        if (teamAll == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(teamAll)
        }
        if (weekMoney == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(weekMoney)
        }
        if (monthMoney == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(monthMoney)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the framework
     * looks up when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<FansDetailsDto> {
        override fun createFromParcel(parcel: Parcel): FansDetailsDto {
            return FansDetailsDto(parcel)
        }

        override fun newArray(size: Int): Array<FansDetailsDto?> {
            return arrayOfNulls(size)
        }
    }
}
