/*
 * Installs the Fragmentation library with debug mode off, as a synchronous task for the main
 * process only.
 */
package com.fenvevan.yangpijuan.android

import android.app.Application

import com.zx.common.starterDispatcher.task.AppStartTask

import me.yokeyword.fragmentation.Fragmentation

class FragmentationInitTask(val application: Application) : AppStartTask() {
    override fun execute() {
        Fragmentation.builder()
            .debug(false)
            .install()
    }

    override fun shouldRunAsync(): Boolean = false

    override fun isMainProcessOnly(): Boolean = true
}
