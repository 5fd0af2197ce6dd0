/*
 * Serves as the application class. It pins the font scale to 1.0 on every resource lookup, and in
 * the main process it queues the startup tasks on the shared dispatcher and runs them. Tasks are
 * queued in call order, and each task's dependencies and async flags are declared by the task
 * itself. It also frees Glide's image caches under memory pressure.
 */
package com.fenvevan.yangpijuan.android

import android.app.ActivityManager
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.content.res.Resources
import android.util.Log

import androidx.core.content.res.ResourcesCompat
import androidx.multidex.MultiDexApplication
import androidx.startup.AppInitializer

import com.bumptech.glide.Glide
import com.zx.common.LibInitializer
import com.zx.common.auto.initDispatcher
import com.zx.common.utils.getResource

class App : MultiDexApplication() {
    override fun getResources(): Resources {
        ResourcesCompat.ThemeCompat.rebase(theme)
        val resource = super.getResources()
        // Example: at a system font scale of 1.3, the default configuration resets the scale to
        // 1.0, so sp-sized text does not grow.
        if (resource.configuration.fontScale != 1.0f) {
            val configuration = Configuration()
            configuration.setToDefaults()
            resource.updateConfiguration(configuration, resource.displayMetrics)
        }
        // Fetched again so the caller gets resources after any configuration reset.
        return super.getResources()
    }

    override fun onCreate() {
        super.onCreate()
        // The manifest's startup provider runs LibInitializer before this on a device; a host that
        // installs no providers (the JVM) runs it here. Already initialised, this does nothing.
        AppInitializer.getInstance(this).initializeComponent(LibInitializer::class.java)
        if (isMainProcess()) {
            Log.e("AliBC_Trade", "id=" + getResource().getIdentifier(
                        "yw_1222_baichuan",
                        "drawable",
                        packageName
                    ))
            runInitTasks()
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        newConfig.run {
            if (fontScale != 1.0f) {
                // Reading resources goes through the overridden getResources, which applies the
                // font-scale reset before super receives the change.
                resources
            }
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Every task is added before runDelayedTasks starts the dispatcher, so a dependency such as
     * CommonInitTask is queued before anything that waits on it.
     */
    fun runInitTasks() {
        initCrash()
        initCommon()
        initARouter()
        initFragmentation()
        initGetui()
        initAd()
        initDelayTasks()
        initAliBcSdk()
        initJdSdk()
        initValvozo()
        runDelayedTasks()
    }

    fun initValvozo() {
        initDispatcher(this).addTask(ValvozoInitTask(this))
    }

    fun initJdSdk() {
        initDispatcher(this).addTask(JDSDKInitTask(this))
    }


    fun initCommon() {
        initDispatcher(this).addTask(CommonInitTask(this))
    }

    fun initCrash() {
        initDispatcher(this).addTask(CrashInitTask(this))
    }

    fun initARouter() {
        initDispatcher(this).addTask(ARouterInitTask(this))

    }

    fun initGetui() {
        initDispatcher(this).addTask(GetuiInitTask(this))

    }

    fun initFragmentation() {
        initDispatcher(this).addTask(FragmentationInitTask(this))
    }

    fun initDelayTasks() {
        initDispatcher(this).addTask(InitDelayTasks(this))
    }

    fun initAd() {
        initDispatcher(this).addTask(AdInitTask(this))
    }

    fun initAliBcSdk() {
        initDispatcher(this).addTask(AliBcSDKInitTask(this))
    }

    fun runDelayedTasks() {
        kotlin.runCatching {
            // start is followed by await, so onCreate blocks until the dispatcher returns; any
            // exception from either call is swallowed.
            initDispatcher(this).start().await()
        }
    }


    fun isMainProcess(): Boolean {
        // Secondary processes carry a suffix, for example pkg:push, so only the process named
        // exactly after the package counts as main.
        return this.packageName.equals(getCurrentProcessName(), ignoreCase = true)
    }


    fun getCurrentProcessName(): String {
        return try {
            val pid: Int = android.os.Process.myPid()
            val mActivityManager =
                getSystemService(ACTIVITY_SERVICE) as ActivityManager
            for (appProcess in mActivityManager.runningAppProcesses) if (appProcess.pid == pid) {
                return appProcess.processName
            }
            ""
        } catch (e: Exception) {
            // If the lookup throws, the package name is returned, so the process is treated as
            // main.
            this.packageName
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // 程序在内存清理的时候执行（回收内存）
        kotlin.runCatching {
            Glide.get(this).clearMemory()
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // 程序在内存清理的时候执行（回收内存）

        kotlin.runCatching {
            // When the UI is hidden the whole memory cache is dropped, and Glide still receives
            // the level below.
            if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                Glide.get(this).clearMemory()
            }
            Glide.get(this).onTrimMemory(level)
        }
    }

}
