/*
 * Carries one product listing as parsed from JSON by Gson, passes it between Android components as
 * a Parcelable, and turns it into an Epoxy row model. The Gson keys, the constructor order, the
 * order of writeToParcel and the order of createFromParcel all list the same 21 nullable strings.
 * Parceling only works while the writes and the reads stay in the same order. toGoodsItemModel
 * fills a GoodItemViewModel_ from these strings and wires a click that opens the detail route with
 * the item's identifiers.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valvozo.R
import com.valvozo.business.Business
import com.valvozo.epoxy.view.GoodItemViewModel_

data class Goods(
    @SerializedName("category") val category: String?,
    @SerializedName("couponAmount") val couponAmount: String?,
    @SerializedName("couponEndTime") val couponEndTime: String?,
    @SerializedName("couponStartFee") val couponStartFee: String?,
    @SerializedName("couponStartTime") val couponStartTime: String?,
    @SerializedName("couponSurplus") val couponSurplus: String?,
    @SerializedName("goodsId") val goodsId: String?,
    @SerializedName("imageUrl") var imageUrl: String?,
    @SerializedName("keyWord") val keyWord: String?,
    @SerializedName("linkJsonData") val linkJsonData: String?,
    @SerializedName("money") var money: String?,
    @SerializedName("upMoney") val upMoney: String?,
    @SerializedName("isSelf") val isSelf: String?,
    @SerializedName("platform") val platform: String?,
    @SerializedName("tbType") val tbType: String?,
    @SerializedName("price") var price: String?,
    @SerializedName("saleNum") val saleNum: String?,
    @SerializedName("shopName") val shopName: String?,
    @SerializedName("couponEndPrice") val couponEndPrice: String?,
    @SerializedName("discount") val discount: String?,
    @SerializedName("title") val title: String?
) : Parcelable {

    /**
     * extra1 and extra2 are declared in the class body, so the data-class equals, hashCode, copy
     * and toString ignore them. writeToParcel does not write them either, so after a parcel round
     * trip both are back to "".
     */
    var extra1 = ""
    var extra2 = ""

    /**
     * Writes the 21 constructor strings in declaration order; nulls are allowed because
     * writeString accepts null. createFromParcel reads them back purely by position, so adding or
     * moving a field means changing both methods at the same index.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(couponAmount)
        parcel.writeString(couponEndTime)
        parcel.writeString(couponStartFee)
        parcel.writeString(couponStartTime)
        parcel.writeString(couponSurplus)
        parcel.writeString(goodsId)
        parcel.writeString(imageUrl)
        parcel.writeString(keyWord)
        parcel.writeString(linkJsonData)
        parcel.writeString(money)
        parcel.writeString(upMoney)
        parcel.writeString(isSelf)
        parcel.writeString(platform)
        parcel.writeString(tbType)
        parcel.writeString(price)
        parcel.writeString(saleNum)
        parcel.writeString(shopName)
        parcel.writeString(couponEndPrice)
        parcel.writeString(discount)
        parcel.writeString(title)
    }

    /**
     * The model key is goodsId, so Epoxy matches rows across updates by that id. The span override
     * returns totalSpanCount, so in a grid of 2 spans each item takes both spans and fills the
     * row. The platform badge is fed from tbType, while the click passes platform.
     */
    fun toGoodsItemModel(): GoodItemViewModel_ {
        return GoodItemViewModel_()
            .setKey(goodsId)
            .spanSizeOverride { totalSpanCount, _, _ ->
                totalSpanCount
            }
            .setBackgroundResource(R.color.transparent)
            .setCommission(money)
            .setUpdateCommission(upMoney)
            .setTitle(title)
            .setImage(imageUrl)
            .setOriginalPrice(price)
            .setCouponAmount(couponAmount)
            .setPlatform(tbType)
            .setShopName(shopName)
            .setIsHot(isHot())
            .setCouponEndPrice(couponEndPrice)
            .setSoldCount(saleNum)
            .setOnClickListener { _, parentView, _, _ ->
                Business.go(parentView, "/shopping/detail") {
                    // The lambda reads goodsId, platform and linkJsonData from this instance when
                    // the click happens. linkJsonData is passed on as a raw string.
                    it.putArg("id", goodsId)
                    it.putArg("platform", platform)
                    it.putArg("linkJsonData", linkJsonData)
                }

            }
    }

    /**
     * Always returns false, so setIsHot receives false for every item.
     */
    fun isHot(): Boolean {
        return false
    }

    /**
     * A companion object named CREATOR gives Goods the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<Goods> {
        override fun createFromParcel(parcel: Parcel): Goods {
            // The 21 reads fill the constructor parameters positionally, from category to title,
            // mirroring writeToParcel.
            return Goods(
                parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),
                parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),
                parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),
                parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),
                parcel.readString())
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Goods?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

}
