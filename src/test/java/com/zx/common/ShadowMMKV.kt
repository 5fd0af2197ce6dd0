/*
 * Robolectric shadow that swaps MMKV's native calls for maps held in memory. The companion gives
 * each store id a handle, numbered from 1 in order of first request, and keeps a map of values per
 * handle. Calls that pass a handle h use that map. Calls without one use the instance's own
 * handle, read by reflection from MMKV's nativeHandle field. The maps live in the companion and
 * nothing shown clears them, so stored values stay for the rest of the JVM run.
 */
package com.zx.common

import com.tencent.mmkv.MMKV
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * In-memory shadow of MMKV 1.3.2's JNI methods (its native library is built for Android and cannot
 * load on the JVM). Set for every run in robolectric.properties.
 */
@Suppress("UNUSED_PARAMETER", "unused")
@Implements(value = MMKV::class, isInAndroidSdk = false)
class ShadowMMKV {
    @RealObject
    private lateinit var real: MMKV

    companion object {
        /**
         * handles maps store id to handle, ids maps it back for mmapID, and stores holds each
         * handle's values.
         */
        private val handles = HashMap<String, Long>()
        private val ids = HashMap<Long, String>()
        private val stores = HashMap<Long, MutableMap<String, Any>>()

        /**
         * The same id always gets the same handle. A new handle is handles.size + 1, so the first
         * id gets 1 and the second gets 2. Its reverse entry and an empty store are made at the
         * same time.
         */
        @Synchronized
        private fun handle(id: String): Long = handles.getOrPut(id) {
            (handles.size + 1L).also { ids[it] = id; stores[it] = LinkedHashMap() }
        }

        /**
         * An unknown handle gets an empty store, so reads on it return the caller's default rather
         * than failing.
         */
        @Synchronized
        private fun s(h: Long): MutableMap<String, Any> = stores.getOrPut(h) { LinkedHashMap() }

        /**
         * There is no native library to set up, so start-up, logging and exit calls do nothing.
         */
        @JvmStatic @Implementation
        protected fun jniInitialize(rootDir: String?, cacheDir: String?, logLevel: Int, wantLogRedirecting: Boolean) {}

        /**
         * mode and cryptKey are ignored, and the default instance is always the fixed id
         * "mmkv.default".
         */
        @JvmStatic @Implementation
        protected fun getDefaultMMKV(mode: Int, cryptKey: String?): Long = handle("mmkv.default")

        @JvmStatic @Implementation
        protected fun getMMKVWithID(id: String, mode: Int, cryptKey: String?, rootPath: String?, expectedCapacity: Long): Long = handle(id)

        @JvmStatic @Implementation
        protected fun getMMKVWithIDAndSize(id: String, size: Int, mode: Int, cryptKey: String?): Long = handle(id)

        @JvmStatic @Implementation
        protected fun checkProcessMode(h: Long) = true

        @JvmStatic @Implementation
        protected fun setWantsContentChangeNotify(b: Boolean) {}

        @JvmStatic @Implementation
        protected fun setLogLevel(level: Int) {}

        @JvmStatic @Implementation
        protected fun setCallbackHandler(log: Boolean, error: Boolean) {}

        @JvmStatic @Implementation
        protected fun onExit() {}
    }

    /**
     * This is read on every call, since MMKV keeps its handle in a private field.
     */
    private val own: Long
        get() = MMKV::class.java.getDeclaredField("nativeHandle").apply { isAccessible = true }.getLong(real)

    /**
     * A null value removes the key, the way encoding null clears it. Every write reports success.
     */
    private fun put(h: Long, k: String, v: Any?): Boolean {
        if (v == null) s(h).remove(k) else s(h)[k] = v
        return true
    }

