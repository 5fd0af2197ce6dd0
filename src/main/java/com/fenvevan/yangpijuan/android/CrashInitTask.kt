/*
 * Installs UncaugExptManager for the application. CommonInitTask lists this task as its
 * dependency.
 */
package com.fenvevan.yangpijuan.android

import android.app.Application

import com.fenvevan.yangpijuan.android.module.test.UncaugExptManager
import com.zx.common.starterDispatcher.task.AppStartTask

class CrashInitTask(val application: Application) : AppStartTask() {
    override fun execute() {
        UncaugExptManager.install(application)
    }

    /**
     * Flagged async, unlike the synchronous tasks that depend on it.
     */
    override fun shouldRunAsync(): Boolean = true

    override fun isMainProcessOnly(): Boolean = true
}
