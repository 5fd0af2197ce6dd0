/*
 * Binds one LocalDto row into a shop list layout: the deal image with rounded corners, the name,
 * rating, category and region, distance, price and up to five coupon slots. A click on the row
 * opens a details screen through startFragment, passing the constructor's itemId along with fields
 * from that row's data. type returns one fixed layout and create builds the holder from the view
 * type that type produced, so every row of this linker shares that layout.
 */
package com.valvozo.item

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.valvozo.R
import com.valvozo.dto.LocalDto
import com.valvozo.util.startFragment
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder
import com.zx.common.utils.dpValueToPx

/**
 * itemId comes from the constructor, so every row bound by one instance sends the same "id"
 * argument.
 */
class LocalShopItem(private val itemId: String) : AbstractSelfItemLinker<LocalDto>() {

    override fun type(bundle: InitialBundle<LocalDto>): Int = R.layout.valvozo_layout_item_local_shop_list

    override fun create(params: FactoryParams): ViewHolder = params.create(params.viewType)

    override fun bind(bundle: SourceBundle<LocalDto>) {
        // The listener is set again on each bind and replaces the one from the holder's previous
        // row, so a recycled holder opens the row it currently shows.
        bundle.holder.itemView.setOnClickListener {
            openDetails(bundle, it)
        }
        val shopImg = bundle.getView<ImageView>(R.id.valvozo_local_shop_img)
        Glide.with(shopImg)
            .load(bundle.data.dealImage)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(5.dpValueToPx())
                )
            )
            .into(shopImg)
        val shopTitle = bundle.getView<TextView>(R.id.valvozo_local_shop_title)
        shopTitle.text = bundle.data.shopName
        val barY = bundle.getView<RatingBar>(R.id.valvozo_local_shop_rating_bar_yellow)
        val barR = bundle.getView<RatingBar>(R.id.valvozo_local_shop_rating_bar_red)
        // Ratings above 4 are shown on the red bar, the rest on the yellow one
        bundle.data.shopPower?.let {
            // The comparison is strict, so a power of exactly 4 still goes to the yellow bar.
            if (it > 4) {
                barY.visibility = View.INVISIBLE
                barR.visibility = View.VISIBLE
                barR.rating = it.toFloat()
            } else {
                barY.visibility = View.VISIBLE
                barR.visibility = View.INVISIBLE
                barY.rating = it.toFloat()
            }
        } ?: run {
            // INVISIBLE rather than GONE keeps the space of both bars, so rows with and without a
            // rating line up.
            barY.visibility = View.INVISIBLE
            barR.visibility = View.INVISIBLE
        }
        val shopRatingNum = bundle.getView<TextView>(R.id.valvozo_local_shop_rating_num)
        // A missing power gives an empty label, which matches the two hidden bars.
        shopRatingNum.text = bundle.data.shopPower?.toString() ?: ""
        val shopArea = bundle.getView<TextView>(R.id.valvozo_local_shop_area)
        shopArea.text = bundle.data.cateName.toString() + "  " + bundle.data.regionName
        val shopDistance = bundle.getView<TextView>(R.id.valvozo_local_shop_distance)
        shopDistance.text = bundle.data.distance
        val shopSave = bundle.getView<TextView>(R.id.valvozo_local_shop_save)
        shopSave.text = bundle.data.topPrice

        // One slot per coupon; slots without a coupon are hidden
        val ids = arrayListOf(
            R.id.valvozo_local_shop_coupon1,
            R.id.valvozo_local_shop_coupon2,
            R.id.valvozo_local_shop_coupon3,
            R.id.valvozo_local_shop_coupon4,
            R.id.valvozo_local_shop_coupon5
        )
        ids.forEachIndexed { index, i ->
            val coupon = bundle.getView<View>(i)
            // A null dealDescription counts as size 0 and hides all five slots. With two coupons,
            // indices 0 and 1 are shown and 2 to 4 are hidden. Entries past the fifth are never
            // shown.
            if (index >= bundle.data.dealDescription?.size ?: 0) {
                coupon.visibility = View.GONE
            } else {
                coupon.visibility = View.VISIBLE
                bundle.data.dealDescription?.let {
                    it[index]?.let { coupons ->
                        val img = coupon.findViewById<ImageView>(R.id.valvozo_local_shop_coupon_img)
                        // The image and text views are looked up inside each slot view, because
                        // every slot uses the same child ids.
                        Glide.with(coupon)
                            .load(img)
                            .load(coupons.img)
                            .into(img)
                        val content =
                            coupon.findViewById<TextView>(R.id.valvozo_local_shop_coupon_content)
                        content.text = coupons.desc
                    }
                }
            }
        }
    }

    /**
     * The arguments are read from the bundle when the click happens, not when the row is bound.
     */
    private fun openDetails(bundle: SourceBundle<LocalDto>, v: View) {
        v.startFragment("/valvozo/module/life/local/details") {
            putArg("id", itemId)
            putArg("shopId", bundle.data.shopId)
            putArg("shopId", bundle.data.shopId)
            putArg("shopImg", bundle.data.dealImage)
            putArg("shopName", bundle.data.shopName)
            putArg("shopAddr", bundle.data.address)
            // shopPower is passed only when the row has one.
            bundle.data.shopPower?.let { putArg("shopPower", it) }
            putArg("topPrice", bundle.data.topPrice)
        }
    }

}
