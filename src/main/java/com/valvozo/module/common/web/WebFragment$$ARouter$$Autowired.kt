package com.valvozo.module.common.web

import com.alibaba.android.arouter.facade.template.ISyringe

class `WebFragment$$ARouter$$Autowired` : ISyringe {
    /**
     * A missing argument keeps the field's default (no url, empty title, way 0, no forced finish).
     */
    override fun inject(target: Any) {
        val substitute = target as WebFragment
        val arguments = substitute.arguments ?: return
        substitute.url = arguments.getString("url", substitute.url)
        substitute.mTitle = arguments.getString("title", substitute.mTitle)
        substitute.openOtherPageWay = arguments.getInt("openOtherPageWay", substitute.openOtherPageWay)
        substitute.backFinishForce = arguments.getBoolean("backFinishForce", substitute.backFinishForce)
    }
}
