/*
 * Starts the Alibc trade SDK's asynchronous init with the application. The success and failure
 * callbacks have empty bodies.
 */
package com.fenvevan.yangpijuan.android

import android.app.Application

import com.alibaba.baichuan.android.trade.AlibcTradeSDK
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback
import com.zx.common.starterDispatcher.task.AppStartTask

class AliBcSDKInitTask(val application: Application) : AppStartTask() {
    override fun execute() {
        AlibcTradeSDK.asyncInit(
            application,
            object : AlibcTradeInitCallback {
                override fun onSuccess() {
                }

                override fun onFailure(code: Int, msg: String) {
                }
            })
    }

    /**
     * Only the start of the init happens in this task; completion arrives later through the
     * callback above.
     */
    override fun shouldRunAsync(): Boolean = false
}
