/*
 * Lets a single goods item request its share image deferred through Share.getBitmapDeferredAsync,
 * passing itself as the data.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import com.valvozo.business.util.ImageFileWrapper
import com.valvozo.dto.FreeOrderGoodsDto
import kotlinx.coroutines.Deferred

internal suspend fun FreeOrderGoodsDto.invokeForFlag(isForShare: Boolean): Deferred<ImageFileWrapper?> =
    Share.getBitmapDeferredAsync(isForShare, this)
