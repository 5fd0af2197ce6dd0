/*
 * Hands out the activity and lifecycle owner through nullable getters, which return null once the
 * object has been collected. run() starts the suspend action on the owner through launchMain.
 */
package com.zx.common.share

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.zx.common.utils.WeakReferenceKt.createWeakReference
import com.zx.common.utils.launchMain

/**
 * 防泄漏
 * 以弱引用持有activity与lifecycleOwner，防止context泄漏
 */
class ContextRef(
    activity: FragmentActivity,
    lifecycleOwner: LifecycleOwner
) {
    private val activity = createWeakReference(activity)
    private val lifecycleOwner = createWeakReference(lifecycleOwner)

    fun getActivity(): FragmentActivity? {
        return activity.get()
    }

    fun getLifecycleOwner() = lifecycleOwner.get()

    /**
     * If the owner has already been collected, the action is silently dropped.
     */
    fun run(action: suspend () -> Unit) {
        lifecycleOwner.get()?.launchMain {
            action()
        }
    }
}
