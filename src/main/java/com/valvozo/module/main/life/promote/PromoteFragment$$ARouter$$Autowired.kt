/*
 * Copies the "platform", "qrcode" and "title" arguments of a PromoteFragment into its fields when
 * ARouter injects it.
 */
package com.valvozo.module.main.life.promote

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the class name of the target plus "$$ARouter$$Autowired"
class `PromoteFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: PromoteFragment = target as PromoteFragment
        // The fragment must have an arguments Bundle, or the !! throws. Each field's current value
        // is the default, so a missing key keeps it; platform, for example, stays
        // Platform.ELM.code.
        substitute.platform = substitute.getArguments()!!.getString("platform", substitute.platform)
        substitute.qrcode = substitute.getArguments()!!.getString("qrcode", substitute.qrcode)
        substitute.title = substitute.getArguments()!!.getString("title", substitute.title)
    }
}
