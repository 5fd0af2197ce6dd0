/*
 * Registers the app's generated route and provider tables with ARouter's JVM registry and then
 * initialises ARouter against the application. Registration comes first so that the tables are
 * already in place when init runs.
 */
package com.fenvevan.yangpijuan.android

import android.app.Application

import com.alibaba.android.arouter.core.JvmRouteRegistry
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Providers$$app`
import com.alibaba.android.arouter.routes.`ARouter$$Providers$$ypj`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$app`
import com.zx.common.starterDispatcher.task.AppStartTask

class ARouterInitTask(val application: Application) : AppStartTask() {

    override fun execute() {
        // No dex files to scan on this host: the app's route tables are registered directly.
        JvmRouteRegistry.register(`ARouter$$Root$$app`(), `ARouter$$Providers$$app`(), `ARouter$$Providers$$ypj`())
        // Runs after registration, so routes from the app and ypj provider tables resolve from the
        // first navigation onward.
        ARouter.init(application)
    }

    /**
     * Declared synchronous and main-process-only, so routing is set up before later tasks or
     * screens that navigate.
     */
    override fun shouldRunAsync(): Boolean = false

    override fun isMainProcessOnly(): Boolean = true
}
