package com.valvozo.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Goods detail (`ypj/pdd/goodsInfo`, `ypj/pdd/getGoods`): what the share poster, the share texts
 * and the jump to the shop need.
 */
@Parcelize
data class GoodsDetailData(
    @SerializedName("goodsId") val goodsId: String?,
    @SerializedName("platform") val platformCode: String?,
    @SerializedName("platformName") val platformName: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("couponAmount") val coupon: String?,
    @SerializedName("originalPrice") val originalPrice: String?,
    @SerializedName("couponPrice") val couponPrice: String?,
    @SerializedName("finalPrice") val finalPrice: String?,
    @SerializedName("maxRebate") val maxRebate: String?,
    @SerializedName("mainImage") val mainImage: String?,
    @SerializedName("imageUrls") val imageUrls: List<String>?,
    @SerializedName("goodsUrl") val goodsUrl: String?,
    @SerializedName("clickUrl") val clickUrl: String?,
    @SerializedName("qrCodeUrl") val qrCodeUrl: String?,
    @SerializedName("commentText") val commentText: String?,
    @SerializedName("remark") val remark: String?,
    @SerializedName("copyCode") val copyCode: String?,
    @SerializedName("isCollected") val isCollected: Boolean? = null,
) : Parcelable
