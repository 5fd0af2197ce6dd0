/*
 * Function-object singleton: invoking it on a TextView sets that view's fixed label text.
 */
package com.valvozo.shopping.bean

import android.widget.TextView

object ShareImageLabel : (TextView) -> Unit {
    fun setShareImageLabel(view: TextView) {
        view.text = "分享图片"
    }

    override fun invoke(view: TextView) {
        setShareImageLabel(view)
    }
}
