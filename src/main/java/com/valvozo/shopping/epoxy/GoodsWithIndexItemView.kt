/*
 * Renders one ranked goods card for an Epoxy list, following the same flow as the plain goods
 * card. The constructor inflates the indexed layout, pads it and rounds the image corners, and the
 * setters write formatted text straight into the child views. platform and shopName are only
 * stored until refreshShopName rebuilds the shop line from them. tvIndex shows the rank as text
 * through setIndex and as a background drawable through setIndexImage. Glide, bound to this view,
 * loads the image, and clearImage releases it on recycle.
 */
package com.valvozo.shopping.epoxy

import android.annotation.SuppressLint
import android.content.Context
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.airbnb.epoxy.preload.Preloadable
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.valvozo.business.Platform
import com.valvozo.business.platformFromName
import com.valvozo.shopping.R
import com.zx.common.utils.findViewLazy
import com.zx.common.utils.formatTo
import com.zx.common.utils.getString
import com.zx.common.utils.dpValueToPx

@SuppressLint("ViewConstructor")
class GoodsWithIndexItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), Preloadable {

    private val image: ShapeableImageView by findViewLazy(R.id.image)
    private val tvShopName: TextView by findViewLazy(R.id.tvShopName)
    private val tvTitle: TextView by findViewLazy(R.id.tvTitle)
    private val tvCoupon: TextView by findViewLazy(R.id.tvCoupon)
    private val tvSoldCount: TextView by findViewLazy(R.id.tvSoldCount)
    private val tvPrice: TextView by findViewLazy(R.id.tvPrice)
    private val tvCommission: TextView by findViewLazy(R.id.tvCommission)
    private val tvUpMoney: TextView by findViewLazy(R.id.tvUpMoney)
    private val tvOriginalPrice: TextView by findViewLazy(R.id.tvOriginalPrice)
    private val tvIndex: TextView by findViewLazy(R.id.tvIndex)
    private val shapeModel: ShapeAppearanceModel

    init {
        View.inflate(context, R.layout.shopping_layout_epoxy_item_goods_with_index, this)
        setPadding(10.dpValueToPx(), 5.dpValueToPx(), 10.dpValueToPx(), 5.dpValueToPx())
        // All four corners of the image get a 5dp radius.
        shapeModel = ShapeAppearanceModel.builder().setAllCornerSizes(5.dpValueToPx().toFloat()).build()
        image.shapeAppearanceModel = shapeModel
    }

    /**
     * Epoxy's preloader prefetches images for the views in this list, which here is only the
     * product image.
     */
    override val viewsToPreload get() = arrayListOf(image)

    /**
     * Only refreshShopName reads platform and shopName, so set both before calling it.
     */
    var platform: String? = null
    var shopName: String? = null

    fun setTitle(title: String?) {
        tvTitle.text = title
    }

    fun setCouponAmount(amount: String?) {
        // A null amount becomes 0, and non-numeric text throws NumberFormatException. 3.0 prints
        // as 3 and 3.5 as 3.5, placed after a fullwidth yuan sign and before the yuan and coupon
        // strings.
        val couponAmount = (amount ?: "0").toDouble()
        this.tvCoupon.text = "￥${if (couponAmount % 1.0 == 0.0) couponAmount.toInt() else couponAmount}${getString(R.string.yuan)}${getString(R.string.coupon)}"
    }

    fun setCouponEndPrice(couponEndPrice: String?) {
        tvPrice.text = "¥${couponEndPrice ?: ""}"
    }

    @SuppressLint("SetTextI18n")
    fun setSoldCount(soldCount: String?) {
        tvSoldCount.text = "已抢${soldCount}件"
    }

    fun refreshShopName() {
        with(buildSpannedString {
            // On screen, the single space is replaced by the platform icon, which defaults to
            // Platform.TB.code when platform is null. The next space separates the icon from the
            // shop name.
            inSpans(createIconSpan(platform ?: Platform.TB.code)) {
                append(" ")
            }
            append(" ${shopName ?: ""}")
        }) {
            tvShopName.text = this
        }
    }

    /**
     * 创建一个图片spannable，在时候外层先拼上空格
     */
    fun createIconSpan(iconType: String): ImageSpan {
        return ImageSpan(context, platformFromName(iconType).iconRes)
    }

    fun setCommission(commission: String?) {
        this.tvCommission.text = "${getString(R.string.predictToEarn)} ${getString(R.string.currencySymbols)}${commission.formatTo(2)}"
    }

    fun setUpdateCommission(updateCommission: String?) {
        tvUpMoney.text = "${getString(R.string.updateVipToEarn)} ${getString(R.string.currencySymbols)}${updateCommission.formatTo(2)}"
    }

    fun setOriginalPrice(originalPrice: String?) {
        // Both the yen sign and the price are struck through, so a null price leaves just the
        // sign.
        val span = buildSpannedString {
            inSpans(StrikethroughSpan()) {
                append("¥")
                append(originalPrice ?: "")
            }
        }
        tvOriginalPrice.text = span
    }

    fun setImage(url: String?) {
        // Glide.with(this) ties the request to the lifecycle of this view's host. The loading
        // drawable doubles as the error image.
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.valvozo_goods_img_loading)
            .error(R.drawable.valvozo_goods_img_loading)
            .into(image)
    }

    fun setIndex(index: String?) {
        tvIndex.text = index
    }

    override fun setBackgroundResource(resid: Int) {
        super.setBackgroundResource(resid)
    }

    /**
     * Only the badge background changes; the rank text set by setIndex stays.
     */
    fun setIndexImage(@DrawableRes id: Int) {
        tvIndex.setBackgroundResource(id)
    }

    fun clearImage() {
        // Any exception thrown by Glide.with or clear is caught and dropped, so clearing the image
        // never propagates a failure to the caller.
        kotlin.runCatching {
            Glide.with(this).clear(image)
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
    }

}
