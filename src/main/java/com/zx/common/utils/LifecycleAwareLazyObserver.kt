/*
 * A lifecycle observer that throws NullPointerException as soon as its owner is created.
 */
package com.zx.common.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleAwareLazyObserver:DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner){
        throw NullPointerException()
    }
}
