/*
 * Wraps each method annotated IgnoreException so that any throwable it raises is printed and then
 * swallowed, and the call returns null instead of propagating the error.
 */
package com.zx.common.aspect

import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

@Aspect
class IgnoreAspect {

    @Pointcut(
        "execution(@com.zx.common.aspect.annotations.IgnoreException * *(..))"
    )
    fun ignoreError() {
    }

    @Around("ignoreError()")
    fun ignore(joinPoint: ProceedingJoinPoint) = runCatching {
        joinPoint.proceed()
    }.onFailure {
        it.printStackTrace()
    }.getOrNull()

}
