/*
 * Holds a suspend action registered for one lifecycle event, with mutable running and enabled
 * flags; isEnabled mirrors enabled, and isConsumed is always false.
 */
package com.zx.common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zx.common.base.ILifecycleCallbackAction

class SuspendLifecycleCallbackAction(
    val id: String,
    val state: Lifecycle.Event,
    val action: suspend (LifecycleOwner, ILifecycleCallbackAction) -> Unit,
    val helper: LifecycleCallbackHelper,
) : ILifecycleCallbackAction {

    var running: Boolean = false

    var enabled = true

    val isEnabled: Boolean get() = enabled

    val isConsumed: Boolean get() = false

}
