/*
 * Maps a delegated property onto one key of a private SharedPreferences file, turning typed values
 * into preference entries and back. SP reads through readPrefsValue and writes through
 * writePrefsValue, and both consult the Prefs tables before falling back to the plain preference
 * types, enums and Bitmaps. The key comes from a lambda called on every access, and the
 * preferences file is opened on first use. createStoreBundle moves a stored value into an SpBundle
 * and then deletes it from the file.
 */
package com.zx.common.utils

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

import androidx.annotation.Keep
import androidx.core.content.edit

import com.zx.common.aspect.annotations.IgnoreException

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 用于关联shared preference
 */
class SP<T>(
    private val keyProvider: () -> String,
    private val clazz: Class<out T>,
    private var name: String = "save_canch",
) : ReadWriteProperty<Any?, T> {
    /**
     * Passed as the default to every read, so it decides what a missing key returns or whether
     * that read throws.
     */
    private var cachedValue: T? = null

    /**
     * Lazy, so the application must be reachable through ActivityStackManager by the first access,
     * not at construction.
     */
    private val prefsLazy: Lazy<SharedPreferences> = lazy { openPreferences() }

    @IgnoreException
    @Keep
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // The stored value is decoded as clazz rather than the property's declared type, so the
        // two must agree.
        return readPrefsValue<T>(getKey(), cachedValue, clazz, getPreferences())
    }

    @IgnoreException
    @Keep
    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        writePrefsValue(getKey(), value, getPreferences())
    }

    fun loadStoredValue(): T {
        return readPrefsValue<T>(getKey(), cachedValue, clazz, getPreferences())
    }

    fun isKeyMissing(): Boolean {
        return !getPreferences().contains(getKey())
    }

    fun removeKey() {
        getPreferences().edit {
            remove(getKey())
        }
    }

    fun getKey(): String {
        // Evaluated anew on each call, so a provider that returns different strings makes the
        // delegate read and write different keys over time.
        return keyProvider()
    }

    fun getPreferences(): SharedPreferences {
        return prefsLazy.value
    }

    private fun openPreferences(): SharedPreferences =
        ActivityStackManager.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * @return 返回一个存储Bundle
     * */
    fun createStoreBundle(): SpBundle<T> {
        @Suppress("UNCHECKED_CAST")
        val homeSp = SpBundle(keyProvider, { cachedValue as T }, createCacheStore(name))
        if (!isKeyMissing()) {
            // If loading or copying throws, the failure is dropped and the key stays in place, so
            // a later call can try the move again.
            runCatching {
                homeSp.set(loadStoredValue())
            }.onSuccess {
                // The key is removed only after the value has been stored in the new store.
                removeKey()
            }
        }
        return homeSp
    }
}

/**
 * 存储值的正常读代码
 */
private fun <T> readPrefsValue(key: String, cachedValue: T?, valueClass: Class<out T>?, preferences: SharedPreferences): T {
    valueClass!!
    return when {
        // A class without a component type gives a null name, which matches no entry, so scalar
        // types fall through to the else branch.
        Prefs.ARRAY_SERIALIZATION_MAP[valueClass.componentType?.name] != null -> {
            val (deserialize, _, converter)
                    = Prefs.ARRAY_SERIALIZATION_MAP[valueClass.componentType?.name] as Prefs.SerializationInformation<Any>
            val serializedElements = preferences.getStringSet(key, (cachedValue as? Array<*>)?.map {
                converter.str(it)
            }?.toSet()
                ?: throw  NoSuchElementException("Key '$key' value must be non-null and String"))!!
            // Elements keep the iteration order of the returned set, not the order they were
            // written in.
            val typedArray = java.lang.reflect.Array.newInstance(valueClass.componentType!!, serializedElements.size)
            serializedElements.forEachIndexed { index, element -> java.lang.reflect.Array.set(typedArray, index, deserialize(element)) }
            typedArray
        }

        else -> when (Prefs.SERIALIZATION_MAP[valueClass] ?: valueClass) {
            String::class.java -> preferences.getString(key, cachedValue as? String
                ?: throw  NoSuchElementException("Key '$key' value must be non-null and String"))
            // With no numeric cached value, a missing key reads as 0.
            Int::class.java -> preferences.getInt(key, (cachedValue as? Number)?.toInt() ?: DEFAULT_INT_VLUE)
            Long::class.java -> preferences.getLong(key, (cachedValue as? Number)?.toLong() ?: DEFAULT_LONG_VLUE)
            Float::class.java -> preferences.getFloat(key, (cachedValue as? Number)?.toFloat() ?: DEFAULT_FLOAT_VLUE)
            // A missing key reads as true only when the cached value is exactly true.
            Boolean::class.java -> preferences.getBoolean(key, cachedValue as? Boolean == true)
            Set::class.java -> preferences.getStringSet(key, cachedValue as? Set<String>
                ?: throw  NoSuchElementException("Key '$key' value must be non-null and Set<String>"))
            Bitmap::class.java -> preferences.getString(key, (cachedValue as? Bitmap).run {
                this?.toBitmapBytes() ?: throw  NoSuchElementException("Key '$key' value must be non-null and Bitmap")
            })?.toBytes()?.toBitmap()


            else -> {
                check(valueClass.isEnum) {
                    "SP type for $key is <${valueClass.name}> and is not supported. Only String, Int, Float, Boolean, Long, Set<String>, intArrayOf... and subclasses of is Enum and KSerializable<?> are supported"
                }
                @Suppress("UNCHECKED_CAST") val enumClass = valueClass as Class<out Enum<*>>

                // The predicate reads the preference again for each constant; first throws
                // NoSuchElementException when no constant name matches the stored text.
                enumClass.enumConstants!!.first {
                    it.name == preferences.getString(
                        key,
                        cachedValue?.str ?: throw  NoSuchElementException("Key '$key' value must be non-null and $valueClass")
                    )
                }
            }
        }} as T
}

