/*
 * The login-mode SMS page, which submits only after the agreement flag that the route carries in
 * has been accepted.
 */
package com.fenvevan.yangpijuan.android.module.login.sms

import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/extra/module/login/sms/login")
class SmsLoginFragment : SmsBindOrLoginFragment(false) {

    /** 协议是否勾选 (carried over from the login page) */
    @JvmField
    @Autowired(name = "agree")
    @Keep
    var agree: Boolean = false

    override fun canSubmit(): Boolean {
        // Without the agreement, the user is asked to accept the terms and the submit is dropped.
        if (!agree) toast("请阅读并同意 用户服务协议 和 隐私政策")
        return agree
    }
}
