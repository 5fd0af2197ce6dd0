/*
 * Draw action for the share image: writes the invite code with its fixed prefix, the bean's
 * description and the code bitmap into the captured views.
 */
package com.valvozo.shopping.module.hCommission

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valvozo.shopping.bean.HighCommissionMsgBean

class ShareImageTextUpdater(
    private val textInvite: TextView,
    private val textDesc: TextView,
    private val bean: HighCommissionMsgBean,
    private val imageDecode: ImageView,
    private val bitmap: Bitmap?,
    private val code: String
) : suspend (View) -> Unit {
    override suspend fun invoke(view: View) {
        textInvite.text = "邀请码：${code}"
        textDesc.text = bean.shareDesc
        // A null bitmap is passed through, which clears the image.
        imageDecode.setImageBitmap(bitmap)
    }
}
