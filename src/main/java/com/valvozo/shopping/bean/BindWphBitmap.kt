/*
 * Binds a goods card's images: when jumpUrl is set, genDRCodeImg builds a bitmap at the view's
 * size, and a non-null result becomes the ImageView's image; the goods image is then loaded into
 * featured through suspendOnBackground.
 */
package com.valvozo.shopping.bean

import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.valvozo.business.Business
import com.zx.common.utils.ViewBitmapConfigBuilder
import com.zx.common.utils.DimensionUnit
import com.zx.common.utils.suspendOnBackground

suspend fun GoodsBean.bindWphBitmap(
    jumpBean: ImageView,
    featured: ViewBitmapConfigBuilder,
    goods: GoodsBean,
    options: RequestOptions
) {
    val url = jumpUrl
    if (!url.isNullOrEmpty()) {
        // Measured sizes are zero until the view has been measured, so this should run after
        // layout.
        val width = DimensionUnit.PX.toDip(jumpBean.measuredWidth, jumpBean.context)
        val height = DimensionUnit.PX.toDip(jumpBean.measuredHeight, jumpBean.context)
        Business.methods.genDRCodeImg(
            jumpUrl,
            width,
            height,
            0
        )?.let(jumpBean::setImageBitmap)
    }
    suspendOnBackground { featured.loadWphImage(goods, options) }
}
