package com.zx.common.aspect.annotations

/**
 * PushErrorAspect reports what the method throws (with [msg] in front) and swallows it.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class PushError(val msg: String = "")
