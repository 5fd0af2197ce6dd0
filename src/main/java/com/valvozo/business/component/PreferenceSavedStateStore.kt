/*
 * Saved-state store that reads, checks and writes values in a cache made by createSaveStateStore,
 * prefixing every key with the store id so stores with different ids keep separate entries.
 */
package com.valvozo.business.component

import com.zx.common.base.AbstractSavedStateStore
import com.zx.common.utils.createSaveStateStore
import com.zx.common.utils.bundleOf
import com.zx.common.utils.getBundleValue
import com.zx.common.utils.writeCacheValue

class PreferenceSavedStateStore(id: String) : AbstractSavedStateStore(id) {
  private val savedCache = createSaveStateStore()

  override fun <T> getSaved(key: String): T? {
    return getBundleValue(savedCache.bundleOf<T>(prefixedKey(key)))
  }

  override fun contains(key: String): Boolean {
    return savedCache.containsKey(prefixedKey(key))
  }

  override fun setSaved(key: String, o: Any?) {
    savedCache.writeCacheValue(prefixedKey(key), o)
  }

  /**
   * For id "home" and key "tab" the cache key becomes "home_tab".
   */
  private fun prefixedKey(key: String) = "${id}_$key"
}
