/*
 * Fills a goods card's text views. The title gets a platform icon at its start, the prices get a
 * yen sign, and the discount is shown as plain text. Most values come from the receiver, but the
 * coupon price comes from featured.
 */
package com.valvozo.shopping.bean

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ImageSpan
import android.widget.TextView
import com.valvozo.business.platformFromName
import com.valvozo.shopping.R
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.spToPx
import com.zx.common.utils.getString

fun GoodsBean.bindWphPrices(
    titleTxt: TextView,
    couponEndPrice: TextView,
    originalPrice: TextView,
    discount: TextView,
    featured: GoodsBean
) {
    val goods = this
    titleTxt.text = SpannableStringBuilder("   " + goods.title).also {
        // the leading blank is replaced by the platform icon
        val type = platformFromName(goods.tbType).iconRes
        // The span is built with the application context, not the TextView's context.
        val drawable = ImageSpan(ActivityStackManager.getApplicationContext(), type)
        it.setSpan(drawable, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    couponEndPrice.text = SpannedString(SpannableStringBuilder().apply {
        append("\u00A5" + featured.couponEndPrice)
        val span = AbsoluteSizeSpan(spToPx(14f))
        // Only index 0, the yen sign, is set to 14sp; for couponEndPrice 9.9 the text is ¥9.9 with
        // only ¥ resized.
        setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    })
    // OR-ing keeps the paint's existing flags and adds the strike-through.
    originalPrice.paint.flags = originalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
    originalPrice.text = getString(R.string.originalPrice) + " ¥" + goods.price + getString(R.string.yuan)
    discount.text = goods.discount.toString()
}
