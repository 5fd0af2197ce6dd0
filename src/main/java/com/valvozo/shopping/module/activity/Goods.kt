/*
 * Describes one product card that can be written to a Parcel and turned into a
 * GoodsVerticalViewModel_ for an Epoxy grid. toEpoxyModel copies the texts, colours and image onto
 * the model. Its click listener passes this instance to navigateToDetail, which opens the
 * "/shopping/detail" route through Business.go. The CharSequence fields go through TextUtils, both
 * when writing and when reading, so that spans which can be parcelled survive the trip. The write
 * order in writeToParcel and the read order in CREATOR have to stay in step.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.valvozo.business.Business
import com.valvozo.shopping.epoxy.goods.GoodsVerticalView
import com.valvozo.shopping.epoxy.goods.GoodsVerticalViewModel_

data class Goods(
    val id: String,
    val platform: String,
    val image: String?,
    val linkJsonData: String?,
    val title: CharSequence,
    val priceText: CharSequence,
    val soldCountText: CharSequence,
    val couponText: CharSequence,
    val commissionText: CharSequence,
    val shareButtonTextColor: Int,
    val shareButtonBackgroundStrokeColor: Int,
    val couponBackground: String?,
    val commissionTextColor: Int,
    val commissionBackgroundColor: Int
) : Parcelable, EpoxyModelTransfer {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Goods> {
            override fun createFromParcel(parcel: Parcel) = Goods(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<Goods?>(size)
        }

        private fun navigateToDetail(
            goods: Goods,
            model: GoodsVerticalViewModel_,
            parentView: GoodsVerticalView,
            clickedView: View,
            position: Int
        ) {
            // Only id, platform and linkJsonData are put into the route arguments. The model, the
            // clicked view and the position play no part in building them. parentView is the view
            // handed to Business.go.
            Business.go(parentView, "/shopping/detail") {
                it.putArg("id", goods.id)
                it.putArg("platform", goods.platform)
                it.putArg("linkJsonData", goods.linkJsonData)
            }
        }
    }

    override fun toEpoxyModel(): EpoxyModel<*> {
        return GoodsVerticalViewModel_()
            .apply {
                // Equal Goods values produce equal ids, because the id is taken from the
                // data-class hashCode.
                id(this@Goods.hashCode().toLong())
                title(this@Goods.title)
                // Each item takes a little under half of the grid width
                spanSizeOverride { totalSpanCount, _, _ -> (totalSpanCount * 0.47f).toInt() }
                commissionTextColor(this@Goods.commissionTextColor)
                commissionBackgroundColor(this@Goods.commissionBackgroundColor)
                couponBackground(this@Goods.couponBackground)
                shareButtonTextColor(this@Goods.shareButtonTextColor)
                shareButtonStrokeColor(this@Goods.shareButtonBackgroundStrokeColor)
                image(this@Goods.image)
                priceText(this@Goods.priceText)
                soldCountText(this@Goods.soldCountText)
                commissionText(this@Goods.commissionText)
                couponText(this@Goods.couponText)
                // The lambda captures this Goods, so each card opens the detail screen for its own
                // product.
                onClickListener { model, parentView, clickedView, position ->
                    navigateToDetail(this@Goods, model, parentView, clickedView, position)
                }
            }
    }

    override fun describeContents() = 0

    /**
     * with(parcel) makes the bare write calls go to the parcel. The order must match the
     * constructor argument order used in CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(platform)
        writeString(image)
        writeString(linkJsonData)
        TextUtils.writeToParcel(title, this, flags)
        TextUtils.writeToParcel(priceText, this, flags)
        TextUtils.writeToParcel(soldCountText, this, flags)
        TextUtils.writeToParcel(couponText, this, flags)
        TextUtils.writeToParcel(commissionText, this, flags)
        writeInt(shareButtonTextColor)
        writeInt(shareButtonBackgroundStrokeColor)
        writeString(couponBackground)
        writeInt(commissionTextColor)
        writeInt(commissionBackgroundColor)
    }

}
