/*
 * Defers third-party SDK setup until a local broadcast named event_init_delay arrives. It is a
 * start task that runs after CommonInitTask, off the main thread and only in the main process.
 * execute only registers the receiver; the actual initialization happens later in an IO coroutine,
 * with each SDK wrapped separately.
 */
package com.fenvevan.yangpijuan.android

import android.app.Application
import com.bun.miitmdid.core.MdidSdkHelper
import com.qq.e.comm.managers.GDTADManager
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.fenvevan.yangpijuan.android.ad.adManager
import com.fenvevan.yangpijuan.android.ad.ylh.appId
import com.zx.common.starterDispatcher.task.AppStartTask
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.asyncIo
import com.zx.common.utils.ExtensionsUtils

class InitDelayTasks(val app: Application) : AppStartTask() {
    override fun getDependencies(): MutableList<Class<out AppStartTask>> {
        return arrayListOf(CommonInitTask::class.java)
    }

    override fun execute() {
        // 收到延迟初始化广播后，在后台协程中初始化各第三方 SDK
        ExtensionsUtils.registerLocalBroadcast("event_init_delay") {
            asyncIo {
                // The ad SDK is initialized only when getAdInitDone returns false, while the SDKs
                // below run each time this callback fires.
                if (!getAdInitDone()) {
                    adManager.sdkVersion
                    // A thrown exception is swallowed here so the later SDK inits still run.
                    runCatching {
                        GDTADManager.getInstance().initWith(app, appId)
                    }
                }
                runCatching {
                    val umeng = ActivityStackManager.umengChannel
                    // The channel falls back to "5" when umengChannel is null or empty.
                    UMConfigure.init(app, "YOUR_UMENG_APP_KEY", if (umeng.isNullOrEmpty()) "5" else umeng, UMConfigure.DEVICE_TYPE_PHONE, null)
                    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
                }
                runCatching {
                    com.lechuan.midunovel.view.FoxSDK.init(app)
                }
                runCatching {
                    MdidSdkHelper.InitSdk(app, true) { _, _ ->
                    }
                }
            }
        }
    }

    override fun shouldRunAsync(): Boolean {
        return true
    }

    override fun isMainProcessOnly(): Boolean {
        return true
    }

}
