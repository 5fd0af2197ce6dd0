/*
 * Starts a share from the activity on top of the stack, and fails with a no-activity result when
 * there is none or it isn't a FragmentActivity.
 */
package com.zx.common.share

import androidx.fragment.app.FragmentActivity
import com.zx.common.utils.ActivityStackManager

fun <T> ShareComponent<T>.shareFromTopActivity(): ShareResult {
    val activity = ActivityStackManager.getTopActivity() as? FragmentActivity
    return if (activity == null) {
        ShareResult().failNoActivity()
    } else {
        this.start(activity, activity)
    }
}
