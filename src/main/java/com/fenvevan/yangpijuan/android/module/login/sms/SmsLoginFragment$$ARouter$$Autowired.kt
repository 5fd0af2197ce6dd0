/*
 * Sets SmsLoginFragment.agree from the boolean "agree" argument.
 */
package com.fenvevan.yangpijuan.android.module.login.sms

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the @Autowired fields from the fragment arguments
class `SmsLoginFragment$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SmsLoginFragment
        // A missing key and a missing arguments bundle both leave agree as it was, which is false
        // unless it was set earlier.
        substitute.agree = substitute.arguments?.getBoolean("agree", substitute.agree) ?: substitute.agree
    }
}
