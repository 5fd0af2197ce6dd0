/*
 * Key-value cache where every operation runs under one ReentrantLock. Values may be null, so has
 * uses containsKey to tell a stored null from an absent key.
 */
package com.zx.common.base

import androidx.collection.ArrayMap
import java.io.Closeable
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

@Suppress("UNUSED", "UNCHECKED_CAST")
class DefaultCacheStore : CacheStore {
    private val entries = ArrayMap<String, Any?>()
    private val lock = ReentrantLock()

    override fun <T> get(key: String): T? = lock.withLock {
        // The cast is unchecked; a type mismatch surfaces where the caller uses the value.
        entries[key] as T?
    }

    override fun put(key: String, value: Any?) = lock.withLock {
        entries[key] = value
    }

    override fun clear() = lock.withLock {
        // Closes every Closeable value before emptying the map. An exception from one close is
        // swallowed, so the remaining values are still closed.
        for (o in entries.values) {
            if (o is Closeable) {
                try {
                    o.close()
                } catch (e: Exception) {
                    // Close failures are ignored.
                }
            }
        }
        entries.clear()
    }

    override fun remove(key: String) {
        lock.withLock { entries.remove(key) }
    }

    override fun has(key: String) = lock.withLock { entries.containsKey(key) }
}
