package com.valvozo.module.main.home.content.favourite.freeOrder

import android.graphics.Bitmap
import com.valvozo.R
import com.valvozo.business.util.ImageFileWrapper
import com.valvozo.business.util.saveBitmapToFile
import com.valvozo.dto.FreeOrderGoodsDto
import com.zx.common.utils.ViewToBitmap

// Renders the goods share layout to a bitmap and stores it as an image file keyed by the hashed goods id.
internal suspend fun shareGoodsBitmapImage(flag: Boolean, dto: FreeOrderGoodsDto): ImageFileWrapper? {
    val shareGoodsBitmap: Bitmap = ViewToBitmap.inflateToBitmap(R.layout.valvozo_layout_free_order_share_goods) {
         shareGoodsViewCheck(it, dto)
    } ?: return null
    // flag is the dialog's choice, passed through unchanged to the save.
    return shareGoodsBitmap.saveBitmapToFile(flag) {
        shareGoodsMd5Key(dto)
    }
}
