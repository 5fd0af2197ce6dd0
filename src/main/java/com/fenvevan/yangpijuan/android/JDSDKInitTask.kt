/*
 * Starts the JD Kepler SDK using the app key and secret read from string resources. It runs after
 * CommonInitTask, on the calling thread because shouldRunAsync returns false.
 */
package com.fenvevan.yangpijuan.android

import android.app.Application
import com.kepler.jd.Listener.AsyncInitListener
import com.kepler.jd.login.KeplerApiManager
import com.zx.common.starterDispatcher.task.AppStartTask
import com.zx.common.utils.getString

class JDSDKInitTask(val app: Application) : AppStartTask() {

    override fun getDependencies(): List<Class<out AppStartTask>>? {
        return arrayListOf(CommonInitTask::class.java)
    }

    override fun execute() {
        KeplerApiManager.asyncInitSdk(app, getString(R.string.jd_appkey), getString(R.string.jd_keysecret),
            object : AsyncInitListener {
                // Both callbacks are empty, so the async init's success or failure is not acted on
                // here.
                override fun onSuccess() {
                }

                override fun onFailure() {
                }
            })
    }

    override fun shouldRunAsync(): Boolean {
        return false
    }
}
