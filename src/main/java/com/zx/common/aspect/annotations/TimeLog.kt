package com.zx.common.aspect.annotations

/**
 * TimeLogAspect logs how long a method (or every method of a class) took, when at least [min] ms;
 * off the main thread only with [showIO].
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class TimeLog(val tag: String = "", val min: Long = 16L, val showIO: Boolean = false)
