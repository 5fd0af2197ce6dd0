/*
 * Maps network exceptions to fixed user messages and toasts them. toUserMessage returns empty for
 * anything else, and handle then hands such throwables to Mock.mock. handle returns its receiver,
 * so calls can chain.
 */
package com.valvozo.util

import com.valvozo.business.component.DefaultToaster
import com.valvozo.business.component.Toaster
import com.zx.common.utils.Mock

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

fun Throwable.handle(
    toaster: Toaster = DefaultToaster.INSTANCE,
    intercept: (Throwable) -> Boolean = { false }
): Throwable {
    val message = toUserMessage()
    if (message.isNotEmpty()) {
        // intercept is consulted only when a message exists, so it can suppress the toast but
        // never the Mock.mock call.
        if (!intercept(this)) {
            toaster.toast(message)
        }
    } else {
        Mock.mock(this)
    }
    return this
}

fun Throwable.toUserMessage(): String = when (this) {
    is java.net.SocketTimeoutException -> "网络链接超时，请检查网络状况！"
    is retrofit2.HttpException -> "网络链接出错，请稍后重试！"
    is ConnectException -> "网络链接出错，请稍后重试！"
    is UnknownHostException -> "网络链接出错，请稍后重试！"
    is SocketException -> "网络链接出错，请稍后重试！"
    else -> ""
}
