/*
 * Copies the goods id, session id and skip-confirmation flag from an ActiveFragment's arguments
 * bundle into its fields.
 */
package com.valvozo.module.main.me.active

import com.alibaba.android.arouter.facade.template.ISyringe

class `ActiveFragment$$ARouter$$Autowired` : ISyringe {
    /**
     * A missing key keeps the field's current value.
     */
    override fun inject(target: Any?) {
        val substitute = target as ActiveFragment
        // With no arguments bundle at all, every field stays as it was.
        val arguments = substitute.arguments ?: return
        substitute.goodsId = arguments.getString("goods_id", substitute.goodsId)
        substitute.sessionId = arguments.getString("sessionId", substitute.sessionId)
        substitute.confirmSkip = arguments.getBoolean("confirmSkip", substitute.confirmSkip)
    }
}
