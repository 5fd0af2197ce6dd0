/*
 * Store named by a fixed id that forwards put, get, has, remove and clear to its own
 * DefaultCacheStore, so subclasses get that cache and add only saved-state handling.
 */
package com.zx.common.base

abstract class AbstractSavedStateStore(final override val id: String) : SavedStateStore, CacheStore {

    val cache = DefaultCacheStore()
    override fun put(key: String, value: Any?) {
        cache.put(key, value)
    }

    override fun clear() {
        cache.clear()
    }

    override fun <T> get(key: String): T? {
        return cache[key]
    }

    /**
     * 检查是否包含该数据
     */
    override fun has(key: String): Boolean {
        return cache.has(key)
    }

    override fun remove(key: String) {
        return cache.remove(key)
    }

}
