package com.valvozo.bridge.taobao

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the @Autowired fields from the intent extras
class `TaobaoAuthorizeActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TaobaoAuthorizeActivity
        // Without extras or the key, the field keeps its current value, "" by default.
        substitute.url = substitute.intent.extras?.getString("url", substitute.url) ?: substitute.url
        substitute.appKey = substitute.intent.extras?.getString("appkey", substitute.appKey) ?: substitute.appKey
        substitute.pid = substitute.intent.extras?.getString("pid", substitute.pid) ?: substitute.pid
    }
}
