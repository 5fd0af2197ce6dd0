/*
 * Headless fragment that launches activities for a result and hands each result to a lambda.
 * findOrAdd runs on the main thread and reuses the fragment under a fixed tag or adds a new one.
 * launch takes a request code from RequestCode, stores the callback in a lock-guarded SparseArray,
 * and starts the activity at once or after onCreate. onActivityResult runs and removes the
 * matching callback, and onDestroy drops every pending one.
 */
package com.zx.common.base

import android.app.Activity
import android.content.Intent
import android.util.SparseArray
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import me.yokeyword.fragmentation.IgnoreFragment

class ActivityResultFragment : BaseFragment(), IActivityResultComponent, IgnoreFragment,
    LockProvider {
    companion object {
        fun get(activity: FragmentActivity): IActivityResultComponent {
            return findOrAdd(activity.supportFragmentManager)
        }

        fun findOrAdd(fragmentManager: FragmentManager): IActivityResultComponent = callOnMain {
            val existingFragment: Fragment? = fragmentManager
                .findFragmentByTag(TAG)
            // Any fragment under the tag that implements the interface is reused, so one host gets
            // at most one such component.
            if (existingFragment is IActivityResultComponent) {
                return@callOnMain existingFragment
            }
            val activityResultFragment = ActivityResultFragment()
            // A state-loss commit lets the fragment be added even after the host has saved its
            // state; committed now, so a second lookup finds it.
            fragmentManager.beginTransaction()
                .add(activityResultFragment, TAG)
                .commitNowAllowingStateLoss()
            activityResultFragment
        }

        private const val TAG = "bd2da526-700d-4297-9089-b27cfeb8902c"
    }

    /**
     * Keyed by request code; each entry lives from launch until its result arrives or the fragment
     * is destroyed.
     */
    private val callbacks = SparseArray<(ActivityResult) -> Unit>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        lock.withLock {
            // A code with no entry, such as one started elsewhere or cleared by onDestroy, is
            // ignored.
            val callback = callbacks[requestCode]
            callback?.invoke(ActivityResult(resultCode, data))
            callbacks.remove(requestCode)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lock.withLock { callbacks.clear() }
    }

    /**
     * Guards callbacks across launch, result and destroy; being reentrant, it lets a callback
     * running under it call launch again on the same thread.
     */
    override val lock: Lock = ReentrantLock()

    override fun launch(
        intent: Intent,
        options: ActivityOptionsCompat?,
        callback: (ActivityResult) -> Unit
    ) {
        var pendingRequestCode: Int? = null
        lock.withLock {
            // A destroyed fragment can never get the result, so the caller gets RESULT_CANCELED at
            // once and nothing is registered.
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                callback(ActivityResult(Activity.RESULT_CANCELED, null))
                return@withLock
            }
            val requestCode = RequestCode.instance.generate()
            // Registered before starting, so the result always finds its callback.
            callbacks.put(requestCode, callback)
            // Below CREATED, the start is deferred and the code is kept so the observer is added
            // outside the lock.
            if (lifecycle.currentState >= Lifecycle.State.CREATED) {
                startActivityForResult(intent, requestCode, options?.toBundle())
            } else {
                pendingRequestCode = requestCode
            }
        }
        val requestCode = pendingRequestCode ?: return
        // Not created yet: start the activity once the fragment reaches onCreate
        callOnMain {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    startActivityForResult(intent, requestCode, options?.toBundle())
                    // Removing itself means the deferred start runs only once.
                    lifecycle.removeObserver(this)
                }
            })
        }

    }
}
