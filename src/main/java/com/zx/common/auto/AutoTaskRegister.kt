/*
 * Keeps a singleton list of IAutoTask instances and sends app-level events to them in registration
 * order. launch registers the defaults, builds one TaskHolder around the shared start dispatcher,
 * and hooks the register and any callback-capable tasks into activity lifecycle events. It then
 * calls onAppLaunch on each task. As activity callbacks, it attaches the tasks to the fragment
 * lifecycle of each FragmentActivity on creation and detaches them on destroy. Other activity
 * events go to ActivityLifecycleCallbackAdapter, while exit and the foreground and background
 * dispatchers relay directly to every task.
 */
package com.zx.common.auto

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.fenvevan.yangpijuan.MockAutoTask
import com.zx.common.utils.ActivityLifecycleCallbackAdapter
import kotlin.jvm.JvmStatic

/**
 * 任务注册程序, 可以在应用的生命周期内管理所有与生命周期相关的代码
 */
object AutoTaskRegister : Application.ActivityLifecycleCallbacks {

    private val tasks = mutableListOf<IAutoTask>()

    private val lifecycleAdapter = ActivityLifecycleCallbackAdapter()

    /**
     * 唤醒所有的 AutoTask
     */
    @JvmStatic
    fun launch(app: Application) {
        registerDefaultTasks()
        if (tasks.isEmpty()) return

        // The single holder is shared by all tasks, and initDispatcher gives the dispatcher its
        // context only the first time.
        val holder = TaskHolder(app, initDispatcher(app))
        app.registerActivityLifecycleCallbacks(AutoTaskRegister)
        tasks.forEach {
            // A task that also implements ActivityLifecycleCallbacks receives activity events
            // directly from the Application.
            if (it is Application.ActivityLifecycleCallbacks) {
                app.registerActivityLifecycleCallbacks(it)
            }
            it.onAppLaunch(app, holder)
        }
    }

    @JvmStatic
    fun exit(app: Application) {
        tasks.forEach { it.onAppExit(app) }
    }

    @JvmStatic
    fun registerDefaultTasks() {
        registerTask(MockAutoTask())
    }

    @JvmStatic
    fun registerTask(task: IAutoTask) {
        // Only AutoTask instances are kept, so other IAutoTask implementations are dropped without
        // notice, and an equal task is never added twice.
        if (!(task is AutoTask)) return
        if (tasks.contains(task)) {
            return
        }
        tasks.add(task)
    }

    fun dispatchToBackground(app: Application) {
        tasks.forEach {
            it.onAppToBackground(app)
        }
    }

    fun dispatchToFront(app: Application) {
        tasks.forEach {
            it.onAppToFront(app)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is FragmentActivity) {
            tasks.forEach {
                if (it is AutoTask) {
                    // Passing true makes the callbacks recursive, so events from child fragments
                    // reach the task too.
                    activity.supportFragmentManager.registerFragmentLifecycleCallbacks(it, true)
                }
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is FragmentActivity) {
            tasks.forEach {
                if (it is FragmentManager.FragmentLifecycleCallbacks) {
                    activity.supportFragmentManager
                            .unregisterFragmentLifecycleCallbacks(it)
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        lifecycleAdapter.onActivityPaused(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        lifecycleAdapter.onActivityResumed(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        lifecycleAdapter.onActivitySaveInstanceState(activity, outState)
    }

    override fun onActivityStarted(activity: Activity) {
        lifecycleAdapter.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        lifecycleAdapter.onActivityStopped(activity)
    }
}