/**
 * 存储值的正常写代码
 */
private fun <T> writePrefsValue(key: String, value: T, preferences: SharedPreferences) {
    // If the value is null we should delete the key
    if (value == null) {
        preferences.edit().remove(key).apply()
        return
    }
    // The runtime class of the value picks the branch, whereas reads use the class given to SP.
    val valueClass = (value as Any)::class.java
    when {
        Prefs.SERIALIZATION_MAP.containsKey(valueClass) -> {
            preferences.edit().putString(key, value.str).apply()
        }
        Prefs.ARRAY_SERIALIZATION_MAP.containsKey(valueClass.componentType?.name) -> {
            val (_, serialize)
                    = Prefs.ARRAY_SERIALIZATION_MAP[valueClass.componentType?.name] as Prefs.SerializationInformation<Any>
            // Duplicate elements collapse, so arrayOf("a", "a", "b") is stored as {"a", "b"} and
            // reads back as a two-element array.
            preferences.edit().putStringSet(key, (value as Array<T>).map { (it as Any).let(serialize) }.toSet())
                .apply()
        }
        else -> {
            val serialized: Any = when (value) {
                is String -> value
                is Int -> value
                is Float -> value
                is Boolean -> value
                is Long -> value
                is Set<*> -> value
                is Enum<*> -> value.name
                is Bitmap -> (value.toBytes()).toBase64()
                else -> {
                    throw TypeCastException(
                        "SP type for $key is <${valueClass::class.java.name}> and is not supported. "
                                + "Only String, Int, Float, Boolean, Long, enum, Set<String>, intArrayOf are supported with Transformers supporting KSerializable<?>."
                    )
                }
            }
            @Suppress("TooGenericExceptionCaught")
            preferences.edit().run {
                when (serialized) {
                    is String -> putString(key, serialized)
                    is Int -> putInt(key, serialized)
                    is Float -> putFloat(key, serialized)
                    is Boolean -> putBoolean(key, serialized)
                    is Long -> putLong(key, serialized)
                    is Set<*> -> @Suppress("UNCHECKED_CAST")
                    // The Set's elements are assumed to be Strings and are not checked here.
                    putStringSet(key, serialized as Set<String>)
                }
                apply()
            }
        }
    }
}

/**
 * Defaults returned for a missing numeric key when no numeric cached value exists.
 */
const val DEFAULT_INT_VLUE = 0
const val DEFAULT_LONG_VLUE = 0L
const val DEFAULT_FLOAT_VLUE = 0f

/** How SP keeps a value in text: types stored as a string, and array elements kept as a string set. */
object Prefs {
    /**
     * Turns a cached array element into text for the default set when an array is read.
     */
    class Converter(val str: (Any?) -> String)

    /**
     * Destructured by position: the reader takes deserialize and converter, the writer takes
     * serialize.
     */
    data class SerializationInformation<T>(
        val deserialize: (String) -> T,
        val serialize: (T) -> String,
        val converter: Converter,
    )

    val SERIALIZATION_MAP: Map<Class<*>, Class<*>> = emptyMap()

    /**
     * Keyed by the array's component type name; String arrays store each element unchanged.
     */
    val ARRAY_SERIALIZATION_MAP: Map<String?, SerializationInformation<*>> = mapOf(
        String::class.java.name to SerializationInformation<String>({ it }, { it }, Converter { it.toString() }),
    )
}

/**
 * Plain toString, so a null receiver gives the text "null".
 */
val Any?.str: String get() = toString()

fun Bitmap.toBytes(): ByteArray =
    ByteArrayOutputStream().also { compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

fun Bitmap.toBitmapBytes(): String = toBytes().toBase64()

/**
 * NO_WRAP keeps the Base64 text on one line with no line breaks.
 */
fun ByteArray.toBase64(): String = Base64.encodeToString(this, Base64.NO_WRAP)

fun String.toBytes(): ByteArray = Base64.decode(this, Base64.NO_WRAP)

/**
 * BitmapFactory returns null when the bytes cannot be decoded.
 */
fun ByteArray.toBitmap(): Bitmap? = BitmapFactory.decodeByteArray(this, 0, size)
