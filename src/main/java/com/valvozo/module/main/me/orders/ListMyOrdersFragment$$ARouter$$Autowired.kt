/*
 * Fills a ListMyOrdersFragment's type, platform, start time and end time from its arguments
 * bundle.
 */
package com.valvozo.module.main.me.orders

import com.alibaba.android.arouter.facade.template.ISyringe

class `ListMyOrdersFragment$$ARouter$$Autowired` : ISyringe {
    /**
     * A missing key keeps the field's current value.
     */
    override fun inject(target: Any?) {
        val substitute = target as ListMyOrdersFragment
        val arguments = substitute.arguments ?: return
        // If the key is missing while type is still null, type becomes 1; a non-null type is kept
        // instead.
        substitute.type = arguments.getInt("type", substitute.type ?: 1)
        substitute.platform = arguments.getString("platform", substitute.platform)
        substitute.startTime = arguments.getString("startTime", substitute.startTime)
        substitute.endTime = arguments.getString("endTime", substitute.endTime)
    }
}
