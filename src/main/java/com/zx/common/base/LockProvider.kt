/*
 * Supplies a Lock; withLock runs an action while holding it.
 */
package com.zx.common.base

import java.util.concurrent.locks.Lock

interface LockProvider {
    val lock: Lock

    fun <T, R> withLock(value: T, action: (T) -> R) = withLockProvider(value, action)
}
