/*
 * Card view that inflates a vertical goods item layout into itself and exposes setters that push
 * titles, prices, counts, colors and remote images into its child views. Child views are found
 * lazily on first use, which comes after the init block has inflated the layout. Images load
 * through Glide: the product picture into an ImageView, and the coupon background through one
 * reused CouponTarget. Each setter's default argument resets its view, and @JvmOverloads gives
 * Java callers a matching no-argument overload.
 */
package com.valvozo.shopping.epoxy.goods

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.coorchice.library.SuperTextView
import com.valvozo.shopping.R
import com.zx.common.utils.DimensionUnit
import com.zx.common.utils.findViewLazy
import com.zx.common.utils.Dimension

class GoodsVerticalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Each lookup runs on first access, after init has inflated the layout, so these ids must
     * exist in that layout.
     */
    private val image by findViewLazy<ImageView>(R.id.image)
    private val tvTitle by findViewLazy<TextView>(R.id.tvTitle)
    private val tvPrice by findViewLazy<TextView>(R.id.tvPrice)
    private val tvSoldCount by findViewLazy<TextView>(R.id.tvSoldCount)
    private val tvCoupon by findViewLazy<SuperTextView>(R.id.tvCoupon)
    private val tvCommission by findViewLazy<SuperTextView>(R.id.tvCommission)
    private val btnShare by findViewLazy<SuperTextView>(R.id.btnShare)

    init {
        inflate(context, R.layout.layout_epoxy_item_goods_vertical, this)
        // Converts a 5 dp corner radius to pixels, with the result requested from valueAs as a
        // boxed Float.
        radius = Dimension(5, DimensionUnit.DIP, context).valueAs(DimensionUnit.PX, Float::class.javaObjectType)
    }

    @JvmOverloads
    fun setCommissionBackgroundColor(@ColorInt color: Int = Color.parseColor("#12C30406")) {
        tvCommission.setSolid(color)
    }

    @JvmOverloads
    fun setCommissionText(text: CharSequence? = null) {
        tvCommission.text = text
    }

    @JvmOverloads
    fun setCommissionTextColor(@ColorInt color: Int = Color.parseColor("#000000")) {
        tvCommission.setTextColor(color)
    }

    /**
     * One target is created on first use and then reused, so a new coupon load replaces the
     * earlier request bound to the same target.
     */
    private val couponTargetLazy = lazy { CouponTarget(tvCoupon) }
    private val couponTarget by couponTargetLazy

    @JvmOverloads
    fun setCouponBackground(url: String? = null) {
        // A null url ends in CouponTarget.onLoadFailed, which shows the fallback ticket
        // background.
        Glide.with(this)
            .load(url)
            .into(couponTarget)
    }

    @JvmOverloads
    fun setCouponText(text: CharSequence? = null) {
        tvCoupon.text = text
    }

    @JvmOverloads
    fun setImage(url: String? = null) {
        // A null or empty url clears any pending load and the shown image instead of requesting an
        // empty address.
        if (url.isNullOrEmpty()) {
            Glide.with(this).clear(image)
        } else {
            Glide.with(this)
                .load(url)
                .centerCrop()
                .into(image)
        }
    }

    @JvmOverloads
    fun setPriceText(text: CharSequence? = null) {
        tvPrice.text = text
    }

    @JvmOverloads
    fun setShareButtonStrokeColor(@ColorInt color: Int = Color.parseColor("#fd3c40")) {
        btnShare.setStrokeColor(color)
    }

    @JvmOverloads
    fun setShareButtonTextColor(@ColorInt color: Int = Color.parseColor("#fd3c40")) {
        btnShare.setTextColor(color)
    }

    @JvmOverloads
    fun setSoldCountText(text: CharSequence? = null) {
        tvSoldCount.text = text
    }

    @JvmOverloads
    fun setTitle(title: CharSequence? = null) {
        tvTitle.text = title
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
    }
}
