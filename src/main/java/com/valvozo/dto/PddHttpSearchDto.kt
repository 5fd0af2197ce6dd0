/*
 * Holds one goods search result as parsed from JSON by Gson, whose SerializedName keys match the
 * property names, and carries it across Android components as a Parcelable. Every field is
 * nullable and kept as raw text, so prices, rates, counts and coupon dates are not parsed here.
 * writeToParcel and createFromParcel form a pair: the creator rebuilds the object by reading
 * values in exactly the order they were written, so the two must always change together.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Thirty properties: three string lists (catIds, goodsGalleryUrls, optIds) and twenty-seven
 * strings. The lists sit at positions 1, 9 and 26 in both the write sequence and the read
 * sequence.
 */
data class PddHttpSearchDto(
  @SerializedName("catIds")
  val catIds: List<String>?,// 商品分类列表
  @SerializedName("couponDiscount")
  val couponDiscount: String?,// 商品优惠券面额
  @SerializedName("couponEndTime")
  val couponEndTime: String?,// 优惠券结束日期
  @SerializedName("couponMinOrderAmount")
  val couponMinOrderAmount: String?,// 优惠券门槛
  @SerializedName("couponRemainQuantity")
  val couponRemainQuantity: String?,// 优惠券剩余数量
  @SerializedName("couponStartTime")
  val couponStartTime: String?,// 优惠券开始日期
  @SerializedName("couponTotalQuantity")
  val couponTotalQuantity: String?,// 优惠券总量
  @SerializedName("goodsDesc")
  val goodsDesc: String?,// 商品描述
  @SerializedName("goodsGalleryUrls")
  val goodsGalleryUrls: List<String>?,// 轮播图列表
  @SerializedName("goodsId")
  val goodsId: String?,// 商品ID
  @SerializedName("goodsImageUrl")
  val goodsImageUrl: String?,// 商品主图url
  @SerializedName("goodsName")
  val goodsName: String?,// 商品名称
  @SerializedName("mallCouponDiscountPct")
  val mallCouponDiscountPct: String?,// 店铺优惠券折扣率
  @SerializedName("mallCouponEndTime")
  val mallCouponEndTime: String?,// 店铺优惠券发放结束时间
  @SerializedName("mallCouponId")
  val mallCouponId: String?,// 店铺优惠券id
  @SerializedName("mallCouponMaxDiscountAmount")
  val mallCouponMaxDiscountAmount: String?,// 店铺优惠券最大优惠金额
  @SerializedName("mallCouponMinOrderAmount")
  val mallCouponMinOrderAmount: String?,// 店铺优惠券消耗门槛
  @SerializedName("mallCouponRemainQuantity")
  val mallCouponRemainQuantity: String?,// 店铺优惠券剩余数量
  @SerializedName("mallCouponStartTime")
  val mallCouponStartTime: String?,// 店铺优惠券发放起始时间
  @SerializedName("mallCouponTotalQuantity")
  val mallCouponTotalQuantity: String?,// 店铺优惠券总数量
  @SerializedName("mallId")
  val mallId: String?,// 商家id
  @SerializedName("mallName")
  val mallName: String?,// 店铺名称
  @SerializedName("minGroupPrice")
  val minGroupPrice: String?,// 拼团价格
  @SerializedName("minNormalPrice")
  val minNormalPrice: String?,// 单买价格
  @SerializedName("optId")
  val optId: String?,// 商品类目ID
  @SerializedName("optIds")
  val optIds: List<String>?,// 商品类目ID列表
  @SerializedName("optName")
  val optName: String?,// 商品标签名称
  @SerializedName("promotionRate")
  val promotionRate: String?,// 佣金比例
  @SerializedName("salesTip")
  val salesTip: String?,// 已售文本描述
  @SerializedName("userCommissionRate")
  val userCommissionRate: String?
) : Parcelable {
  // Returns 0 because no file descriptors are written into the parcel.
  override fun describeContents(): Int = 0

  // Writes the fields in constructor order. The lists use writeStringList, which records a length
  // or a null marker before the elements, so a null list comes back as null rather than as an
  // empty list. Inserting, removing or reordering a write here without the same change in
  // createFromParcel shifts every later value into the wrong property.
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeStringList(catIds)
    writeString(couponDiscount)
    writeString(couponEndTime)
    writeString(couponMinOrderAmount)
    writeString(couponRemainQuantity)
    writeString(couponStartTime)
    writeString(couponTotalQuantity)
    writeString(goodsDesc)
    writeStringList(goodsGalleryUrls)
    writeString(goodsId)
    writeString(goodsImageUrl)
    writeString(goodsName)
    writeString(mallCouponDiscountPct)
    writeString(mallCouponEndTime)
    writeString(mallCouponId)
    writeString(mallCouponMaxDiscountAmount)
    writeString(mallCouponMinOrderAmount)
    writeString(mallCouponRemainQuantity)
    writeString(mallCouponStartTime)
    writeString(mallCouponTotalQuantity)
    writeString(mallId)
    writeString(mallName)
    writeString(minGroupPrice)
    writeString(minNormalPrice)
    writeString(optId)
    writeStringList(optIds)
    writeString(optName)
    writeString(promotionRate)
    writeString(salesTip)
    writeString(userCommissionRate)
  }

  // Declared as a companion named CREATOR so that Android's Parcelable lookup finds it as the
  // static CREATOR field of the class.
  companion object CREATOR : Parcelable.Creator<PddHttpSearchDto> {
    /**
     * Reads by position and passes each result straight into the constructor. It uses
     * createStringArrayList where writeStringList was used and readString everywhere else; mixing
     * the two up puts the stream out of step with what was written.
     */
    override fun createFromParcel(parcel: Parcel): PddHttpSearchDto = with(parcel) {
      PddHttpSearchDto(
        createStringArrayList(),
        readString(),
        readString(),
        readString(),
        readString(),
        readString(),
        readString(),
        readString(),
        createStringArrayList(),
        readString(),
        readString(),
        readString(),
        readString(),
        readString(),
        readString(),
        readString(),
        readString(),
        readString(),
        readString(),
        readString(),
        readString(),
        readString(),
        readString(),
        readString(),
        readString(),
        createStringArrayList(),
        readString(),
        readString(),
        readString(),
        readString()
      )
    }

    /**
     * The framework uses this for typed arrays of this class, and every slot starts out null.
     */
    override fun newArray(size: Int): Array<PddHttpSearchDto?> = arrayOfNulls(size)
  }
}
