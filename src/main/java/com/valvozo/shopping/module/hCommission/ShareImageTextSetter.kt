/*
 * Sets a TextView's text to the fixed share-image label; invoke just forwards to
 * setShareImageText.
 */
package com.valvozo.shopping.module.hCommission

import android.widget.TextView

object ShareImageTextSetter : (TextView) -> Unit {
    fun setShareImageText(textView: TextView) {
        textView.text = "分享图片"
    }

    override fun invoke(textView: TextView) = setShareImageText(textView)
}
