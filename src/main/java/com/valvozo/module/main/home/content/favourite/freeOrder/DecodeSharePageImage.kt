package com.valvozo.module.main.home.content.favourite.freeOrder

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.valvozo.shareUrl
import com.valvozo.util.awaitGlideLoad
import com.valvozo.util.createShareQrBitmap
import com.zx.common.utils.DEFAULT_IO_DISPATCHER
import kotlinx.coroutines.withContext

/**
 * Builds the QR bitmap off the main thread at the view's measured size; call after layout.
 */
suspend fun decodeSharePageImage(image: ImageView): Boolean {
    return Glide.with(image).load(withContext(DEFAULT_IO_DISPATCHER) {
        createShareQrBitmap(shareUrl, image.measuredWidth, image.measuredHeight)
    }).awaitGlideLoad(image)
}
