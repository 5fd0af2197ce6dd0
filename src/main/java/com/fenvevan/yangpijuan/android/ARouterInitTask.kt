package com.fenvevan.yangpijuan.android

import android.app.Application

import com.alibaba.android.arouter.launcher.ARouter
import com.zx.common.starterDispatcher.task.AppStartTask

/**
 * Starts ARouter on the dispatcher's calling thread (not async), and only in the main process.
 */
class ARouterInitTask(val application: Application) : AppStartTask() {

    override fun execute() {
        ARouter.init(application)
    }

    override fun shouldRunAsync(): Boolean = false

    override fun isMainProcessOnly(): Boolean = true
}
