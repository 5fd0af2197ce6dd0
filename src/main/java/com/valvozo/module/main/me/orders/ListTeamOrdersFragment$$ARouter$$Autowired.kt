/*
 * Fills a ListTeamOrdersFragment's type, platform, start time and end time from its arguments
 * bundle.
 */
package com.valvozo.module.main.me.orders

import com.alibaba.android.arouter.facade.template.ISyringe

class `ListTeamOrdersFragment$$ARouter$$Autowired` : ISyringe {
    /**
     * A missing key keeps the field's current value.
     */
    override fun inject(target: Any?) {
        val substitute = target as ListTeamOrdersFragment
        val arguments = substitute.arguments ?: return
        // If the key is missing while type is still null, type becomes 8; a non-null type is kept
        // instead.
        substitute.type = arguments.getInt("type", substitute.type ?: 8)
        substitute.platform = arguments.getString("platform", substitute.platform)
        substitute.startTime = arguments.getString("startTime", substitute.startTime)
        substitute.endTime = arguments.getString("endTime", substitute.endTime)
    }
}
