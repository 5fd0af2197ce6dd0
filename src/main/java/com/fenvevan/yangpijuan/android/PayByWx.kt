/*
 * Calls openWXPay with the given metadata JSON, which may be null, inside launchMain.
 */
package com.fenvevan.yangpijuan.android

import com.fenvevan.yangpijuan.android.wxapi.openWXPay
import com.zx.common.utils.launchMain

object PayByWx {
    operator fun invoke(metaJson: String?) {
        launchMain {
            openWXPay(metaJson)
        }
    }
}
