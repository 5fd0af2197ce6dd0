/*
 * Shared map holding one LifecycleCallbackImpl for each lifecycle owner.
 */
package com.zx.common.utils

import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleOwner

internal val lifecycleCallbackGenMap: ArrayMap<LifecycleOwner, LifecycleCallbackImpl>
    = newArrayMap()
