/*
 * Turns goods beans into list items for an incentive activity page. buildGoodsModels groups the
 * beans two at a time, places VerticalEmpty items around each good and adds VerticalSpace(10)
 * after each pair. buildGoodsItem maps one bean to a Goods, uses empty or default values for
 * missing fields, and takes its colors and coupon background from the IncentiveActivityInfo
 * receiver.
 */
package com.valvozo.shopping.module.activity

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import com.valvozo.business.Platform
import com.valvozo.shopping.bean.GoodsBean
import com.zx.common.utils.dpValueToPx

internal fun List<GoodsBean>.buildGoodsModels(info: IncentiveActivityInfo): List<EpoxyModelTransfer> {
    // With three beans the chunks are [a, b] and [c], which give VE, a, VE, b, VE, VS(10), VE, c,
    // VE, VS(10), ten items in all; an empty list gives an empty result.
    return chunked(2).fold(mutableListOf<EpoxyModelTransfer>()) { acc, chunk ->
        acc.add(VerticalEmpty())
        chunk.forEach {
            acc.add(info.buildGoodsItem(it))
            acc.add(VerticalEmpty())
        }
        acc.add(VerticalSpace(10))
        acc
    }
}

internal fun IncentiveActivityInfo.buildGoodsItem(bean: GoodsBean): Goods {
    val goodsId = bean.goodsId ?: ""
    // A missing platform falls back to the Platform.TB code.
    val platform = bean.platform ?: Platform.TB.code
    val title = bean.title ?: ""
    // The price stays empty when couponEndPrice is null; otherwise the size span covers only index
    // 0 to 1, the currency sign, at 14dp converted to pixels.
    val price = SpannedString(SpannableStringBuilder().apply {
        if (bean.couponEndPrice != null) {
            append("¥" + bean.couponEndPrice)
            setSpan(AbsoluteSizeSpan(14f.dpValueToPx()), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    })
    val sold = "已售${bean.saleNum}件"
    val couponAmount = "¥${bean.couponAmount}券"
    val saveCharsSequence = with(SpannableStringBuilder()) {
        append("预估赚")
        // start marks the end of the prefix, so the bold span covers only the amount.
        val start = length
        append("¥" + bean.money)
        val boldStyle = StyleSpan(Typeface.BOLD)
        setSpan(boldStyle, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        SpannedString(this)
    }
    val urlJsonData = bean.linkJsonData
    val imageUrl = bean.imageUrl ?: ""
    // The share border color goes to the share button stroke, the share title color to its text,
    // and the estimate colors to the commission background and text.
    val imageTagSpace = shareBorColorInt
    val imageTagColor = shareTitColorInt
    val saveBgColor = estimateBgColorInt
    val saveColor = estimateTitColorInt
    val couponBgImage = couponBgImg
    return Goods(
        id = goodsId,
        platform = platform,
        image = imageUrl,
        linkJsonData = urlJsonData,
        title = title,
        priceText = price,
        soldCountText = sold,
        couponText = couponAmount,
        commissionText = saveCharsSequence,
        shareButtonTextColor = imageTagColor,
        shareButtonBackgroundStrokeColor = imageTagSpace,
        commissionBackgroundColor = saveBgColor,
        commissionTextColor = saveColor,
        couponBackground = couponBgImage
    )
}
