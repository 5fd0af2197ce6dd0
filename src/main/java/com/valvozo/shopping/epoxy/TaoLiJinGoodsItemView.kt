/*
 * Renders one goods card: a rounded image loaded by Glide, a title, a bold enlarged price, a
 * struck-through original price, two amounts prefixed with ¥, and a flag label whose text and
 * gradient colors depend on a numeric flag. Each text setter rebuilds its text from scratch, so
 * calling it again on the same view replaces the earlier value. clearImage pairs with setImage to
 * clear the Glide request on the image.
 */
package com.valvozo.shopping.epoxy

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.inSpans
import androidx.core.text.toSpanned
import com.bumptech.glide.Glide
import com.coorchice.library.SuperTextView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.valvozo.shopping.R
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.findViewLazy

/**
 * 淘礼金物品条目
 */
@SuppressLint("SetTextI18n")
class TaoLiJinGoodsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {
    private val imageView: ShapeableImageView by findViewLazy(R.id.image)
    private val titleView: TextView by findViewLazy(R.id.tvTitle)
    private val priceView: TextView by findViewLazy(R.id.tvPrice)
    private val flagView: SuperTextView by findViewLazy(R.id.tvFlag)
    private val valueLiJinView: TextView by findViewLazy(R.id.tvValueLiJin)
    private val valueCouponView: TextView by findViewLazy(R.id.tvValueCoupon)
    private val originalPriceView: TextView by findViewLazy(R.id.tvOriginalPrice)
    /**
     * Built once per view with 5dp on all four corners and assigned to the image in init.
     */
    private val shapeAppearance = ShapeAppearanceModel.builder()
        .setAllCornerSizes(5.dpValueToPx().toFloat()).build()

    init {
        inflate(context, R.layout.shopping_layout_epoxy_item_tlj_goods, this)
        setPadding(10.dpValueToPx(), 5.dpValueToPx(), 10.dpValueToPx(), 5.dpValueToPx())

        imageView.shapeAppearanceModel = shapeAppearance
    }

    fun clearImage() {
        // Any exception thrown by Glide here is caught and dropped, so clearing never propagates a
        // failure.
        runCatching { Glide.with(this).clear(imageView) }
    }

    fun setCoupon(coupon: CharSequence?) {
        // A null coupon yields the bare ¥ sign.
        valueCouponView.text = "¥${coupon ?: ""}"
    }

    @SuppressLint("ResourceType")
    fun setFlag(flag: Int?) {
        // Only 0 and 1 are handled; any other value, null included, leaves the previous text and
        // colors in place.
        when (flag) {
            0 -> {
                flagView.text = "已抢完"
                flagView.setShaderStartColor(Color.parseColor("#FF999999"))
                flagView.setShaderEndColor(Color.parseColor("#FFE9E9E9"))
            }

            1 -> {
                flagView.text = "立即抢"
                flagView.setShaderStartColor(Color.parseColor("#FFFD4F2C"))
                flagView.setShaderEndColor(Color.parseColor("#FFFFAD4C"))
            }
        }
    }

    fun setGiftCoupon(giftCoupon: CharSequence?) {
        valueLiJinView.text = "¥${giftCoupon ?: ""}"
    }

    fun setImage(url: String?) {
        Glide.with(this).load(url)
            .placeholder(R.drawable.valvozo_goods_img_loading)
            .error(R.drawable.valvozo_goods_img_loading)
            .into(imageView)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
    }

    fun setOriginalPrice(originalPrice: CharSequence?) {
        val text = SpannableStringBuilder()
        // The strike covers the ¥ sign as well as the amount.
        text.inSpans(StrikethroughSpan()) { append("¥${originalPrice ?: ""}") }
        originalPriceView.text = text.toSpanned()
    }

    fun setPrice(price: CharSequence?) {
        val text = SpannableStringBuilder()
        text.append("¥")
        // Index where the price starts, just after the ¥; for example, price "9.9" gives a size
        // span from 1 to 4, so only the digits are 20dp while the ¥ keeps the view's own size.
        val length: Int = text.length
        text.inSpans(StyleSpan(Typeface.BOLD)) {
            append(price ?: "")
        }
        text.setSpan(
            AbsoluteSizeSpan(20, true), length, text.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        priceView.text = text.toSpanned()
    }

    fun setTitle(title: CharSequence?) {
        val text = SpannableStringBuilder()
        // The string template turns a null title into the text "null".
        text.append("$title")
        titleView.text = text.toSpanned()
    }

    companion object {
        /** The flag setFlag shows as "立即抢": the goods can still be had. */
        const val FLAG_ON_SALE = 1
    }
}
