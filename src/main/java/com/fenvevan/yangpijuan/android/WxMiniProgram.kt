/*
 * Calls openWXMiniProg with the given metadata JSON, which may be null, inside launchMain.
 */
package com.fenvevan.yangpijuan.android

import com.fenvevan.yangpijuan.android.wxapi.openWXMiniProg
import com.zx.common.utils.launchMain

object WxMiniProgram {
    operator fun invoke(metaJson: String?) {
        launchMain {
            openWXMiniProg(metaJson)
        }
    }
}
