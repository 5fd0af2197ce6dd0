package com.zx.common.aspect.annotations

/**
 * MockEventAspect records the event [value] after the method ran.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class MobclickEvent(val value: String)
