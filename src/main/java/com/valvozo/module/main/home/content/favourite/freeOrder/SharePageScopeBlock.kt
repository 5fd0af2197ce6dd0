/*
 * Launches the page share flow for content and goods list as a child async job of the receiving
 * scope, not awaited here.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import com.valvozo.dto.FreeOrderGoodsDto
import com.zx.common.base.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.sharePageScopeBlock(fragment: BaseFragment, content: String, list: List<FreeOrderGoodsDto>) {
    async { sharePageAsyncBlock(fragment, content, list) }.start()
}
