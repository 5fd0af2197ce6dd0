/*
 * Shares a material view's images through the WxFriend share provider, then calls copyShareText
 * and shows a copied-text toast, all while a loading indicator is shown.
 */
package com.valvozo.epoxy.view.operation

import android.content.DialogInterface
import com.valvozo.business.Business
import com.valvozo.business.provider.Share
import com.valvozo.util.downloadImageWithin
import com.zx.common.utils.ToastUtil

suspend fun DefaultMaterialWithPicView.copyShareText(
    dialog: DialogInterface
) {
    dialog.dismiss()
    Business.showLoading(this)
    // A single image goes to shareImage alone, using only the first mapped result; if
    // decodeAndSaveImage returns null at the QR index, nothing is shared.
    if (images.size == 1) {
        images.flatMapIndexed { index, s ->
            if (index == qrCodeIndex) {
                decodeAndSaveImage(s, false)?.let {
                    listOf(
                        Share.Image.fromWrapper(it)
                    )
                }.orEmpty()
            } else {
                listOf(Share.Image(Share.Text("", tvDes.text.toString()), null, null, s))
            }
        }.firstOrNull()?.let { Business.wxFriendShareProvider(Share.Type.WxFriend).shareImage(it) }
    } else {
        Business.wxFriendShareProvider(Share.Type.WxFriend).shareImagesWithText(
            images.flatMapIndexed { index, s ->
                if (index == qrCodeIndex) {
                    // With several images, all are shared together with the description text, and
                    // any image that comes back null is left out.
                    decodeAndSaveImage(s, true)
                } else {
                    downloadImageWithin(s, encryption = true)
                }?.let {
                    listOf(
                        Share.Image.fromWrapper(it)
                    )
                }.orEmpty()
            }, Share.Text("", tvDes.text.toString())
        )
    }
    copyShareText()
    ToastUtil.showToast("文案已复制，可直接粘贴使用！")
    // hideLoading runs only when nothing above throws.
    Business.hideLoading(this)
}
