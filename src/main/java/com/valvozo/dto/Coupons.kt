/*
 * Holds an image string and a description for coupon information, filled from JSON by Gson and
 * parcelled as two strings in that order. Either may be null, and writeString and readString carry
 * null through unchanged.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 优惠券满减信息
 */
data class Coupons(
    /**
     * 优惠券信息里的配图
     */
    @SerializedName("img")
    val img: String?,
    /**
     * 优惠券信息里的文案
     */
    @SerializedName("desc")
    val desc: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(img)
        writeString(desc)
    }

    companion object CREATOR : Parcelable.Creator<Coupons> {
        override fun createFromParcel(parcel: Parcel) = Coupons(parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Coupons?>(size)
    }
}
