package com.zx.common.router

import androidx.lifecycle.LifecycleOwner

/**
 * Told what Router.go is doing for its host: started (onShow by default), nothing or something
 * found, resolved (onHide by default).
 */
abstract class RouterCallback {
    open suspend fun onShow(owner: LifecycleOwner) {}

    open suspend fun onHide(owner: LifecycleOwner) {}

    open suspend fun onStart(host: LifecycleOwner) = onShow(host)

    open suspend fun onEmpty(host: LifecycleOwner) {}

    open suspend fun onFound(host: LifecycleOwner) {}

    open suspend fun onResolved(host: LifecycleOwner) = onHide(host)
}
