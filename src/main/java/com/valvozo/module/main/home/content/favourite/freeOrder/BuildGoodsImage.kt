package com.valvozo.module.main.home.content.favourite.freeOrder

import com.valvozo.R
import com.valvozo.business.util.ImageFileWrapper
import com.valvozo.business.util.saveBitmapToFile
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
        prepare = { it.bindItemVisibility(data) },
        ready = { it.checkSharePageLayout(data) }
    )?.saveBitmapToFile(
        isForShare,
        name = { encodeId(orderId) }
    )
