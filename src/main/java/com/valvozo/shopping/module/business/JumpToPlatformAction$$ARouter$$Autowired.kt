/*
 * Copies url, platform and title from a JumpToPlatformAction's arguments Bundle into its fields.
 * When a key is absent, the field keeps its current value as the default.
 */
package com.valvozo.shopping.module.business

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the "$$ARouter$$Autowired" class-name suffix
class `JumpToPlatformAction$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as JumpToPlatformAction
        // If arguments is null, the !! calls throw. A null from getString for url or platform also
        // throws, but title may end up null.
        substitute.url = substitute.arguments?.getString("url", substitute.url)!!
        substitute.platform =
            substitute.arguments?.getString("platform", substitute.platform)!!
        substitute.title = substitute.arguments!!.getString("title", substitute.title)
    }
}
