/*
 * Routed single-image viewer built on SingleImageFragment, with Interceptor.INSTANCE registered at
 * construction.
 */
package com.valvozo.module.main.me.help

import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.module.base.registerInterceptors
import com.valvozo.module.common.Interceptor
import com.valvozo.module.common.SingleImageFragment

@Route(path = "/valvozo/module/main/me/fragment/image", name = "单张图片查看页")
class ImageFragment : SingleImageFragment() {
    init {
        registerInterceptors(Interceptor.INSTANCE)
    }
}
