/*
 * Catches any throwable from a method annotated PushError and wraps it in a new Throwable. That
 * Throwable is printed and passed to Mock.mock, and the call then returns null.
 */
package com.zx.common.aspect

import com.zx.common.aspect.annotations.PushError
import com.zx.common.utils.Mock
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

@Aspect
class PushErrorAspect {

    @Pointcut(
        "execution(@com.zx.common.aspect.annotations.PushError * *(..))" +
                "&& @annotation(error)"
    )
    fun pointError(error: PushError) {
    }

    @Around("pointError(error)")
    fun pushError(joinPoint: ProceedingJoinPoint, error: PushError) = runCatching {
        joinPoint.proceed()
    }.onFailure {
        // For example, a msg of "load" with a cause message of "timeout" gives
        // "load==============timeout". A null cause message is appended as "null".
        Throwable(error.msg.plus("==============").plus(it.message), it).apply {
            // Copying the cause's stack trace makes the printed trace point at the failing code
            // rather than at this advice.
            stackTrace = it.stackTrace
            printStackTrace()
            Mock.mock(this)
        }
    }.getOrNull()

}
