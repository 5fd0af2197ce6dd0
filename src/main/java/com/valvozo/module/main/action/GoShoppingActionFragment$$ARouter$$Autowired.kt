/*
 * Copies the routed arguments "platform", "id" and "TBForceUseId" into the fields of a
 * GoShoppingActionFragment.
 */
package com.valvozo.module.main.action

import com.alibaba.android.arouter.facade.template.ISyringe

class `GoShoppingActionFragment$$ARouter$$Autowired` : ISyringe {
    /**
     * A missing key keeps the field's current value.
     */
    override fun inject(target: Any?) {
        val substitute = target as GoShoppingActionFragment
        // Without an arguments bundle, all fields stay as they are.
        val arguments = substitute.arguments ?: return
        substitute.platform = arguments.getString("platform", substitute.platform)
        substitute.id = arguments.getString("id", substitute.id)
        // The key here is "TBForceUseId", not the field name.
        substitute.forceUseId = arguments.getBoolean("TBForceUseId", substitute.forceUseId)
    }
}
