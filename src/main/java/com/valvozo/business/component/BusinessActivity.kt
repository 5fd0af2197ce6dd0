/*
 * Base activity that ignores the system font scale, injects Business dependencies on create unless
 * isBusinessEnabled returns false, reports page start and end on resume and pause, and shows
 * toasts through ToastUtil. A LifecycleCallbackImpl is attached to the activity in the persistable
 * onCreate and reset in onDestroy.
 */
package com.valvozo.business.component

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.PersistableBundle
import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleOwner
import com.valvozo.business.Business
import com.zx.common.base.BaseActivity
import com.zx.common.base.SavedStateStore
import com.zx.common.utils.LifecycleCallbackImpl
import com.zx.common.utils.ToastUtil

abstract class BusinessActivity(layout: Int = 0) : BaseActivity(layout), Toaster {

    override fun getSavedStateStore(id: String): SavedStateStore {
        return PreferenceSavedStateStore(id)
    }

    // Ignore the system font scale by resetting the configuration to defaults
    override fun getResources(): Resources {
        // With a system font scale of 1.3 the check passes, a default Configuration with font
        // scale 1 is applied to these resources, and the second getResources call returns them at
        // scale 1.
        val resources = super.getResources()
        if (resources.configuration.fontScale != 1.0f) {
            val config = Configuration()
            config.setToDefaults()
            resources.updateConfiguration(config, resources.displayMetrics)
        }
        return super.getResources()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1.0f) {
            // Reading resources is done only for its side effect: getResources resets the font
            // scale before the new configuration is passed on.
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isBusinessEnabled()) {
            Business.inject(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindLifecycle()
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        Business.onPageEnd(this)
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        Business.onPageStart(this)
    }

    override fun toast(msg: CharSequence?, duration: Int, gravity: Int) {
        ToastUtil.showToast(msg, duration, gravity)
    }

    private val lifecycleCallback = LifecycleCallbackImpl()

    /**
     * Android calls this overload only for activities set to persist across reboots; the
     * one-argument onCreate does not call bindLifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        bindLifecycle(this)
    }

    open fun bindLifecycle(owner: LifecycleOwner) {
        lifecycleCallback.attachOwner(owner)
    }

    open fun unbindLifecycle() {
        lifecycleCallback.reset()
    }

    /**
     * Subclasses can return false so onCreate skips Business.inject.
     */
    open fun isBusinessEnabled(): Boolean {
        return true
    }

}
