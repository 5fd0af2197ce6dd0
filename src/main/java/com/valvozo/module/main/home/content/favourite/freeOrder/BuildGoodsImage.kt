package com.valvozo.module.main.home.content.favourite.freeOrder

import com.valvozo.R
import com.valvozo.business.util.ImageFileWrapper
import com.valvozo.business.util.saveBitmap
import com.valvozo.dto.FreeOrderGoodsDto
import com.zx.common.utils.ViewToBitmap
import kotlinx.coroutines.CoroutineScope

// Renders the share page layout to a bitmap and saves it; null when rendering fails.
internal suspend fun CoroutineScope.buildGoodsImage(
    isForShare: Boolean,
    data: List<FreeOrderGoodsDto>,
    orderId: String
): ImageFileWrapper? =
    ViewToBitmap.inflateToBitmap(
        R.layout.valvozo_layout_free_order_share_page,
        onBind = { it.bindItemVisibility(data) },
        onCheck = { it.checkSharePageLayout(data) }
    )?.saveBitmap(
        isForShare = isForShare,
        pathPrefix = { encodeId(orderId) }
    )
