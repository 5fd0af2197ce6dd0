/*
 * Gets the AppStartTaskDispatcher singleton lazily and sets its Application context only on the
 * first initDispatcher call. The flag is checked while holding the dispatcher's lock, and later
 * calls return the same dispatcher unchanged.
 */
package com.zx.common.auto

import android.app.Application
import com.zx.common.starterDispatcher.dispatcher.AppStartTaskDispatcher

private val _dispatcher by lazy {
    AppStartTaskDispatcher.getInstance()
}

/**
 * false 未设置Context, true 已设置Context
 */
private var hasDispatcherSetContext = false

fun initDispatcher(app: Application): AppStartTaskDispatcher =
    synchronized(_dispatcher) {
        if (!hasDispatcherSetContext) {
            _dispatcher.apply {
                setContext(app)
                hasDispatcherSetContext = true
            }
        } else _dispatcher
    }
