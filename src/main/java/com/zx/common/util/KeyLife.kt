/*
 * Wraps a LifecycleCallbackImpl attached to a LifecycleOwner so callers can register plain or
 * suspend lifecycle actions, each returning a handle, and can clear them through reset.
 * getOrCreate keeps one instance per key in a provider's tag store.
 */
package com.zx.common.util

import androidx.lifecycle.LifecycleOwner
import com.zx.common.base.ILifecycleCallbackAction
import com.zx.common.base.LifecycleOwnerProvider
import com.zx.common.base.LifecycleTagStoreProvider
import com.zx.common.base.requireOwner
import com.zx.common.utils.LifecycleCallbackImpl

class KeyLife(owner: LifecycleOwner) {
    private val callback = LifecycleCallbackImpl()

    init {
        bind(owner)
    }

    fun bind(owner: LifecycleOwner) {
        callback.attachOwner(owner)
    }

    /**
     * unbind only delegates to reset; it does not pass a new owner.
     */
    fun unbind() {
        reset()
    }

    fun reset() {
        callback.reset()
    }

    fun lifecycle(action: suspend (LifecycleOwner, ILifecycleCallbackAction) -> Unit): ILifecycleCallbackAction {
        return callback.addSuspendAction(action)
    }

    fun lifecycle(action: (LifecycleOwner, ILifecycleCallbackAction) -> Unit): ILifecycleCallbackAction {
        return callback.addAction(action)
    }

    /** Runs [action] when the owner is destroyed. */
    fun onDestroy(action: () -> Unit): ILifecycleCallbackAction {
        // The owner and handle arguments are dropped, so the action receives neither.
        return callback.addAction { _, _ -> action() }
    }

    companion object {
        fun <T> getOrCreate(key: Any, fragment: T): KeyLife where T : LifecycleTagStoreProvider, T : LifecycleOwnerProvider {
            // The tag is the key's string form followed by "keyLife"; for example, key 7 gives
            // "7keyLife". Keys with equal toString output share one instance.
            val tag = "${key}keyLife"
            // requireOwner is called only when nothing is stored under the tag yet, and the new
            // instance is stored so that later calls with the same key return it.
            return (fragment.getTag(tag) as KeyLife?) ?: fragment.requireOwner().run {
                KeyLife(this).also { life ->
                    fragment.putTag(tag, life)
                }
            }
        }
    }
}
