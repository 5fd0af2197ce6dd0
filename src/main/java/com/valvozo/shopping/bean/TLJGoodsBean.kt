/*
 * Holds one goods entry that Gson parses from JSON keys that differ from some property names
 * ("saveMoney" into money, "isHave" into flag, "tljMoney" into giftCoupon, "couponAmount" into
 * coupon). toEpoxyModel copies the display fields onto a list model and sends clicks to
 * handleClick. handleClick opens the detail route only when flag equals FLAG_ON_SALE; otherwise it
 * shows a sold-out toast. writeToParcel and CREATOR must keep the same field order, which matches
 * the constructor.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.shopping.epoxy.TaoLiJinGoodsItemView
import com.valvozo.shopping.epoxy.TaoLiJinGoodsItemViewModel_
import com.zx.common.utils.ToastUtil

class TLJGoodsBean(
    @SerializedName("tbType")
    val tbType: String?,
    @SerializedName("price")
    var price: String?,
    @SerializedName("saveMoney")
    var money: String?,
    @SerializedName("isHave")
    var flag: Int?,
    @SerializedName("goodsId")
    val goodsId: String?,
    @SerializedName("linkJsonData")
    val linkJsonData: String?,
    @SerializedName("imageUrl")
    var imageUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("couponEndPrice")
    val couponEndPrice: String?,
    @SerializedName("tljMoney")
    val giftCoupon: String?,
    @SerializedName("couponAmount")
    val coupon: String?,
) : Parcelable {
    fun toEpoxyModel(): TaoLiJinGoodsItemViewModel_ {
        // A null flag is shown as on sale here, but handleClick reads the raw flag, so that same
        // item shows the toast when tapped.
        val have = flag ?: TaoLiJinGoodsItemView.FLAG_ON_SALE
        return TaoLiJinGoodsItemViewModel_()
            .setIds(hashCode())
            .setTitle(title)
            .setFlag(have)
            .setImage(imageUrl)
            .setCoupon(coupon)
            .setOriginalPrice(price)
            .setPrice(couponEndPrice)
            .setGiftCoupon(giftCoupon)
            .setOnClickListener { _, parentView, _, _ -> handleClick(parentView) }
            .setPrice(couponEndPrice)
    }

    private fun handleClick(parentView: TaoLiJinGoodsItemView) {
        if (flag != null && flag == TaoLiJinGoodsItemView.FLAG_ON_SALE) {
            Business.go(parentView, "/shopping/tljGoodsInfo") {
                it.putArg("platform", Platform.TB.code)
                it.putArg("id", goodsId)
                it.putArg("linkJsonData", linkJsonData)
            }
        } else {
            // Any other value, including null, shows a toast saying the goods are sold out and to
            // come earlier tomorrow.
            ToastUtil.showToast("亲，来晚了，商品被抢完啦，明天早点来~")
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tbType)
        parcel.writeString(price)
        parcel.writeString(money)
        // A presence marker precedes the nullable flag
        val have = flag
        if (have == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(have)
        }
        parcel.writeString(goodsId)
        parcel.writeString(linkJsonData)
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(couponEndPrice)
        parcel.writeString(giftCoupon)
        parcel.writeString(coupon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TLJGoodsBean> {
            override fun createFromParcel(parcel: Parcel): TLJGoodsBean {
                return TLJGoodsBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TLJGoodsBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
