/*
 * Ends any running refresh and load-more on this SmartRefreshLayout once the given lifecycle owner
 * reaches onDestroy.
 */
@file:JvmName("SmartRefreshKt")

package com.valvozo.business.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.scwang.smartrefresh.layout.SmartRefreshLayout

fun SmartRefreshLayout.bindRefreshToLifecycle(lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            finishRefresh()
            finishLoadMore()
        }
    })
}
