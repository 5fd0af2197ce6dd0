/*
 * Routed action on the reboot path that asks ActivityStackManager to restart the app and then ends
 * itself with finish().
 */
package com.valvozo.business.module

import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessActionFragment
import com.zx.common.utils.ActivityStackManager

@Route(path = "/action/reboot", name = "重启应用")
class RebootAction : BusinessActionFragment<Unit>() {

    /**
     * The action finishes only after ActivityStackManager.restartApp() has returned.
     */
    override suspend fun runAction() {
        ActivityStackManager.restartApp()
        finish()
    }
}
