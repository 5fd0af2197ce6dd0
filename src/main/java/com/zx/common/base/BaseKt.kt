/*
 * Gives any Activity a LifecycleOwner and offers a helper that runs a block on the main thread and
 * returns its result. Activities that are not already LifecycleOwners get one synthesized owner
 * each, cached in activityOwners until that owner's registry reports destroy.
 */
@file:JvmName("BaseKt")

package com.zx.common.base

import android.app.Activity
import android.os.ConditionVariable
import android.os.Handler
import android.os.Looper
import androidx.collection.ArrayMap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * Keyed by activity instance; an entry is removed only by the synthesized owner's onDestroy.
 */
internal val activityOwners = ArrayMap<Activity, LifecycleOwner>()

fun Activity.asLifecycleOwner(): LifecycleOwner {
    if (this is LifecycleOwner) {
        return this
    } else {
        // The cache check means repeated calls for one activity return the same owner and
        // registry.
        return activityOwners[this] ?: object : LifecycleOwner, DefaultLifecycleObserver {
            val tag = "com.example.base.activity.lifecycle.fragment"
            val registry = LifecycleRegistry(this)

            init {
                activityOwners[this@asLifecycleOwner] = this
                val fm = this@asLifecycleOwner.fragmentManager
                // The tag lookup adds at most one LifecycleFragment per fragment manager;
                // executePendingTransactions makes the add take effect before init returns.
                if (fm.findFragmentByTag(tag) == null) {
                    fm.beginTransaction().add(LifecycleFragment(), tag).commit()
                    fm.executePendingTransactions()
                }
                // The owner observes its own registry, so its onDestroy runs when the registry
                // reaches DESTROYED and then clears the cache entry.
                registry.addObserver(this)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                activityOwners.remove(this@asLifecycleOwner)
            }

            override val lifecycle get() = registry
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun <R> callOnMain(action: () -> R): R {
    // On the main thread, the action runs inline with no posting.
    return if (Looper.getMainLooper() === Looper.myLooper()) {
        action()
    } else {
        // Off the main thread, the caller blocks until the posted action has run; the one-slot
        // array carries its result back.
        val con = ConditionVariable()
        val result = arrayOfNulls<Any>(1)
        Handler(Looper.getMainLooper()).post {
            result[0] = action()
            con.open()
        }
        con.block()
        result[0] as R
    }
}
