/*
 * Adapts the View receiver to Share.checkSharePageLayoutEnabled, which buildGoodsImage uses as its
 * ready check.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import android.view.View
import com.valvozo.dto.FreeOrderGoodsDto

internal suspend fun View.checkSharePageLayout(data: List<FreeOrderGoodsDto>): Boolean = Share.checkSharePageLayoutEnabled(
    this,
    data
)
