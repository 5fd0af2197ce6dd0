/*
 * Stores one value of type T in MMKV as a read/write property delegate. Each read and write asks
 * keyProvider for the key again, and a write saves the value wrapped in a Bundle together with its
 * runtime class. A read falls back to defaultValue when the key is absent, decoding throws, or the
 * decoded data is null.
 */
package com.zx.common.utils

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0

class SpBundle<T>(
    private val keyProvider: () -> String,
    private val defaultValue: () -> T,
    store: CacheStore,
) : ReadWriteProperty<Any?, T> {
    /**
     * Holds a reference to the store's mmkv property rather than its current value, so every get()
     * re-reads store.mmkv.
     */
    private val prefs: KProperty0<MMKV> = store::mmkv

    companion object

    private fun loadValue(): T {
        return if (prefs.get().containsKey(keyProvider())) {
            // Any decode failure is printed and turned into null, so the caller gets defaultValue
            // instead of an exception.
            runCatching { prefs.get().decodeParcelable(keyProvider(), Bundle::class.java) }
                .apply {
                    onFailure { it.printStackTrace() }
                }
                .getOrNull()
                ?.getDataAs()
                ?: defaultValue()
        } else {
            defaultValue()
        }
    }

    private fun toBundle(data: Any?): Bundle = Bundle(data?.javaClass, data)

    private fun <R> saveValue(value: R?) {
        // Writing null deletes the key, so the next read returns defaultValue().
        if (value == null) {
            prefs.get().remove(keyProvider())
        } else {
            runCatching {
                prefs.get().encode(keyProvider(), toBundle(value))
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    fun get(): T = loadValue()

    fun set(value: T) = saveValue(value)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return loadValue()
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        saveValue(value)
    }
}
