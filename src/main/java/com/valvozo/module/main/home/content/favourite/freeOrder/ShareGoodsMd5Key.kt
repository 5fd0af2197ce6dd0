/*
 * Derives a goods item's image file key by MD5-encoding its id.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import com.valvozo.dto.FreeOrderGoodsDto
import com.zx.common.utils.MD5Utils

internal fun shareGoodsMd5Key(dto: FreeOrderGoodsDto): String = MD5Utils.encode(dto.id)
