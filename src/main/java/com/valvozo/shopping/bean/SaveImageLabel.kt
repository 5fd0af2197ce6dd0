/*
 * Function-object singleton: invoking it on a TextView sets that view's fixed label text.
 */
package com.valvozo.shopping.bean

import android.widget.TextView

object SaveImageLabel : (TextView) -> Unit {
    fun setSaveImageLabel(view: TextView) {
        view.text = "保存图片"
    }

    override fun invoke(view: TextView) {
        setSaveImageLabel(view)
    }
}
