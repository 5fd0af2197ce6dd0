/*
 * Sets a TextView's text to the fixed WeChat-friend label; invoke forwards to setWechatFriendText.
 */
package com.valvozo.shopping.module.hCommission

import android.widget.TextView

object WechatFriendTextSetter : (TextView) -> Unit {
    fun setWechatFriendText(textView: TextView) {
        textView.text = "微信好友"
    }

    override fun invoke(textView: TextView) = setWechatFriendText(textView)
}
