/*
 * Hands an inflated share layout and goods item to Share's enablement check.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import android.view.View
import com.valvozo.dto.FreeOrderGoodsDto

internal suspend fun shareGoodsViewCheck(view: View, dto: FreeOrderGoodsDto): Boolean = Share.checkShareGoodsLayoutEnabled(view, dto)
