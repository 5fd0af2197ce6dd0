/*
 * Reads and writes key-value data in two back ends: SharedPreferences, which stores Long, String,
 * Int, Boolean and Float natively and other types as Parser text, and named MMKV stores wrapped by
 * CacheStore. The readCacheValue and writeCacheValue helpers build an SpBundle over a CacheStore,
 * with a constant key and a fixed or null default, and pass it to getBundleValue or
 * setBundleValue. The sp overloads evaluate the key and the default at once and build a NoNullSp
 * with the reified class. Bundle carries a value and its class across a Parcel as a class name
 * plus text.
 */
@file:JvmName("SharedPrefsKt")

package com.zx.common.utils

import android.content.SharedPreferences
import androidx.annotation.Keep
import com.zx.common.aspect.annotations.PushError
import com.zx.common.utils.Parser.toStringSafe
import android.os.Parcel
import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * 从CacheStore中读取数据
 */
inline fun <reified T> CacheStore.readCacheValue(key: String): T? = getBundleValue(this.bundleOf<T>(key))

/**
 * 从CacheStore中读取数据，如果没有，则返回默认值
 */
inline fun <reified T> CacheStore.readCacheValueOr(key: String, defaultValue: T): T = getBundleValue(this.bundleOfWithDefault(key, defaultValue))

/**
 * 向CacheStore中写入数据
 */
inline fun <reified T> CacheStore.writeCacheValue(key: String, value: T) =
    setBundleValue(this.bundleOf<T>(key), value)

/**
 * createSaveStateStore and createSaveCacheStore each open a CacheStore under its own fixed name,
 * so their keys live in separate MMKV stores.
 */
fun createSaveStateStore(): CacheStore {
    return createCacheStore("saveState")
}

fun createSaveCacheStore(): CacheStore {
    return createCacheStore("save_cache")
}

/**
 * 用于创建缓存存储，默认mmkv存储方式
 */
fun createCacheStore(name: String = "mmkv"): CacheStore {
    // No MMKV instance is opened here, because CacheStore defers that to the first access of its
    // mmkv field.
    return CacheStore(
        name
    )
}

/**
 * 从SharedPreferences中读取数据，基本类型直接读取，其他类型按JSON字符串解析
 */
fun <R> readPrefsValue(
    key: String,
    defaultValue: R,
    clazz: Class<out R>,
    sharedPreferences: SharedPreferences,
): R {
    // Stays null when defaultValue is none of the five preference types, which sends the read to
    // the text path below.
    var values: Any? = null

    when (defaultValue) {
        is Long -> {
            values = sharedPreferences.getLong(key, defaultValue)
        }
        is String -> {
            values = sharedPreferences.getString(key, defaultValue)
        }
        is Int -> {
            values = sharedPreferences.getInt(key, defaultValue)
        }
        is Boolean -> {
            values = sharedPreferences.getBoolean(key, defaultValue)
        }
        is Float -> {
            values = sharedPreferences.getFloat(key, defaultValue)
        }
    }

    if (values == null) {
        // The literal text "null" counts as absent, so a stored "null" yields defaultValue instead
        // of being parsed.
        val str = sharedPreferences.getString(key, null).let {
            if (it == null || "null" == it) {
                null
            } else {
                it
            }
        }
        values = defaultValue

        // defaultValue is kept when the key is missing or when Parser.parse returns null.
        if (str != null) {
            Parser.parse(str, clazz)?.let {
                values = it
            }

        }
        /** 对于String返回 null的，一律不进行解析计算 */
    }

    return values as R
}

fun writePrefsValue(
    key: String,
    value: Any?,
    sharedPreferences: SharedPreferences,
) {
    sharedPreferences.edit().run {


        // A null value removes the key. Any other non-primitive is stored as its toStringSafe
        // text, which readPrefsValue later parses back with the given class. commit writes
        // synchronously, and its success flag is dropped.
        when (value) {
            null -> {
                remove(key)
            }
            is Long -> {
                putLong(key, value)
            }
            is String -> {
                putString(key, value)
            }
            is Int -> {
                putInt(key, value)
            }
            is Boolean -> {
                putBoolean(key, value)
            }
            is Float -> {
                putFloat(key, value)
            }
            else -> {
                putString(key, value.toStringSafe())
            }
        }.commit()

    }

}

