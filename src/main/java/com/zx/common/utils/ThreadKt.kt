package com.zx.common.utils

import android.os.ConditionVariable
import kotlin.jvm.internal.Ref

/**
 * Runs [block] on the main thread and blocks the calling thread until its result is available.
 */
fun <R> runOnMainThreadBlocking(block: () -> R): R {
    // Posting and waiting from the main thread would deadlock, so run inline.
    if (isMainThread) return block()

    val result = Ref.ObjectRef<R>()
    val variable = ConditionVariable()
    mainHandler.post {
        result.element = block()
        variable.open()
    }
    // Waits until the posted block has stored its result.
    variable.block()
    return result.element
}

