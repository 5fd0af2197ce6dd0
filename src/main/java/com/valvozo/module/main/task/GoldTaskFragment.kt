/*
 * A routed fragment with no logic of its own; construction registers JumpToGoldTask.INSTANCE as an
 * interceptor through registerInterceptors.
 */
package com.valvozo.module.main.task

import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.module.base.JumpToGoldTask
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors

@Route(
    name = "过渡页，跳转到金币任务H5页面",
    path = "/task/gold"
)
class GoldTaskFragment : ValvozoBaseFragment() {
    init {
        registerInterceptors(JumpToGoldTask.INSTANCE)
    }
}
