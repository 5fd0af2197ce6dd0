/*
 * Opens the share bottom dialog for one goods item; coroutineScope waits until the image render
 * for the chosen flag finishes.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import com.valvozo.dto.FreeOrderGoodsDto
import com.zx.common.base.BaseFragment
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun shareGoodsAsyncBlock(fragment: BaseFragment, dto: FreeOrderGoodsDto) {
    Share.showShareBottomDialog(fragment) { flag ->
         coroutineScope { async { shareGoodsBitmapImage(flag, dto) } }
    }
}
