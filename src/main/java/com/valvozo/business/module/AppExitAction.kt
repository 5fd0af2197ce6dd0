/*
 * Routed action that closes the app's activities through ActivityStackManager.exit() and then
 * finishes itself once exit() has returned.
 */
package com.valvozo.business.module

import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessActionFragment
import com.zx.common.utils.ActivityStackManager

@Route(path = "/action/exit", name = "退出应用")
class AppExitAction : BusinessActionFragment<Unit>() {

    override suspend fun runAction() {
        ActivityStackManager.exit()
        finish()
    }
}
