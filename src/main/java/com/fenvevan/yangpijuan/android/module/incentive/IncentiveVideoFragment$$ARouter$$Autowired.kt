/*
 * Copies the event, type and scene strings from an IncentiveVideoFragment's arguments into its
 * fields, and keeps a field's current value when its key is absent.
 */
package com.fenvevan.yangpijuan.android.module.incentive

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the @Autowired fields from the fragment arguments
class `IncentiveVideoFragment$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as IncentiveVideoFragment
        // With no arguments bundle, the safe call yields null, so the field is set to null instead
        // of being kept.
        substitute.event = substitute.arguments?.getString("event", substitute.event)
        substitute.type = substitute.arguments?.getString("type", substitute.type)
        substitute.scene = substitute.arguments?.getString("scene", substitute.scene)
    }
}
