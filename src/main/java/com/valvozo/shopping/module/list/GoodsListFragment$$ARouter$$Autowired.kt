/*
 * Copies the name, type, platform and "is9.9" flag from the fragment's arguments into the
 * fragment.
 */
package com.valvozo.shopping.module.list

import com.alibaba.android.arouter.facade.template.ISyringe

class `GoodsListFragment$$ARouter$$Autowired` : ISyringe {
    /**
     * A missing key keeps the field's current value.
     */
    override fun inject(target: Any?) {
        val substitute = target as GoodsListFragment
        // Without an arguments bundle nothing is changed.
        val arguments = substitute.arguments ?: return
        substitute.name = arguments.getString("name", substitute.name)
        // A null type falls back to 0 as the default, so a missing key then sets it to 0.
        substitute.type = arguments.getInt("type", substitute.type ?: 0)
        substitute.platform = arguments.getString("platform", substitute.platform)
        // The key contains a dot; a null field falls back to false.
        substitute.is9 = arguments.getBoolean("is9.9", substitute.is9 ?: false)
    }
}
