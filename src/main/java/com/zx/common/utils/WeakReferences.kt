package com.zx.common.utils

import java.lang.ref.WeakReference

fun <T> T.createWeakReference(): WeakReference<T> = WeakReferenceKt.createWeakReference(this)

@JvmName("weakReferenceOf")
fun <T> createWeakReference(referent: T): WeakReference<T> = WeakReferenceKt.createWeakReference(referent)
