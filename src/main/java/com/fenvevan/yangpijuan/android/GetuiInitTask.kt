/*
 * Initialises Getui push after CommonInitTask and then checks the manifest. A failed check is
 * logged instead of stopping startup.
 */
package com.fenvevan.yangpijuan.android

import android.app.Application
import android.util.Log

import com.igexin.sdk.PushManager
import com.zx.common.starterDispatcher.task.AppStartTask

class GetuiInitTask(val application: Application) : AppStartTask() {

    override fun getDependencies(): MutableList<Class<out AppStartTask>> {
        return mutableListOf(CommonInitTask::class.java)
    }

    override fun execute() {
        PushManager.getInstance().initialize(application)

        kotlin.runCatching {
            PushManager.getInstance().checkManifest(application)
        }
            .onFailure {
                // Falls back to a fixed text when the exception has no message.
                Log.e("PUSH_LOG", it.message ?: "PushManager.getInstance().checkManifest error")
            }
    }

    override fun shouldRunAsync(): Boolean = false

    /**
     * Returns false, unlike the other tasks, though App queues it only from the main process.
     */
    override fun isMainProcessOnly(): Boolean = false
}
