/*
 * Copies the "type" and "event" extras of the launching intent into a CmGameAdActivity's
 * same-named fields during ARouter injection; a missing key or a missing extras bundle keeps the
 * field's current value.
 */
package com.fenvevan.yangpijuan.android.ad

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the @Autowired fields from the intent extras
class `CmGameAdActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException when handed any other target type.
        val substitute = target as CmGameAdActivity
        substitute.type = substitute.intent.extras?.getString("type", substitute.type) ?: substitute.type
        substitute.event = substitute.intent.extras?.getString("event", substitute.event) ?: substitute.event
    }
}
