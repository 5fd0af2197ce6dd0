/*
 * Returns the current owner, throwing NullPointerException when the LiveData holds none.
 */
package com.zx.common.base

import androidx.lifecycle.LifecycleOwner

fun LifecycleOwnerProvider.requireOwner(): LifecycleOwner {
    return lifecycleOwnerLiveData.value!!
}
