/*
 * Registers an immersion service with ARouter; its init only passes the context on to the
 * ImmersionProvider default.
 */
package com.fenvevan.yangpijuan.android.service.immersion

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.provider.ImmersionProvider

@Route(path = "/business/service/immersion")
class YpjImmersionService : ImmersionProvider{
    override fun init(context: Context?) {
        super.init(context)
    }
}
