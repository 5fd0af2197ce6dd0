package com.zx.common.share

/**
 * Where a share goes (WeChat friends, Moments...): shares the resource and completes the result.
 */
interface SharePlatform {
    fun share(resource: ShareResource, shareResult: ShareResult)
}
