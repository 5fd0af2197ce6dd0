/*
 * Fills an OperationArticleFragment's url, title, description and image fields from its arguments
 * bundle.
 */
package com.valvozo.module.main.operation

import com.alibaba.android.arouter.facade.template.ISyringe

class `OperationArticleFragment$$ARouter$$Autowired` : ISyringe {
    /**
     * A missing argument keeps the field's default (empty address, title, description and image).
     */
    override fun inject(target: Any) {
        val substitute = target as OperationArticleFragment
        // With no arguments bundle, the fields keep their defaults.
        val arguments = substitute.arguments ?: return
        substitute.url = arguments.getString("url", substitute.url)
        substitute.mTitle = arguments.getString("title", substitute.mTitle)
        substitute.desc = arguments.getString("desc", substitute.desc)
        substitute.image = arguments.getString("imageUrl", substitute.image)
    }
}
