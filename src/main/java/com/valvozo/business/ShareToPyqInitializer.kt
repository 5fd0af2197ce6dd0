/*
 * Hands the share dialog's setup to the holder through invokeOnView, passing every argument
 * unchanged to bindShareCallbacks.
 */
package com.valvozo.business

import com.valvozo.business.util.Dialog

private suspend fun shareToPyqInitializer(
    holder: Dialog.DefaultStyleDialogHolder,
    callback: ShareCallbackInternal,
    goodsId: String,
    platform: Platform,
    imageUrls: List<String>,
    text: String
) {
    holder.invokeOnView {
        bindShareCallbacks(holder, callback, goodsId, platform, imageUrls, text)
    }
}
