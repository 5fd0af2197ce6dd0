/*
 * Lets navigation through to target only when the PDD platform check passes. Otherwise it calls
 * pushPlatform for PDD and returns null, ignoring value and current.
 */
package com.valvozo.module.base

import com.valvozo.business.Platform
import com.valvozo.business.checkPlatform
import com.valvozo.business.pushPlatform
import com.zx.common.base.BaseFragment

/**
 * 拼多多的第三方授权
 */
object PinDuoDuoAuthorizeWithOrigin : FragmentInterceptFactory {

    override suspend fun intercept(value: Any?, current: BaseFragment?, target: BaseFragment): BaseFragment? =
        if (checkPlatform(Platform.PDD)) {
            target
        } else {
            pushPlatform(Platform.PDD)
            null
        }
}
