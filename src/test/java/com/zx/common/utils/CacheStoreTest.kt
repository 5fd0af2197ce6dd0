/*
 * Checks the cache store. Missing keys give the supplied default or null, and written values are
 * read back, also through a new store opened with the same name. A NoNullSp property returns its
 * default until set and the stored value after. ActivityStackManager is initialised before any
 * store is created.
 */
package com.zx.common.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

class Settings {
    /**
     * Int::class.javaObjectType is java.lang.Integer, the boxed type, rather than the primitive
     * int class.
     */
    var launches by NoNullSp({ "launches" }, Int::class.javaObjectType, 1)
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CacheStoreTest {
    @Test
    fun valuesWrittenAreReadBackAndDefaultsApply() {
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        val store = createCacheStore("cache-test")
        assertEquals(5, store.readCacheValueOr("n", 5))
        assertNull(store.readCacheValue<String>("s"))
        store.writeCacheValue("n", 7)
        store.writeCacheValue("s", "text")
        // A fresh store with the same name sees 7, so writes are not held only in the first store
        // object.
        assertEquals(7, createCacheStore("cache-test").readCacheValueOr("n", 5))
        assertEquals("text", store.readCacheValue<String>("s"))

        assertEquals(1, Settings().launches)
        Settings().launches = 4
        // Each Settings() is a new object, so the 4 read back comes from the store, not from an
        // instance field.
        assertEquals(4, Settings().launches)
    }
}
