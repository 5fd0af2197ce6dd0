/*
 * WeChat payment router service whose defaults do nothing: payWithCallback never invokes its
 * callback, and pay returns code -1000, so the lazy default object is a no-op fallback.
 */
package com.valvozo.business.provider.pay

import android.content.Context
import com.zx.common.router.RouterService

/**
 * 微信支付的功能服务
 *
 */
interface WxPayProvider : RouterService {

    fun payWithCallback(info: WxPayInfo, callback: (PayResult) -> Unit) {
    }

    suspend fun pay(info: WxPayInfo): PayResult {
        return PayResult(-1000, "无效支付")
    }

    override fun init(context: Context) {
        // Ignore
    }

    companion object {
        val defaultWxPayProvider: WxPayProvider by lazy { object : WxPayProvider {} }
    }

}
