/*
 * Shares a list of image strings to the WxFriend provider in one call. It reports true to complete
 * only when the provider's state is Completed.
 */
package com.fenvevan.yangpijuan.android

import com.valvozo.business.Business
import com.valvozo.business.provider.Share

object ShareImages {

    fun shareImages(images: List<String>, complete: (Boolean)->Unit) {
        // An empty list returns at once and never invokes complete.
        if (images.isEmpty()) {
            return
        }
        val wxFriendShareProvider = Business.wxFriendShareProvider(Share.Type.WxFriend)
       return wxFriendShareProvider.shareImagesWithText(
            images= images.map { Share.Image(null, it, null, null) }, text = Share.Text("", ""), callback = {
                complete.invoke(it == Share.State.Completed)
            }
        )
    }
}
