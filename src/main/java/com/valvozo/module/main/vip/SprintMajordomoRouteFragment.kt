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
@Route(name = "冲刺总监活动跳转路由", path = "/valvozo/sprint_majordomo")
class SprintMajordomoRouteFragment : BusinessActionFragment<Unit>() {
    override suspend fun runAction() {
        LiveEventBus.get("EVENT_RELOAD_USER_INFO", Long::class.javaObjectType).post(10L)
        with(ApiInterface) {
            // The VIP page needs user info, memberLevel 2, sprintLevel 2 and sprintStatus 1.
            // Anything else, including a null sprintLevel or sprintStatus, goes to the
            // introduction.
            if (!ExtensionsUtils.isNotNull(userDetailInfo) || userDetailInfo!!.memberLevel != 2 || userDetailInfo!!.sprintLevel != 2 || userDetailInfo!!.sprintStatus != 1) {
                Business.go("/shopping/sprint_introduce") {
                    // Type 2 marks this route, against 1 in the sibling route.
                    it.putArg("type", 2)
                }
            } else {
                Business.go("/shopping/sprint_vip") {
                    it.putArg("type", 2)
                }
            }
        }
        finish()
    }
}
