/*
 * Wraps any object in a new WeakReference, so holding the result does not stop the referent being
 * collected.
 */
package com.zx.common.utils;

import java.lang.ref.WeakReference;

/**
 * 将对象以弱引用的方式包裹
 */
public final class WeakReferenceKt {
    public static final <T> WeakReference<T> createWeakReference(T referent) {
        return new WeakReference<>(referent);
    }
}
