/*
 * Plugs into AndroidX App Startup so the activity stack manager is initialized with the
 * Application at launch.
 */
package com.zx.common

import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import androidx.startup.Initializer
import com.zx.common.utils.ActivityStackManager

@Keep
class LibInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // Any context that is not an Application leaves the manager uninitialized.
        if (context is Application) {
            ActivityStackManager.init(context)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return arrayListOf()
    }
}
