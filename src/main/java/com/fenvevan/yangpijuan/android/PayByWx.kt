package com.fenvevan.yangpijuan.android

import com.fenvevan.yangpijuan.android.wxapi.openWXPay
import com.zx.common.utils.ThreadUtil

object PayByWx {
    /**
     * Opening the payment is always posted to the main thread; metaJson may be null.
     */
    operator fun invoke(metaJson: String?) {
        ThreadUtil.launchMainExt {
            openWXPay(metaJson)
        }
    }
}
