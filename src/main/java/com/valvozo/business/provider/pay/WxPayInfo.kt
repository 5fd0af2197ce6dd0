/*
 * Holds the seven WeChat payment parameters, which Gson maps from lowercase JSON keys, and
 * implements Parcelable so they can be passed through a Parcel; every field is a nullable string,
 * written and read in one fixed order.
 */
package com.valvozo.business.provider.pay

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 微信支付的参数封装 body
 *
 */
data class WxPayInfo(
    @SerializedName("package")
    val pkg: String?,
    @SerializedName("appid")
    val appId: String?,
    @SerializedName("sign")
    val sign: String?,
    @SerializedName("partnerid")
    val partnerId: String?,
    @SerializedName("prepayid")
    val prepayId: String?,
    @SerializedName("noncestr")
    val nonceStr: String?,
    @SerializedName("timestamp")
    val timestamp: String?
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so reordering either side
     * would put values into the wrong properties.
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

    /**
     * The companion is named CREATOR so that it is exposed as the static field Android looks up
     * when rebuilding instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<WxPayInfo> {
        override fun createFromParcel(parcel: Parcel): WxPayInfo {
            return WxPayInfo(parcel)
        }

        override fun newArray(size: Int): Array<WxPayInfo?> {
            return arrayOfNulls(size)
        }
    }
}
