/*
 * Starts the list share image build for a flag, content and goods list, returning a Deferred the
 * caller may await.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import com.valvozo.business.util.ImageFileWrapper
import com.valvozo.dto.FreeOrderGoodsDto
import kotlinx.coroutines.Deferred

internal suspend fun invokeWithFlag(flag: Boolean, content: String, list: List<FreeOrderGoodsDto>): Deferred<ImageFileWrapper?> {
    return Share.getListBitmapDeferredAsync(flag, content, list)
}
