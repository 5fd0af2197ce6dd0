/*
 * Generates the code image for shareUrl off the main thread and loads it into a single view,
 * returning whether that load completed within the timeout.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.valvozo.shareUrl
import com.scwang.smartrefresh.layout.util.SmartUtil
import com.valvozo.util.genDRCodeImg
import com.valvozo.util.syncImageWithTimeout
import com.zx.common.utils.DEFAULT_IO_DISPATCHER
import kotlinx.coroutines.withContext

suspend fun decodeSharePageImage(image: ImageView): Boolean {
    return Glide.with(image).load(withContext(DEFAULT_IO_DISPATCHER) {
        // The width and height are the view's measured pixels converted to dp, so calling this
        // before layout gives zero sizes.
        genDRCodeImg(shareUrl, SmartUtil.px2dp(image.measuredWidth), SmartUtil.px2dp(image.measuredHeight))
    }).syncImageWithTimeout(image)
}
