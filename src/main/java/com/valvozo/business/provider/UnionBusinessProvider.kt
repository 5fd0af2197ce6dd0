/*
 * Router service whose suspend operations for a Platform all have defaults that do nothing, while
 * isAvailable and checkPlatform return false. Implementations override only what they support.
 * defaultProvider creates a single instance on first access; it implements only init and keeps
 * every other default.
 */
package com.valvozo.business.provider

import android.content.Context
import com.valvozo.business.Platform
import com.zx.common.router.RouterService

interface UnionBusinessProvider : RouterService {

    suspend fun handleUrl(platform: Platform, url: String) {
    }

    suspend fun onStart(platform: Platform) {
    }

    /**
     * With this default, callers see the platform as unavailable unless an implementation
     * overrides it.
     */
    suspend fun isAvailable(platform: Platform): Boolean {
        return false
    }

    suspend fun handleId(platform: Platform, id: String, forceUseId: Boolean) {
    }

    suspend fun savePlatformToken(platform: Platform, token: String, refresh: Boolean) {
    }

    suspend fun bindPlatformAccount(platform: Platform, data: String) {
    }

    /**
     * Implementations that do not override this report the platform as not authorised.
     */
    suspend fun checkPlatform(platform: Platform): Boolean {
        return false
    }

    suspend fun pushPlatform(platform: Platform) {
    }

    companion object {
        /**
         * No-op implementation relying on the interface defaults.
         */
        val defaultProvider: UnionBusinessProvider by lazy {
            object : UnionBusinessProvider {
                override fun init(context: Context?) {
                }
            }
        }
    }
}
