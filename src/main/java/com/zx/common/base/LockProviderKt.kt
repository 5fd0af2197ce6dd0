/*
 * Runs an action under a lock and unlocks in finally, so exceptions still release it.
 */
package com.zx.common.base

import java.util.concurrent.locks.Lock

inline fun <T, R> LockProvider.withLockProvider(
    value: T,
    crossinline action: (T) -> R
) =
    lock.runLocked(value, action)

inline fun <R, T> Lock.runLocked(value: R, action: (R) -> T): T {
    lock()
    try {
        return action(value)
    } finally {
        unlock()
    }
}
