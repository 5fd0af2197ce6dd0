/*
 * Shares the first image string with the given text, used for both Share.Text fields, through the
 * WxMoment provider. It reports true only on a Completed state.
 */
package com.fenvevan.yangpijuan.android

import com.valvozo.business.Business
import com.valvozo.business.provider.Share

object ShareTextWithImage {

    fun shareTextWithImage(images: List<String>, text: String, complete: (Boolean)->Unit) {
        // An empty list returns without invoking complete, and images after the first are ignored.
        if (images.isEmpty()) {
            return
        }
        val wxFriendShareProvider = Business.wxMomentProvider(Share.Type.WxMoment)
        val url = images[0]
        return wxFriendShareProvider.shareImage(
            Share.Image(Share.Text(text, text), url, null, null), callback = {
                complete.invoke(it == Share.State.Completed)
            }
        )
    }
}
