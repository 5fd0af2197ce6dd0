/*
 * Lazily resolves each payment provider once through the ARouter service lookup, falling back to
 * the interface's default when the lookup throws or yields null; the select functions ignore their
 * style argument and return those cached providers.
 */
package com.valvozo.business.provider.pay

import com.alibaba.android.arouter.launcher.ARouter

object Pay {

    val wxPayProvider: WxPayProvider by lazy {
        runCatching { ARouter.getInstance().navigation(WxPayProvider::class.java) }.getOrNull()
            ?: WxPayProvider.defaultWxPayProvider
    }

    val sandPayProvider: SandPayProvider by lazy {
        runCatching { ARouter.getInstance().navigation(SandPayProvider::class.java) }.getOrNull()
            ?: SandPayProvider.defaultSandPayProvider
    }

    @Suppress("UNUSED_PARAMETER")
    fun selectWxPay(payStyle: PayStyle.WxPayStyle) = wxPayProvider

    @Suppress("UNUSED_PARAMETER")
    fun selectSandPay(payStyle: PayStyle.SandPayStyle) = sandPayProvider
}
