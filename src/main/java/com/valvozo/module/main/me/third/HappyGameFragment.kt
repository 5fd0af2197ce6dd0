/*
 * Routed fragment whose only behavior in this class is registering the JumpToThirdActivity
 * interceptor in its constructor, before any lifecycle callback runs.
 */
package com.valvozo.module.main.me.third

import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.module.base.JumpToThirdActivity
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors

@Route(
    name = "过渡页，跳转到第三方游戏",
    path = "/valvozo/module/main/me/framgent/third/game/bridge"
)
class HappyGameFragment : ValvozoBaseFragment() {

    init {
        registerInterceptors(JumpToThirdActivity.INSTANCE)
    }

}
