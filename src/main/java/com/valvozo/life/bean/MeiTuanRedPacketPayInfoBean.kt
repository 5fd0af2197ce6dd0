/*
 * Carries payment parameters parsed by Gson from keys such as "appid", "prepayid" and "noncestr",
 * and converts them into a WxPayInfo. All seven values are nullable strings that are parcelled in
 * one fixed order.
 */
package com.valvozo.life.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valvozo.business.provider.pay.WxPayInfo

/**
 * The JSON key "package" is a Kotlin keyword, so the property is named pkg and SerializedName
 * binds it to that key.
 */
data class MeiTuanRedPacketPayInfoBean(
    @SerializedName("package") val pkg: String?,
    @SerializedName("appid") val appId: String?,
    @SerializedName("sign") val sign: String?,
    @SerializedName("partnerid") val partnerId: String?,
    @SerializedName("prepayid") val prepayId: String?,
    @SerializedName("noncestr") val nonceStr: String?,
    @SerializedName("timestamp") val timestamp: String?,
) : Parcelable {
    /**
     * Values are passed by position, so their order here must match the order of WxPayInfo's
     * constructor parameters.
     */
    fun toWxPayInfo(): WxPayInfo {
        return WxPayInfo(pkg, appId, sign, partnerId, prepayId, nonceStr, timestamp)
    }

    /**
     * Reads the seven strings in the order writeToParcel writes them; a null field round-trips as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkg)
        parcel.writeString(appId)
        parcel.writeString(sign)
        parcel.writeString(partnerId)
        parcel.writeString(prepayId)
        parcel.writeString(nonceStr)
        parcel.writeString(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeiTuanRedPacketPayInfoBean> {
        override fun createFromParcel(parcel: Parcel): MeiTuanRedPacketPayInfoBean {
            return MeiTuanRedPacketPayInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<MeiTuanRedPacketPayInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
