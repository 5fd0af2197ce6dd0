/*
 * Collects the payload, an optional resource, the interceptors and a listener, and build() hands
 * all of them to a new ShareComponent. Every call returns the builder for chaining; nothing here
 * sets platform, so build() always passes null for it.
 */
package com.zx.common.share

class ShareComponentBuilder<T> constructor(
    private val data: T,
    private val resource: ShareResource? = null
) {
    private var platform: SharePlatform? = null
    private val interceptors = arrayListOf<ShareInterceptor<T>>()
    private val listeners = arrayListOf<ShareListener<T>>()

    fun addInterceptors(vararg interceptor: ShareInterceptor<T>) = also { interceptors.addAll(interceptor) }

    fun build() =
        ShareComponent(payload = data, list = interceptors, listeners = listeners, platform = platform,
            resource = resource)

    /**
     * Replaces any earlier listener, so at most one is kept.
     */
    fun setListener(listener: ShareListener<T>) = also {
        listeners.clear()
        listeners.add(listener)
    }
}
