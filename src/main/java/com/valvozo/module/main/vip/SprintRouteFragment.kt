/*
 * Sends the user to the sprint VIP page or to the sprint introduction page, with type 1 either
 * way, depending on ApiInterface.userDetailInfo. The fragment then finishes.
 */
package com.valvozo.module.main.vip

import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessActionFragment
import com.valvozo.common.ApiInterface
import com.zx.common.utils.ExtensionsUtils

/**
 * 分发至 会员页 / 会员入口
 */
@Route(name = "冲刺团长活动跳转路由", path = "/valvozo/sprint_route")
class SprintRouteFragment : BusinessActionFragment<Unit>() {
    override suspend fun runAction() {
        // Posts a reload event with value 10. The check below reads whatever userDetailInfo holds
        // when it runs.
        LiveEventBus.get("EVENT_RELOAD_USER_INFO", Long::class.javaObjectType).post(10L)
        with(ApiInterface) {
            // Only level 2 members with sprintLevel at most 1 reach the VIP page. A null
            // sprintLevel goes to the introduction page.
            if (!ExtensionsUtils.isNotNull(userDetailInfo) || userDetailInfo!!.memberLevel != 2 || userDetailInfo!!.sprintLevel.let { it == null || it > 1 }) {
                Business.go("/shopping/sprint_introduce") {
                    it.putArg("type", 1)
                }
            } else {
                Business.go("/shopping/sprint_vip") {
                    it.putArg("type", 1)
                }
            }
        }
        // Called after either branch has dispatched, so this fragment only routes.
        finish()
    }
}
