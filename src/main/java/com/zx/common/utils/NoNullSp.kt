/*
 * Property delegate that reads and writes a non-null value in the SharedPreferences file given by
 * name, through readPrefsValue and writePrefsValue, with clazz and defaultValue. asStoreSp copies
 * an existing value into a SpBundle backed by createCacheStore(name) and then removes the old key.
 */
package com.zx.common.utils

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 非空的 SharedPreferences 属性代理
 */
class NoNullSp<T : Any>(
    private val keyProvider: () -> String,
    private val clazz: Class<out T>,
    private val defaultValue: T,
    private var name: String = "save_canch"
) : ReadWriteProperty<Any?, T> {
    /**
     * The preferences are opened on first access, so the application must be available from
     * ActivityStackManager by then.
     */
    private val prefs by lazy {
        createPrefs()
    }
    /**
     * keyProvider is called again on every access, so a provider whose result changes makes reads,
     * writes and removals use different keys.
     */
    private val key get() = keyProvider()

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return readValueFromPrefs()
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        writeValueToPrefs(value)
    }

    /**
     * 迁移到 [name] 对应的 cache store
     */
    fun asStoreSp(): SpBundle<T> {
        val storedSp = SpBundle(keyProvider, { defaultValue }, createCacheStore(name))
        //迁移到 cache store
        if (!isMissing()) {
            // A failed read or put is ignored, and the old key is then kept.
            kotlin.runCatching {
                val oldValue = readValueFromPrefs()
                storedSp.set(oldValue)
            }.onSuccess {
                //移除原来的key
                removeKey()
            }
        }
        return storedSp
    }

    private fun createPrefs(): SharedPreferences {
        return ActivityStackManager.getApplication()
            .getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    fun removeKey() {
        prefs.edit().run {
            remove(key)
            // apply writes the removal to disk asynchronously.
            apply()
        }
    }

    private fun isMissing(): Boolean {
        return !prefs.contains(key)
    }

    private fun readValueFromPrefs(): T {
        return readPrefsValue<T>(key, defaultValue, clazz, prefs)
    }

    private fun writeValueToPrefs(value: T?) {
        writePrefsValue(key, value, prefs)
    }
}
