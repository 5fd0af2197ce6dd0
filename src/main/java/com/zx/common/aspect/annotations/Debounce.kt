package com.zx.common.aspect.annotations

/**
 * DebounceAspect drops a call made within [value] ms of the last one to the same method.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Debounce(val value: Long = 1000L)
