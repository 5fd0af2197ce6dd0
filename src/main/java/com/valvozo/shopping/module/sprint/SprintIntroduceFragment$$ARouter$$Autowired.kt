/*
 * Copies the int argument "type" from the fragment's arguments into SprintIntroduceFragment.type
 * when the router injects this fragment.
 */
package com.valvozo.shopping.module.sprint

import com.alibaba.android.arouter.facade.template.ISyringe

class `SprintIntroduceFragment$$ARouter$$Autowired` : ISyringe {
    /**
     * A missing key keeps the field's current value.
     */
    override fun inject(target: Any?) {
        // The cast throws if target is null or is not a SprintIntroduceFragment.
        val substitute = target as SprintIntroduceFragment
        val arguments = substitute.arguments ?: return
        substitute.type = arguments.getInt("type", substitute.type)
    }
}
