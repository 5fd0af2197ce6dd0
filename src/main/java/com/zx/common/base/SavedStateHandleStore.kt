/*
 * Implements two stores in one object. setSaved, getSaved and contains read and write the
 * SavedStateHandle, while put, get, has, remove and clear go to a separate DefaultCacheStore held
 * by this instance.
 */
package com.zx.common.base

import androidx.lifecycle.SavedStateHandle

internal class SavedStateHandleStore(val savedStateHandle: SavedStateHandle) :
    SavedStateStore,
    CacheStore {
    private val cacheStore = DefaultCacheStore()

    /** Kept in the handle, so the id stays the same when the state is restored. */
    override val id: String = savedStateHandle.get<String>(ID_KEY)
        ?: java.util.UUID.randomUUID().toString().also { savedStateHandle[ID_KEY] = it }
    override fun setSaved(key: String, value: Any?) {
        savedStateHandle[key] = value
    }

    override fun <T> getSaved(key: String): T? {
        return savedStateHandle.get<T>(key)
    }

    override fun contains(key: String): Boolean {
        return savedStateHandle.contains(key)
    }

    override fun put(key: String, value: Any?) {
        cacheStore.put(key, value)
    }

    override fun <T> get(key: String): T? {
        return cacheStore.get(key)
    }

    override fun has(key: String): Boolean {
        return cacheStore.has(key)
    }

    override fun remove(key: String) {
        cacheStore.remove(key)
    }

    override fun clear() {
        return cacheStore.clear()
    }
}

/**
 * The handle key under which id is kept; writing it through setSaved replaces the id that later
 * instances read back.
 */
private const val ID_KEY = "saved_state_store_id"
