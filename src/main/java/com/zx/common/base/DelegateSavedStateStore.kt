/*
 * Layers a delegate SavedStateStore over an origin store. Plain writes go only to the delegate,
 * and reads prefer the delegate and fall back to origin. remove and clear act on both stores.
 */
package com.zx.common.base

@Suppress("UNUSED", "UNCHECKED_CAST")
internal class DelegateSavedStateStore(
    private val origin: SavedStateStore, private val delegate: SavedStateStore
) : SavedStateStore {
    /**
     * Identity comes from the delegate, not the origin.
     */
    override val id: String get() = delegate.id

    override fun put(key: String, value: Any?) {
        delegate.put(key, value)
    }

    /**
     * Moving the saved value into the delegate removes origin's copy. Without that, a later
     * delegate removal would expose a stale origin value through contains or getSaved.
     */
    override fun setSaved(key: String, value: Any?) {
        delegate.setSaved(key, value)
        if (origin.contains(key)){
            origin.remove(key)
        }
    }

    override fun has(key: String): Boolean {
        return origin.has(key) || delegate.has(key)
    }

    override fun <T> get(key: String): T? {
        return if (delegate.has(key)) delegate[key] else origin[key]
    }

    override fun <T> getSaved(key: String): T? {
        // Here precedence uses contains rather than has.
        return if (delegate.contains(key)) delegate.getSaved(key) else origin.getSaved(key)
    }

    override fun contains(key: String): Boolean {
        return delegate.contains(key) || origin.contains(key)
    }

    override fun remove(key: String) {
        delegate.remove(key)
        origin.remove(key)
    }

    override fun clear() {
        origin.clear()
        delegate.clear()
    }
}
