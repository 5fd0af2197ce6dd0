/*
 * Routed fragment with no content of its own; its init registers the nullable-login factory first,
 * then VpInterceptFactory, which requests the page link.
 */
package com.valvozo.module.main.home.vp

import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.module.base.NullableLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors

@Route(name = "唯品会业务", path = "/valvozo/module/main/shop/fragment/wph")
class VpFragment : ValvozoBaseFragment() {
    init {
        // 未登录兜底
        registerInterceptors(NullableLoginInterceptFactory.INSTANCE)
        // 请求链接
        registerInterceptors(VpInterceptFactory)
    }
}
