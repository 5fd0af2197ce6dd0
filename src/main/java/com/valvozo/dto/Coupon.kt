/*
 * Describes one coupon: its use and claim time windows, threshold, scope, link, platform type and
 * face value, all kept as strings just as Gson reads them from JSON. The nine fields go into a
 * Parcel as strings in declaration order, and createFromParcel reads them back in the same order.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Coupon(
    /**
     * 券有效期结束时间
     */
    @SerializedName("useEndTime")
    val useEndTime: String?,
    /**
     * 券领取结束时间
     */
    @SerializedName("getEndTime")
    val getEndTime: String,
    /**
     * 券有效期开始时间
     */
    @SerializedName("useStartTime")
    val useStartTime: String?,
    /**
     * 优惠券门槛
     */
    @SerializedName("quota")
    val quota: String,
    /**
     * 券适用范围
     */
    @SerializedName("bindType")
    val bindType: String?,
    /**
     * 券跳转链接
     */
    @SerializedName("link")
    val link: String,
    /**
     * 淘宝应用类型
     */
    @SerializedName("platformType")
    val platformType: String?,
    /**
     * 优惠券面额
     */
    @SerializedName("discount")
    val discount: String,
    /**
     * 券领取开始时间
     */
    @SerializedName("getStartTime")
    val getStartTime: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(useEndTime)
        writeString(getEndTime)
        writeString(useStartTime)
        writeString(quota)
        writeString(bindType)
        writeString(link)
        writeString(platformType)
        writeString(discount)
        writeString(getStartTime)
    }

    companion object CREATOR : Parcelable.Creator<Coupon> {
        /**
         * The !! reads sit exactly on the non-null constructor fields, which writeToParcel can
         * only have filled with non-null strings. They hold only while the write and read orders
         * stay aligned; a shifted null slot throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = Coupon(
            parcel.readString(), parcel.readString()!!, parcel.readString(), parcel.readString()!!,
            parcel.readString(), parcel.readString()!!, parcel.readString(), parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<Coupon?>(size)
    }

}
