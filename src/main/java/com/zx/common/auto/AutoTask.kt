package com.zx.common.auto

import android.app.Application
import androidx.fragment.app.FragmentManager

/**
 * Base of the tasks AutoTaskRegister keeps: every callback does nothing unless overridden.
 */
open class AutoTask : FragmentManager.FragmentLifecycleCallbacks(), IAutoTask {
    override fun onAppLaunch(app: Application, holder: TaskHolder) {}

    override fun onAppExit(app: Application) {}

    override fun onAppToBackground(app: Application) {}

    override fun onAppToFront(app: Application) {}
}
