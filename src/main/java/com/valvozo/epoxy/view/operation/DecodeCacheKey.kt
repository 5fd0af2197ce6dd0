/*
 * Derives a cache key as the MD5 of path plus a fixed suffix.
 */
package com.valvozo.epoxy.view.operation

import com.zx.common.utils.MD5Utils

internal suspend fun decodeCacheKey(path: String): String =
    MD5Utils.encode(path + "decode")
