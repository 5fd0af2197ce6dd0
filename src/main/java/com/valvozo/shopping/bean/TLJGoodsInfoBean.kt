package com.valvozo.shopping.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gift-money (TLJ) goods as `getTljGoodsInfo` answers it, read by the TLJ goods page, its
 * controller and the exchange request. Times are epoch milliseconds; amounts are decimal strings;
 * price is the price after the coupon, originalPrice the price before it.
 */
@Parcelize
data class TLJGoodsInfoBean(
    @SerializedName("goodsId") val goodsId: String? = null,
    @SerializedName("platform") val platformCode: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("shopName") val shopName: String? = null,
    @SerializedName("couponEndPrice") val price: String? = null,
    @SerializedName("price") val originalPrice: String? = null,
    @SerializedName("couponId") val couponId: String? = null,
    @SerializedName("couponAmount") val couponAmount: String? = null,
    @SerializedName("couponStartTime") val couponStartTime: Long? = null,
    @SerializedName("couponEndTime") val couponEndTime: Long? = null,
    @SerializedName("hbPrice") val redPacketAmount: String? = null,
    @SerializedName("imageUrl") val coverImage: String? = null,
    @SerializedName("bannerImages") val bannerImages: List<String>? = null,
    @SerializedName("detailImages") val detailImages: List<String>? = null,
) : Parcelable