fun <T> setBundleValue(sp: SpBundle<T>, value: T) = sp.set(value)

fun <T> getBundleValue(sp: SpBundle<T>): T = sp.get()

/**
 * The key is fixed at creation, and a missing value reads as null.
 */
fun <T> CacheStore.bundleOf(key: String): SpBundle<T?> = SpBundle<T?>({ key }, { null }, this)

fun <T> CacheStore.bundleOfWithDefault(key: String, defaultValue: T): SpBundle<T> =
    SpBundle({ key }, { defaultValue }, this)

/**
 * Unlike bundleOf, the key and the default are lambdas handed to SpBundle unevaluated.
 */
inline fun <reified T> CacheStore.bundleOfLazy(
    noinline key: () -> String, noinline defaultValue: () -> T,
): SpBundle<T> = SpBundle(key, defaultValue, this)


@Keep
@PushError
inline fun <reified T : Any> sp(key: String, defaultValue: T): NoNullSp<T> {

    val sp = NoNullSp(
        { key }, T::class.java, defaultValue
    )

    return sp
}


@Keep
@PushError
inline fun <reified T : Any> sp(key: String, crossinline defaultValue: () -> T): NoNullSp<T> {

    // defaultValue is invoked once here, at creation, not on each read.
    val sp = sp(
        key, defaultValue()
    )

    return sp
}

@Keep
@PushError
inline fun <reified T : Any> sp(params: Pair<String, T>): NoNullSp<T> {

    val sp = sp(
        params.first, params.second
    )

    return sp
}

/**
 * key在创建时即求值
 */
@Keep
@PushError
inline fun <reified T : Any> sp(key: () -> String, crossinline defaultValue: () -> T): NoNullSp<T> {

    val sp = sp(
        key(), defaultValue()
    )

    return sp
}

@Keep
@PushError
inline fun <reified T : Any> sp(key: String): SP<T> = SP(
    { key }, T::class.java
)

/**
 * A named MMKV store.
 */
class CacheStore(val name: String) {
    // Opened lazily, so constructing a CacheStore is cheap. The first containsKey, save, clear or
    // direct mmkv access opens the store, using name as its ID.
    val mmkv: MMKV by lazy { MMKV.mmkvWithID(name) }

    fun containsKey(key: String): Boolean = mmkv.containsKey(key)

    /**
     * Writes what the store holds to its file now.
     */
    fun save() = mmkv.sync()

    /**
     * Removes every value of the store.
     */
    fun clear() = mmkv.clearAll()
}

/**
 * A value kept in a CacheStore: its class and its Parser text (a String as it is).
 */
class Bundle(val type: Class<*>?, val data: Any?) : Parcelable {
    /**
     * Null data gives null text, and a String is kept unchanged rather than run through
     * toStringSafe.
     */
    private var text: String? = if (data is String) data else data?.toStringSafe()

    @Suppress("UNCHECKED_CAST")
    fun <T> getDataAs(): T? {
        // data is non-null only on a Bundle built in memory. After a Parcel round trip it is null,
        // and the value is rebuilt from text by type: for example, type Integer with text "42"
        // gives 42. A class name that failed to load leaves type null, so the raw text is
        // returned.
        if (data != null) return data as T
        val t = text ?: return null
        return when (type) {
            null, String::class.java -> t
            Int::class.javaObjectType -> t.toInt()
            Long::class.javaObjectType -> t.toLong()
            Float::class.javaObjectType -> t.toFloat()
            Double::class.javaObjectType -> t.toDouble()
            Boolean::class.javaObjectType -> t.toBoolean()
            else -> Parser.parse(t, type)
        } as T
    }

    /**
     * createFromParcel reads the class name first and then the text, so this write order must
     * match.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type?.name)
        dest.writeString(text)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Bundle> {
        override fun createFromParcel(source: Parcel): Bundle {
            val type = source.readString()?.let { runCatching { Class.forName(it) }.getOrNull() }
            return Bundle(type, null).apply { text = source.readString() }
        }

        override fun newArray(size: Int): Array<Bundle?> = arrayOfNulls(size)
    }
}
