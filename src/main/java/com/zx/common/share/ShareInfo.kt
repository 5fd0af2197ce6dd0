package com.zx.common.share

/**
 * Read-only to callers outside the module; only internal code can change platform or resource.
 */
class ShareInfo(private var platform: SharePlatform? = null, private var resource: ShareResource? = null) {
    fun getPlatform(): SharePlatform? = platform

    fun getResource(): ShareResource? = resource

    internal fun setPlatform(platform: SharePlatform?) { this.platform = platform }

    internal fun setResource(resource: ShareResource?) { this.resource = resource }
}
