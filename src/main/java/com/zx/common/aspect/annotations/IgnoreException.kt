package com.zx.common.aspect.annotations

/**
 * IgnoreAspect swallows whatever the method throws; the caller gets null.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class IgnoreException
