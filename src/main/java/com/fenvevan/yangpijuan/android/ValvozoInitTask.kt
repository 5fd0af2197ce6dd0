/*
 * Runs ValvozoOptions.init in the main process once CommonInitTask is done.
 */
package com.fenvevan.yangpijuan.android

import android.app.Application
import com.zx.common.starterDispatcher.task.AppStartTask

class ValvozoInitTask(val app: Application) : AppStartTask() {
    override fun getDependencies(): MutableList<Class<out AppStartTask>> {
        return arrayListOf(CommonInitTask::class.java)
    }

    override fun execute() {
        ValvozoOptions.init()
    }

    /**
     * Returning false runs init synchronously rather than on a background thread.
     */
    override fun shouldRunAsync(): Boolean = false

    override fun isMainProcessOnly(): Boolean {
        return true
    }

}
