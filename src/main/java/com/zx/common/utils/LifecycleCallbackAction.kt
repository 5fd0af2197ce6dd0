/*
 * One registered lifecycle action: its id, target event, a callback that receives the owner and
 * this handle, and the owning helper, with read-only enabled and consumed flags starting true and
 * false.
 */
package com.zx.common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zx.common.base.ILifecycleCallbackAction

class LifecycleCallbackAction(
    private val id: String,
    private val state: Lifecycle.Event,
    val action: (owner: LifecycleOwner, action: ILifecycleCallbackAction) -> Unit,
    private val helper:LifecycleCallbackHelper
):ILifecycleCallbackAction{

    private var consumed:Boolean = false
    private var enabled = true

    val isEnabled: Boolean get() = enabled

    val isConsumed: Boolean get() = consumed

}