    @Implementation protected fun encodeBool(h: Long, k: String, v: Boolean) = put(h, k, v)
    /**
     * The _2 variants take an expiry argument e, which is ignored: values never expire.
     */
    @Implementation protected fun encodeBool_2(h: Long, k: String, v: Boolean, e: Int) = put(h, k, v)
    /**
     * The default d comes back when the key is missing or holds another type. For example, an Int
     * stored under k and read through decodeBool gives d.
     */
    @Implementation protected fun decodeBool(h: Long, k: String, d: Boolean) = s(h)[k] as? Boolean ?: d
    @Implementation protected fun encodeInt(h: Long, k: String, v: Int) = put(h, k, v)
    @Implementation protected fun encodeInt_2(h: Long, k: String, v: Int, e: Int) = put(h, k, v)
    @Implementation protected fun decodeInt(h: Long, k: String, d: Int) = s(h)[k] as? Int ?: d
    @Implementation protected fun encodeLong(h: Long, k: String, v: Long) = put(h, k, v)
    @Implementation protected fun encodeLong_2(h: Long, k: String, v: Long, e: Int) = put(h, k, v)
    @Implementation protected fun decodeLong(h: Long, k: String, d: Long) = s(h)[k] as? Long ?: d
    @Implementation protected fun encodeFloat(h: Long, k: String, v: Float) = put(h, k, v)
    @Implementation protected fun encodeFloat_2(h: Long, k: String, v: Float, e: Int) = put(h, k, v)
    @Implementation protected fun decodeFloat(h: Long, k: String, d: Float) = s(h)[k] as? Float ?: d
    @Implementation protected fun encodeDouble(h: Long, k: String, v: Double) = put(h, k, v)
    @Implementation protected fun encodeDouble_2(h: Long, k: String, v: Double, e: Int) = put(h, k, v)
    @Implementation protected fun decodeDouble(h: Long, k: String, d: Double) = s(h)[k] as? Double ?: d
    @Implementation protected fun encodeString(h: Long, k: String, v: String?) = put(h, k, v)
    @Implementation protected fun encodeString_2(h: Long, k: String, v: String?, e: Int) = put(h, k, v)
    @Implementation protected fun decodeString(h: Long, k: String, d: String?) = s(h)[k] as? String ?: d
    /**
     * Arrays are copied on the way in, and bytes on the way out too, so neither side's later
     * changes reach the stored value.
     */
    @Implementation protected fun encodeSet(h: Long, k: String, v: Array<String>?) = put(h, k, v?.copyOf())
    @Implementation protected fun encodeSet_2(h: Long, k: String, v: Array<String>?, e: Int) = put(h, k, v?.copyOf())
    /**
     * A new String array is built from the stored one, and a missing key gives null.
     */
    @Implementation protected fun decodeStringSet(h: Long, k: String) = (s(h)[k] as? Array<*>)?.map { it as String }?.toTypedArray()
    @Implementation protected fun encodeBytes(h: Long, k: String, v: ByteArray?) = put(h, k, v?.copyOf())
    @Implementation protected fun encodeBytes_2(h: Long, k: String, v: ByteArray?, e: Int) = put(h, k, v?.copyOf())
    @Implementation protected fun decodeBytes(h: Long, k: String) = (s(h)[k] as? ByteArray)?.copyOf()
    @Implementation protected fun containsKey(h: Long, k: String) = s(h).containsKey(k)
    /**
     * Keys come back in insertion order, since each store is a LinkedHashMap.
     */
    @Implementation protected fun allKeys(h: Long, filterExpire: Boolean) = s(h).keys.toTypedArray()
    @Implementation protected fun count(h: Long, filterExpire: Boolean) = s(h).size.toLong()
    /**
     * File sizes are always reported as 0, as nothing is written to disk.
     */
    @Implementation protected fun totalSize(h: Long) = 0L
    @Implementation protected fun actualSize(h: Long) = 0L
    @Implementation protected fun removeValueForKey(h: Long, k: String) { s(h).remove(k) }
    /**
     * Unlike the calls above, these take no handle and act on the instance's own store.
     */
    @Implementation protected fun removeValuesForKeys(keys: Array<String>) { keys.forEach { s(own).remove(it) } }
    @Implementation protected fun clearAll() = s(own).clear()
    @Implementation protected fun clearAllWithKeepingSpace() = s(own).clear()
    @Implementation protected fun mmapID(): String? = ids[own]
    @Implementation protected fun sync(b: Boolean) {}
    @Implementation protected fun lock() {}
    @Implementation protected fun unlock() {}
    @Implementation protected fun tryLock() = true
    @Implementation protected fun trim() {}
    @Implementation protected fun close() {}
    @Implementation protected fun clearMemoryCache() {}
    @Implementation protected fun isEncryptionEnabled() = false
    @Implementation protected fun isExpirationEnabled() = false
    @Implementation protected fun isCompareBeforeSetEnabled() = false
}
