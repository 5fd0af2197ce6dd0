/*
 * Suppresses repeated calls to methods annotated Debounce, using a timestamp cached per join point
 * signature. The advice is synchronized, so checking and updating the cache happen as one step.
 */
package com.zx.common.aspect

import androidx.collection.LruCache
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.utils.Mock
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.Signature
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

@Aspect
class DebounceAspect {

    /**
     * Holds at most 1024 signatures; the least recently used entry is evicted, and its next call
     * then counts as a first call.
     */
    private val cache: LruCache<Signature, Long> by lazy { LruCache(1024) }

    @Pointcut(
        "execution(@com.zx.common.aspect.annotations.Debounce * *(..))" +
                "&& @annotation(debounce)"
    )
    fun debounce(debounce: Debounce) {
    }

    @Around("debounce(debounce)")
    @Synchronized
    fun debounce(joinPoint: ProceedingJoinPoint, debounce: Debounce): Any? {
        return runCatching {
            // First call: the time is stored before proceeding, and the non-local return exits the
            // advice while runCatching still catches any exception.
            val last = cache.get(joinPoint.signature) ?: let {
                cache.put(joinPoint.signature, System.currentTimeMillis())
                return joinPoint.proceed()
            }
            // Skipped calls also refresh the timestamp, so steady calls keep being suppressed.
            // With a value of 500, calls at 0, 300 and 700 run only at 0, because 700 is just 400
            // after 300. On failure the error goes to Mock.mock and the advice returns null.
            last.takeIf { System.currentTimeMillis() - it > debounce.value }?.let {
                val result = joinPoint.proceed()
                cache.put(joinPoint.signature, System.currentTimeMillis())
                result
            } ?: cache.put(joinPoint.signature, System.currentTimeMillis()).let { null } // skipped or null result: refresh the timestamp
        }.onFailure {
            Mock.mock(it)
        }.getOrNull()
    }

}
