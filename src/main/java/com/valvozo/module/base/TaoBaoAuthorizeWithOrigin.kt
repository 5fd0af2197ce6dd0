/*
 * Lets navigation through to target only when the TB platform check passes. Otherwise it calls
 * pushPlatform for TB and returns null, ignoring value and current.
 */
package com.valvozo.module.base

import com.valvozo.business.Platform
import com.valvozo.business.checkPlatform
import com.valvozo.business.pushPlatform
import com.zx.common.base.BaseFragment

/**
 * 淘宝的第三方授权
 */
object TaoBaoAuthorizeWithOrigin : FragmentInterceptFactory {

    override suspend fun intercept(value: Any?, current: BaseFragment?, target: BaseFragment): BaseFragment? =
        if (checkPlatform(Platform.TB)) {
            target
        } else {
            pushPlatform(Platform.TB)
            null
        }
}
