/*
 * Wraps an optional list of Coupon entries and parcels it as a presence flag, a count, and then
 * each coupon's own nine strings.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CouponInfo(
    /**
     * 优惠券满减信息
     */
    @SerializedName("couponList")
    val couponList: List<Coupon>?
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // An empty list writes 1, 0 and comes back as an empty ArrayList, while a null list writes
        // only 0 and comes back null.
        couponList?.let {
            writeInt(1)
            writeInt(couponList.size)
            couponList.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<CouponInfo> {
        override fun createFromParcel(parcel: Parcel) = CouponInfo(
            if (parcel.readInt() == 0) null else ArrayList<Coupon>().apply {
                repeat(parcel.readInt()) {
                    add(Coupon.createFromParcel(parcel))
                }
            }
        )
        override fun newArray(size: Int) = arrayOfNulls<CouponInfo?>(size)
    }
}
