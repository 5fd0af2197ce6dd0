package com.valvozo.business

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.scwang.smartrefresh.layout.util.SmartUtil
import com.valvozo.R
import com.valvozo.business.util.ImageFileWrapper
import com.valvozo.business.util.saveBitmapToFile
import com.valvozo.dto.GoodsDetailData
import com.valvozo.util.genDRCodeImg
import com.valvozo.util.subtractFormatted
import com.valvozo.util.syncImageWithTimeout
import com.valvozo.view.span.ImageSpan
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.Log
import com.zx.common.utils.ThreadUtil
import com.zx.common.utils.ViewBitmapConfigBuilder
import com.zx.common.utils.copyToClipboard
import com.zx.common.utils.formatTo
import com.zx.common.utils.spToPx
import com.zx.common.utils.stringOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun CharSequence.copyShareText(): Boolean {
    copyToClipboard(this, false)
    return true
}

fun performDownloadClick(view: View) = view.performClick()

fun bindGoodsDetail(
    titleTv: TextView,
    goods: GoodsDetailData,
    priceTv: TextView,
    priceOldTv: TextView,
    couponTv: TextView
) {
    // The ImageSpan covers only the first of the three leading spaces and draws the platform icon
    // there. The other two spaces keep the title text apart from the icon.
    val ssb = SpannableStringBuilder("   ${goods.title}")
    ssb.setSpan(
        ImageSpan(
            ActivityStackManager.getApplicationContext(),
            goods.platformCode.platformOf().iconRes()
        ), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    titleTv.text = ssb

    val realPriceSsb = SpannableStringBuilder()
    // The shown price is the price minus the coupon. The original price is shown separately below.
    realPriceSsb.append("\u00a5" + subtractFormatted(goods.price, goods.coupon))
    // Range 0..1 is only the leading "¥", so the currency sign is drawn at 14sp while the digits
    // keep the TextView's own size.
    realPriceSsb.setSpan(
        AbsoluteSizeSpan(spToPx(14f)), 0, 1,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    priceTv.text = SpannedString(realPriceSsb)

    // OR keeps the paint's existing flags and adds the strike-through.
    priceOldTv.paint.flags = priceOldTv.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
    priceOldTv.text =
        "${stringOf(R.string.originalPrice)} \u00a5${goods.price}${stringOf(R.string.yuan)}"
    couponTv.text = "${goods.coupon.formatTo(2)}${stringOf(R.string.yuan)}${stringOf(R.string.coupon)}"
}

suspend fun showShareQrCode(
    goods: GoodsDetailData,
    qrCode: ImageView,
    configBuilder: ViewBitmapConfigBuilder,
    imageUrl: String,
    requestOptions: RequestOptions
) {
    // 生成二维码图片
    goods.qrCodeUrl?.takeIf { it.isNotEmpty() }?.let {
        Log.d("shareQRCodeUrl=$it")
        genDRCodeImg(
            it,
            SmartUtil.px2dp(qrCode.measuredWidth),
            SmartUtil.px2dp(qrCode.measuredHeight),
            0
        )?.let { bitmapQRCode -> qrCode.setImageBitmap(bitmapQRCode) }
    }
    ThreadUtil.suspendOnBackground {
        val dImage: RequestBuilder<Drawable> = Glide.with(configBuilder.view).asDrawable().load(imageUrl).apply(requestOptions)
        val image = configBuilder.view.findViewById<ImageView>(R.id.image)
        dImage.syncImageWithTimeout(image)
    }
}

suspend fun downloadImage(
    view: View,
    imageUrl: String,
    isLocalOnly: Boolean
): ImageFileWrapper? = withContext(Dispatchers.IO) {
    try {
        // submit().get() blocks until Glide finishes, which is why this runs on the IO dispatcher.
        val bitmap: Bitmap = Glide.with(view).asBitmap().load(imageUrl).submit().get()
        bitmap.saveBitmapToFile(isLocalOnly)
    } catch (e: Throwable) {
        e.printStackTrace()
        null//Glide下载失败
    }
}
