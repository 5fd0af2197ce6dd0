/*
 * Copies route arguments into a SearchFragment. Four keys are read from the fragment's arguments
 * Bundle, and a field keeps its current value when its key is absent or maps to null. The
 * arguments must be non-null, since each read uses !!.
 */
package com.valvozo.shopping.module.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        this.serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SearchFragment

        substitute.platform = substitute.arguments!!.getString("platform", substitute.platform)

        substitute.keyword = substitute.arguments!!.getString("keyword", substitute.keyword)

        substitute.hint = substitute.arguments!!.getString("hint", substitute.hint)

        substitute.goodsId = substitute.arguments!!.getString("id", substitute.goodsId)
    }
}
