/*
 * Shares one bitmap, which may be null, through the WxFriend share provider. Only the bitmap slot
 * of Share.Image is filled, and no result is reported back.
 */
package com.fenvevan.yangpijuan.android

import android.graphics.Bitmap
import com.valvozo.business.Business
import com.valvozo.business.provider.Share

object ShareBitmapToWx {

    fun shareBitmapToWx(bitmap: Bitmap?) {

        val wxFriendShareProvider = Business.wxFriendShareProvider(Share.Type.WxFriend)

        wxFriendShareProvider.shareImage(
            Share.Image(
                null, null, bitmap, null
            )
        )
    }
}
