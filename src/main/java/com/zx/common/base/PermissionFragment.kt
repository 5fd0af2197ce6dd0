/*
 * Runs runtime permission requests through a headless fragment that is added to an activity's
 * fragment manager under a fixed tag, and reused if one is already there. A request stores its
 * callback under a generated request code in a map guarded by a reentrant lock. If the fragment is
 * already created, the request goes out at once; otherwise it is sent when onCreate is reached.
 * The result handler looks the code up, builds a map of granted and rationale flags, and drops the
 * entry. A destroyed fragment answers straight away with the current state, and onDestroy discards
 * any callbacks still waiting.
 */
package com.zx.common.base

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.SparseArray
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import me.yokeyword.fragmentation.IgnoreFragment

/**
 * Hands out its own request lock through LockProvider, so outside code can take the same lock that
 * guards pendingCallbacks.
 */
internal class PermissionFragment : BaseFragment(), IPermission, IgnoreFragment, LockProvider {
    /**
     * onAttach sets this, then attach overwrites it with the activity it was given, which may be
     * null; it is cleared in onDestroy.
     */
    private var activity: Activity? = null

    /**
     * Request code to callback; an entry leaves when its result arrives or when onDestroy clears
     * the map.
     */
    private val pendingCallbacks = SparseArray<(Map<String, PermissionResult>) -> Unit>()
    private val requestLock = ReentrantLock()
    override val lock: Lock
        get() = requestLock

    override fun requestPermissions(permissions: Array<String>, callback: (Map<String, PermissionResult>) -> Unit) {
        var pendingRequestCode: Int? = null
        lock.withLock {
            if (lifecycle.currentState === Lifecycle.State.DESTROYED) {
                // Already destroyed: report the current state without asking
                val activity = contextActivity
                // The callback runs while the lock is still held.
                return@withLock callback(permissions.associate {
                    it to PermissionResult(
                        ContextCompat.checkSelfPermission(activity, it)
                                == PackageManager.PERMISSION_GRANTED,
                        ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
                    )
                })
            }
            val requestCode = RequestCode.instance.generate()
            pendingCallbacks.put(requestCode, callback)
            // Fragment.requestPermissions needs an attached, created fragment, so earlier states
            // defer the call.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                requestPermissions(permissions, requestCode)
            } else {
                pendingRequestCode = requestCode
            }
        }
        // The observer is added outside the lock, through callOnMain, because lifecycle observers
        // have to be added on the main thread.
        val requestCode = pendingRequestCode ?: return
        // Not created yet: ask once onCreate is reached
        callOnMain {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                // An observer added after CREATED still receives onCreate at once, because the
                // lifecycle replays events up to its current state.
                override fun onCreate(owner: LifecycleOwner) {
                    requestPermissions(permissions, requestCode)
                    // Removed after the first call so the request is sent only once.
                    lifecycle.removeObserver(this)
                }
            })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = getActivity()
    }

    override fun onDestroy() {
        activity = null
        lock.withLock {
            pendingCallbacks.clear()
        }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        lock.withLock {
            // Flags come from a fresh permission check rather than grantResults; a code that has
            // no entry, for example after onDestroy, is ignored.
            pendingCallbacks.get(requestCode)?.invoke(permissions.associate {
                it to PermissionResult(
                    ContextCompat.checkSelfPermission(requireContext(), it)
                            == PackageManager.PERMISSION_GRANTED,
                    ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it)
                )
            })
            pendingCallbacks.remove(requestCode)
        }
    }

    override fun getContextActivity(): FragmentActivity =
        (activity as? FragmentActivity) ?: requireActivity()
    override fun getPermissionResult(permission: String): PermissionResult {
        val activity = contextActivity
        return PermissionResult(
            ContextCompat.checkSelfPermission(activity, permission)
                    == PackageManager.PERMISSION_GRANTED,
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        )
    }

    companion object {
        fun attachToActivity(activity: FragmentActivity): IPermission =
            attach(activity.supportFragmentManager, activity)
        fun attach(fragmentManager: FragmentManager, activity: Activity?) = callOnMain {
            fragmentManager.findFragmentByTag(PermissionName) as? IPermission ?: PermissionFragment().apply {
                // Committing now attaches the fragment synchronously, so the next
                // findFragmentByTag finds it rather than adding a second one.
                fragmentManager.beginTransaction()
                    .add(this, PermissionName)
                    .commitNowAllowingStateLoss()
                this.activity = activity
            }
        }
        // Tag under which the fragment is added to the fragment manager
        const val PermissionName = "7cd83e17-ea8c-4d0b-a3b2-dfe13889570b"
    }

}
