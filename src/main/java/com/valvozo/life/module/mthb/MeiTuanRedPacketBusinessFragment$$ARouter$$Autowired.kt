/*
 * Copies the cardId argument into the MeiTuanRedPacketBusinessFragment when inject is called.
 */
package com.valvozo.life.module.mthb

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the @Autowired fields from the fragment arguments
class `MeiTuanRedPacketBusinessFragment$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MeiTuanRedPacketBusinessFragment
        // There is no elvis here. When the fragment has no arguments, the safe call yields null
        // and cardId is set to null.
        substitute.cardId = substitute.arguments?.getString("cardId", substitute.cardId)
    }
}
