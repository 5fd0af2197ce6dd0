/*
 * Function-object singleton: invoking it on a TextView sets that view's fixed label text.
 */
package com.valvozo.shopping.bean

import android.widget.TextView

object MomentsLabel : (TextView) -> Unit {
    fun setMomentsLabel(view: TextView) {
        view.text = "朋友圈"
    }

    override fun invoke(view: TextView) {
        setMomentsLabel(view)
    }
}
