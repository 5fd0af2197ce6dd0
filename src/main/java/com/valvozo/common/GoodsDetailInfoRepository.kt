/*
 * Fetches goods details through the shared api and keeps successful results in per-session LRU
 * caches. getGoodsDetailInfo and getGoodsDetailInfoResponseByPlatformName both lead into
 * getGoodsDetailInfoResponse. That method builds an MD5 cache key and reads the cache only when
 * forceRefresh is false; otherwise it calls getPDDGoodsInfo in the background. Only successful
 * responses are stored, in the bucket picked by ApiInterface.sessionId at that moment.
 */
package com.valvozo.common

import androidx.collection.LruCache
import com.valvozo.business.Platform
import com.valvozo.business.isSpecialPlatform
import com.valvozo.business.platformFromName
import com.valvozo.dto.GoodsDetailData
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.MD5Utils
import com.zx.common.utils.suspendOnBackground
import com.zx.common.utils.ToastUtil

/**
 * Cache hits and misses are looked up under the current ApiInterface.sessionId, so switching the
 * session never serves another session's details.
 */
object GoodsDetailInfoRepository {
    // One detail cache per session id
    private val caches = ExtensionsUtils.newArrayMap<String, LruCache<String, GoodsDetailData>>()

    suspend fun getGoodsDetailInfo(
        goodsId: String?,
        platform: Platform?,
        forceRefresh: Boolean,
        shopId: String?
    ): GoodsDetailData? {
        // Uses the default session id and no extra; a failed response is shown as a toast and the
        // caller gets null.
        val res = getGoodsDetailInfoResponse(goodsId, platform, forceRefresh, shopId)
        var ret: GoodsDetailData? = null
        if (res.isSuccess) {
            ret = res.result
        } else {
            ToastUtil.showToast(res.responseMessage)
        }
        return ret
    }

    suspend fun getGoodsDetailInfoResponse(
        goodsId: String?,
        platform: Platform? = Platform.TB,
        forceRefresh: Boolean = true,
        shopId: String? = "0",
        sessionId: String? = ApiInterface.sessionId,
        extra: String? = null
    ): BaseResponse<GoodsDetailData> {
        // The session id, a bar, the goods id and the platform are joined before hashing; special
        // platforms are keyed under TB, so within one session they share an entry with TB for the
        // same goods.
        val cacheKey = MD5Utils.md5(sessionId.orEmpty() + "|" + goodsId + if (platform != null && isSpecialPlatform(platform)) {
            Platform.TB.name
        } else {
            platform.toString()
        })
        // The request still sends a special platform's own name, falling back to TB only when
        // platform is null.
        val plat = platform?.name ?: Platform.TB.name
        var cache: GoodsDetailData? = null
        // forceRefresh defaults to true, so callers relying on defaults always go to the network.
        if (!forceRefresh) {
            cache = getCachedGoodsDetail(cacheKey)
        }
        if (cache != null) {
            return successResponse(cache)
        }
        val res = suspendOnBackground {
            // apiRetry hands its defaults of 3 times and 1000 delay to retryOnFailure; a null
            // shopId is sent as "0".
            apiRetry { getPDDGoodsInfo(goodsId.orEmpty(), plat, shopId ?: "0", sessionId.orEmpty(), extra.orEmpty()) }
        }
        if (res.isSuccess) {
            // Failed responses are never cached, so the next call goes to the network again.
            putCachedGoodsDetail(cacheKey, res.result)
        }
        return res
    }

    suspend fun getGoodsDetailInfoResponseByPlatformName(
        goodsId: String?,
        platformName: String? = Platform.TB.name,
        forceRefresh: Boolean = true,
        shopId: String? = "0",
        sessionId: String? = ApiInterface.sessionId,
        extra: String? = null
    ): BaseResponse<GoodsDetailData> {
        // Converts the name with platformFromName and passes every other argument through
        // unchanged.
        return getGoodsDetailInfoResponse(
            goodsId,
            platformFromName(platformName),
            forceRefresh,
            shopId,
            sessionId,
            extra
        )
    }

    private suspend fun getCachedGoodsDetail(key: String): GoodsDetailData? {
        // This uses the global session id, not the sessionId argument of the request.
        val sessionId = ApiInterface.sessionId
        val cache = caches[sessionId] ?: return null
        return cache[key]
    }

    private suspend fun putCachedGoodsDetail(key: String, detail: GoodsDetailData) {
        val sessionId = ApiInterface.sessionId
        // With no session id nothing is cached.
        if (sessionId.isEmpty()) {
            return
        }
        var cache = caches[sessionId]
        if (cache == null) {
            // Holds up to 1024 details per session id, evicting the least recently used.
            cache = LruCache<String, GoodsDetailData>(1024)
            caches[sessionId] = cache
        }
        cache.put(key, detail)
    }
}
