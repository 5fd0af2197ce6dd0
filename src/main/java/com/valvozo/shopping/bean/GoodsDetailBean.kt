package com.valvozo.shopping.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Goods detail as `getPDDGoodsInfo` answers it, read by the detail page and its controller.
 * Times are epoch milliseconds; amounts and prices are decimal strings; originalPrice is the price
 * before the coupon, currentPrice the price after it.
 */
@Parcelize
data class GoodsDetailBean(
    @SerializedName("goodsId") val goodsId: String? = null,
    @SerializedName("platform") val platform: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("tag") val tag: String? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("recommend") val recommend: String? = null,
    @SerializedName("price") val originalPrice: String? = null,
    @SerializedName("couponEndPrice") val currentPrice: String? = null,
    @SerializedName("couponAmount") val couponAmount: String? = null,
    @SerializedName("couponCode") val couponCode: String? = null,
    @SerializedName("couponStartTime") val couponStartTime: Long? = null,
    @SerializedName("couponEndTime") val couponEndTime: Long? = null,
    @SerializedName("commission") val commission: String? = null,
    @SerializedName("subsidy") val subsidy: String? = null,
    @SerializedName("saleNum") val salesNum: String? = null,
    @SerializedName("shopIcon") val shopIcon: String? = null,
    @SerializedName("shopLabel") val shopLabel: String? = null,
    @SerializedName("shopName") val shopName: String? = null,
    @SerializedName("goodsImageUrl") val coverImage: String? = null,
    @SerializedName("imageUrl") val mainImage: String? = null,
    @SerializedName("bannerImages") val bannerImages: List<String>? = null,
    @SerializedName("imageList") val imageList: List<String>? = null,
    @SerializedName("itemUrl") val goodsUrl: String? = null,
    @SerializedName("jumpUrl") val jumpUrl: String? = null,
    @SerializedName("orderCashBack") val orderCashBack: String? = null,
    @SerializedName("maxCashBack") val maxCashBack: String? = null,
    @SerializedName("isSubsidy") val isSubsidy: Boolean = false,
    @SerializedName("isWarmUp") val isWarmUp: Boolean = false,
    @SerializedName("isTextVisible") val isTextVisible: Boolean = false,
    @SerializedName("isPreCoupon") val isPreCoupon: Boolean = false,
    @SerializedName("isPromotion") val isPromotion: Boolean = false,
    @SerializedName("isFav") val isFav: Boolean = false,
) : Parcelable
