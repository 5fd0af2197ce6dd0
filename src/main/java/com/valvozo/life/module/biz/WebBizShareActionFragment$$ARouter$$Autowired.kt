/*
 * Copies imageUrl and decodeText from the fragment's arguments into the WebBizShareActionFragment
 * passed to inject. Each field keeps its current value when the arguments don't supply one.
 */
package com.valvozo.life.module.biz

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the @Autowired fields from the fragment arguments
class `WebBizShareActionFragment$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WebBizShareActionFragment
        // Bundle.getString with a default returns the current value when the key is missing or
        // maps to null. The elvis is reached only when the fragment has no arguments at all.
        substitute.imageUrl = substitute.arguments?.getString("imageUrl", substitute.imageUrl) ?: substitute.imageUrl
        substitute.decodeText = substitute.arguments?.getString("decodeText", substitute.decodeText) ?: substitute.decodeText
    }
}
