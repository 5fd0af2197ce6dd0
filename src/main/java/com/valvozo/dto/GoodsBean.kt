/*
 * Holds the same 21 Gson-mapped nullable product strings as Goods and makes them Parcelable,
 * without the extra fields or the Epoxy mapping. writeToParcel and createFromParcel must agree
 * field by field, because the parcel carries values by position only.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GoodsBean(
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
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes every constructor string in declaration order, nulls included. Any new field must be
     * added here and in createFromParcel at the same position, or later fields are read into the
     * wrong properties.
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
     * A companion object named CREATOR gives GoodsBean the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<GoodsBean> {
        override fun createFromParcel(parcel: Parcel): GoodsBean {
            // The 21 sequential reads map back to the constructor parameters in order, from
            // category to title.
            return GoodsBean(
                parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),
                parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),
                parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),
                parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),
                parcel.readString())
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<GoodsBean?> {
            return arrayOfNulls(size)
        }
    }
}
