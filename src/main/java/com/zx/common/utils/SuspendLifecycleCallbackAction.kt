package com.zx.common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zx.common.base.ILifecycleCallbackAction

/**
 * Lifecycle action whose body suspends and receives both the owner and this action.
 */
class SuspendLifecycleCallbackAction(
    override val id: String,
    override val state: Lifecycle.Event,
    val action: suspend (LifecycleOwner, ILifecycleCallbackAction) -> Unit,
    override val helper: LifecycleCallbackHelper,
) : ILifecycleCallbackAction {

    override var running: Boolean = false

    override var enabled = true

}
