/*
 * An Environment that forwards IEnvironment members to delegate, except owner, which returns base.
 */
package com.zx.common.dialog

import androidx.lifecycle.LifecycleOwner

class DelegateEnvironment(
    private val delegate: IEnvironment,
    private val base: LifecycleOwner
) : Environment(), IEnvironment by delegate {
    override val owner: LifecycleOwner
        get() = base
}
