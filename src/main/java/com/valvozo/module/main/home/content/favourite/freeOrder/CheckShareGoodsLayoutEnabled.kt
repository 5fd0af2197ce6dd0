/*
 * Fills the goods share layout by loading the goods image and a generated code image for shareUrl
 * at the same time, and reports whether both images were shown in time.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.valvozo.dto.FreeOrderGoodsDto
import com.valvozo.shareUrl
import com.scwang.smartrefresh.layout.util.SmartUtil
import com.valvozo.util.genDRCodeImg
import com.valvozo.util.syncImageWithTimeout
import com.zx.common.utils.DEFAULT_IO_DISPATCHER
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun checkShareGoodsLayoutEnabled(image: ImageView, goods: FreeOrderGoodsDto, imageDecode: ImageView) = coroutineScope {
    // 商品图片
    val imageDeferred = async {
        Glide.with(image).load(goods.img).syncImageWithTimeout(image)
    }
    // 二维码
    val decodeDeferred = async {
        Glide.with(image).load(withContext(DEFAULT_IO_DISPATCHER) {
            // The size comes from imageDecode's measured pixels converted to dp, so that view must
            // already be measured, or both values are zero.
            genDRCodeImg(shareUrl, SmartUtil.px2dp(imageDecode.measuredWidth), SmartUtil.px2dp(imageDecode.measuredHeight))
        }).syncImageWithTimeout(imageDecode)
    }

    // The && can skip awaiting the second result, but coroutineScope still waits for both loads to
    // finish, and a failure in either one cancels the other.
    imageDeferred.await() && decodeDeferred.await()
}
