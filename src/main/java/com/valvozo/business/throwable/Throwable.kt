/*
 * Turns network and HTTP failures into user-facing messages and toasts them unless intercepted;
 * any other throwable gets an empty message and is passed to Mock.mock instead.
 */
package com.valvozo.business.throwable

import com.valvozo.business.component.DefaultToaster
import com.valvozo.business.component.Toaster
import com.zx.common.utils.Mock
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * 处理异常
 *
 * @param toaster 吐司
 * @param intercept 拦截错误 True 被消费，false 吐司错误
 */
fun Throwable.handle(
    toaster: Toaster = DefaultToaster.INSTANCE,
    intercept: (Throwable) -> Boolean = { false }
): Throwable {
    val errorMessage = toErrorMessage()
    if (errorMessage.isNotEmpty()) {
        // The interceptor runs only when a message exists, and returning true suppresses the
        // toast.
        if (!intercept(this)) {
            toaster.toast(errorMessage)
        }
    } else {
        Mock.mock(this)
    }
    // Returns the receiver so callers can rethrow or chain it.
    return this
}

/**
 * 将错误信息转换成至顶的错误消息字符串
 */
fun Throwable.toErrorMessage(): String {
    return when {
        this is SocketTimeoutException -> "网络链接超时，请检查网络状况！"
        this is HttpException
                || this is ConnectException
                || this is UnknownHostException
                || this is SocketException -> "网络链接出错，请稍后重试！"
        else -> ""
    }
}
