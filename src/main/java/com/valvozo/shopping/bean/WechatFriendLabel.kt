/*
 * Function-object singleton: invoking it on a TextView sets that view's fixed label text.
 */
package com.valvozo.shopping.bean

import android.widget.TextView

object WechatFriendLabel : (TextView) -> Unit {
    fun setWechatFriendLabel(view: TextView) {
        view.text = "微信好友"
    }

    override fun invoke(view: TextView) {
        setWechatFriendLabel(view)
    }
}
