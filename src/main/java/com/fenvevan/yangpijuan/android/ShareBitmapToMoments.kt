/*
 * Shares one bitmap, which may be null, through the WxMoment share provider. Only the bitmap slot
 * of Share.Image is filled, and no completion callback is passed.
 */
package com.fenvevan.yangpijuan.android

import android.graphics.Bitmap
import com.valvozo.business.Business
import com.valvozo.business.provider.Share

object ShareBitmapToMoments {

    fun shareBitmapToMoments(bitmap: Bitmap?) {
        val wxMomentShareProvider = Business.wxMomentProvider(Share.Type.WxMoment)

        wxMomentShareProvider.shareImage(
            Share.Image(
                null, null, bitmap, null
            )
        )
    }
}
