package com.zx.common.share

/**
 * Where a share goes and what it shares; an interceptor sets them on its way.
 */
class ShareInfo(var platform: SharePlatform? = null, var resource: ShareResource? = null)
