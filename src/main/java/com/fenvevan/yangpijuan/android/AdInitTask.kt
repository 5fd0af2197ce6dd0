/*
 * Initialises the ad SDK only after the privacy flag is set or four hours have passed since the
 * first recorded launch. It waits on CommonInitTask and records in AppKt that ad setup has
 * happened.
 */
package com.fenvevan.yangpijuan.android

import android.app.Application

import com.qq.e.comm.managers.GDTADManager
import com.fenvevan.yangpijuan.android.ad.adManager
import com.fenvevan.yangpijuan.android.ad.ylh.appId
import com.zx.common.starterDispatcher.task.AppStartTask

class AdInitTask(val application: Application) : AppStartTask() {
    override fun getDependencies(): MutableList<Class<out AppStartTask>> = mutableListOf(CommonInitTask::class.java)

    override fun execute() {
        // Stores the first-launch time once; it remains nonzero on later launches, so the
        // four-hour window counts from the first run.
        var now = System.currentTimeMillis()
        if (getFirstTime2() == 0L) {
            setFirstTime2(now)
        }

        // 4*60*60*1000 = 14,400,000 ms; a launch 5 hours after the first gives 18,000,000 and
        // passes, while the first launch itself gives 0 and passes only if the privacy flag is
        // true.
        if (getShowPrivacyDialog2() || now - getFirstTime2() > 4 * 60 * 60 * 1000) {
            setAdInitDone(true)
            adManager.getSDKVersion()
            // Any exception from the SDK init is swallowed, and the done flag has already been
            // set.
            kotlin.runCatching {
                GDTADManager.getInstance().initWith(application, appId)
            }
        }
    }

    override fun shouldRunAsync(): Boolean = true

    override fun isMainProcessOnly(): Boolean = true
}
