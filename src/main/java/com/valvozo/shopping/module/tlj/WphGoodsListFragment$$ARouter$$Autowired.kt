/*
 * Copies the "rule" argument into a WphGoodsListFragment's rule field during ARouter injection,
 * keeping the current value when the key is absent; the fragment's arguments must be set, or !!
 * throws.
 */
package com.valvozo.shopping.module.tlj

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the @Autowired fields from the fragment arguments
class `WphGoodsListFragment$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WphGoodsListFragment
        substitute.rule =
            substitute.arguments!!.getString("rule", substitute.rule)
    }
}
