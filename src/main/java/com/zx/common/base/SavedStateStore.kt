package com.zx.common.base

/**
 * A store with an id: put/get keep values in memory (ephemeral), setSaved/getSaved keep them in
 * the saved state that outlives the process.
 */
interface SavedStateStore : CacheStore {
    val id: String

    fun setSaved(key: String, value: Any?)

    fun <T> getSaved(key: String): T?

    /** True when a saved value is kept under the key. */
    fun contains(key: String): Boolean

    operator fun set(key: String, value: Any?) = put(key, value)

    fun <T> getStored(key: String): T? = getSaved(key)
}
