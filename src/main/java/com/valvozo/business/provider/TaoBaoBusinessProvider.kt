/*
 * Defines a router service contract whose suspend methods default to doing nothing and report
 * unavailable, so an implementation overrides only what it supports.
 */
package com.valvozo.business.provider

import android.content.Context
import com.zx.common.router.RouterService

/**
 * 淘宝业务的提供类
 */
interface TaoBaoBusinessProvider : RouterService {

    companion object {
        /**
         * Built on the first read of default and shared by every later read.
         */
        private val defaultProvider = lazy {
            object : TaoBaoBusinessProvider {
                override fun init(context: Context?) {
                }
            }
        }
        val default get() = defaultProvider.value
    }

    suspend fun prepare() {

    }

    suspend fun openTaoBaoById(itemId: String?, preview: Boolean = false) {

    }

    suspend fun isAvailable() = false

    suspend fun handleUrl(url: String) {

    }
}
