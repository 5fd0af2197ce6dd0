package com.valvozo.business.component

import com.zx.common.base.AbstractSavedStateStore
import com.zx.common.utils.createSaveStateStore
import com.zx.common.utils.readCacheValue
import com.zx.common.utils.writeCacheValue

class PreferenceSavedStateStore(id: String) : AbstractSavedStateStore(id) {
  private val cache = createSaveStateStore()

  override fun <T> get2(key: String): T {
    return cache.readCacheValue(prefixedKey(key))
  }

  override fun contains(key: String): Boolean {
    return cache.containsKey(prefixedKey(key))
  }

  override fun put2(key: String, o: Any?) {
    cache.writeCacheValue(prefixedKey(key), o)
  }

  /**
   * Namespaces every key by store id: id "home" and key "tab" give "home_tab", so stores with
   * different ids can share one cache.
   */
  private fun prefixedKey(key: String) = "${id}_$key"
}
