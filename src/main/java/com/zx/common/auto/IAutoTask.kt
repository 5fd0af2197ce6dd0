/*
 * Defines the hooks a registered task gets: launch with a TaskHolder, exit, and moves to the
 * background and the foreground.
 */
package com.zx.common.auto

import android.app.Application
import androidx.annotation.Keep

/**
 * 任务起始定义
 */
@Keep
interface IAutoTask {

    /**
     * application init 会立即执行的任务
     */
    fun onAppLaunch(app: Application, holder: TaskHolder)

    /**
     * 即将退出应用, 此处可以释放一些内存
     */
    fun onAppExit(app: Application)

    fun onAppToBackground(app: Application)

    fun onAppToFront(app: Application)
}
