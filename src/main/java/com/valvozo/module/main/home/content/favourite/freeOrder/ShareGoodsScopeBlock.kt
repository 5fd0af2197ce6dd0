/*
 * Launches the goods share flow as a child async job of the receiving scope, without awaiting it.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import com.valvozo.dto.FreeOrderGoodsDto
import com.zx.common.base.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.shareGoodsScopeBlock(fragment: BaseFragment, dto: FreeOrderGoodsDto) {
    async { shareGoodsAsyncBlock(fragment, dto) }.start()
}
