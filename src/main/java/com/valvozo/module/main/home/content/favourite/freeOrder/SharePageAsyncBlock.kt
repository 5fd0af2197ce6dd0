/*
 * Opens the share bottom dialog for a page of goods, building the list image with the chosen flag.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import com.valvozo.dto.FreeOrderGoodsDto
import com.zx.common.base.BaseFragment

internal suspend fun sharePageAsyncBlock(fragment: BaseFragment, content: String, list: List<FreeOrderGoodsDto>) {
    Share.showShareBottomDialog(fragment) { flag ->
         invokeWithFlag(flag, content, list)
    }
}
