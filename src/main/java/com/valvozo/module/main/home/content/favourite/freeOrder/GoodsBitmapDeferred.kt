/*
 * Launches buildGoodsImage as a child coroutine of the receiver scope so callers can await the
 * saved image later.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import com.valvozo.business.util.ImageFileWrapper
import com.valvozo.dto.FreeOrderGoodsDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal fun CoroutineScope.getListBitmapDeferredAsync(
    isForShare: Boolean,
    orderId: String,
    data: List<FreeOrderGoodsDto>
): Deferred<ImageFileWrapper?> = async {
    // Cancelling the scope cancels this build.
    buildGoodsImage(isForShare, data, orderId)
}
