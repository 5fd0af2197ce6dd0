/*
 * Payment router service whose defaults do nothing: pay returns failure code -1000 until an
 * implementation overrides it.
 */
package com.valvozo.business.provider.pay

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.zx.common.router.RouterService

/**
 * 杉德支付的功能服务
 *
 */
interface SandPayProvider : RouterService {

    suspend fun pay(info: String, lifecycleOwner: LifecycleOwner?): PayResult {
        return PayResult(-1000, "无效支付")
    }

    override fun init(context: Context) {
        // Ignore
    }

    companion object {
        /**
         * Built once, on first access, and overrides nothing.
         */
        val defaultSandPayProvider: SandPayProvider by lazy { object : SandPayProvider {} }
    }

}
