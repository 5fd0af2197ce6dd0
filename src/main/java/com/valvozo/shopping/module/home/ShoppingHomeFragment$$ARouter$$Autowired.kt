/*
 * Copies "currentIndex" from the fragment's arguments into the fragment.
 */
package com.valvozo.shopping.module.home

import com.alibaba.android.arouter.facade.template.ISyringe

class `ShoppingHomeFragment$$ARouter$$Autowired` : ISyringe {
    /**
     * A missing key keeps the field's current value.
     */
    override fun inject(target: Any?) {
        val substitute = target as ShoppingHomeFragment
        // A fragment without arguments keeps all its defaults.
        val arguments = substitute.arguments ?: return
        substitute.currentIndex = arguments.getInt("currentIndex", substitute.currentIndex)
    }
}
