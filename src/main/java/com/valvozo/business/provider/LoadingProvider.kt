/*
 * Declares a routed service that shows and dismisses a loading animation for a target; init does
 * nothing by default.
 */
package com.valvozo.business.provider

import android.content.Context
import com.zx.common.router.RouterService

/**
 * Description: 异步加载动画
 */
interface LoadingProvider : RouterService {
    fun showLoading(target: Any?, maxTime: Long, cancelable: Boolean, force: Boolean)
    fun dismissLoading(target: Any?)
    override fun init(context: Context?){}
}
