/*
 * The bind-mode SMS page, opened by route with the session that the phone number is bound to.
 */
package com.fenvevan.yangpijuan.android.module.login.sms

import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/extra/module/login/sms/bind")
class SmsBindFragment : SmsBindOrLoginFragment(true) {

    /** the session the phone number is bound to */
    @JvmField
    @Autowired(name = "sessionId")
    @Keep
    var sessionId: String = ""

    /**
     * Passes the routed sessionId to the base page, which hands it to the view model in
     * onViewCreated.
     */
    override val sessionToken: String
        get() = sessionId
}
