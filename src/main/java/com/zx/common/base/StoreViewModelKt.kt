/*
 * Adds a get-or-create lookup to CacheStore.
 */
package com.zx.common.base

/**
 * 可能返回的是null，然后了也可能存的是null数据
 */
fun <T> CacheStore.getOrPut(key: String, create: () -> T): T {
    var value = get(key) as? T
    // A stored null also counts as missing.
    if (value == null) {
        value = create.invoke()
        put(key, value)
    }
    return value as T
}
