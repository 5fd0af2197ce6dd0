package com.zx.common.share

/**
 * How an interceptor ends its step: go on, fail, cancel, end the chain, or take the share over.
 */
interface ShareInterceptorAction {
    fun onNext(payload: Any?, info: ShareInfo)

    fun onFailure(msg: String)

    fun onCancel(msg: String)

    fun onEnd(payload: Any?, info: ShareInfo)

    fun onIntercept()
}
