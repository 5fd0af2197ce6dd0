/*
 * Outcomes an interceptor can return: two carry only a message, one carries nothing, and two pass
 * on the data along with its ShareInfo. The companion factories are typed as the base class, so
 * one function can return any of them.
 */
package com.zx.common.share

sealed class ShareInterceptorResult<T> {
    companion object {
        fun <T> failure(msg: String): ShareInterceptorResult<T> = Failure<T>(msg)
        fun <T> cancel(msg: String): ShareInterceptorResult<T> = Cancel<T>(msg)
        fun <T> intercept(): ShareInterceptorResult<T> = Intercept<T>()

        fun <T> next(data: T, info: ShareInfo): ShareInterceptorResult<T> = Next(data, info)
        fun <T> end(data: T, info: ShareInfo): ShareInterceptorResult<T> = End(data, info)
    }

    data class Failure<T>(val msg: String) : ShareInterceptorResult<T>()
    data class Cancel<T>(val msg: String) : ShareInterceptorResult<T>()
    /**
     * Has no fields, so unlike the data classes its instances compare by identity.
     */
    class Intercept<T>() : ShareInterceptorResult<T>()
    data class Next<T>(val data: T, val info: ShareInfo) : ShareInterceptorResult<T>()
    data class End<T>(val data: T, val info: ShareInfo) : ShareInterceptorResult<T>()
}
