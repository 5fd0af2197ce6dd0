package com.zx.common.base

@Suppress("UNUSED", "UNCHECKED_CAST")
internal class DelegateSavedStateStore(
    private val origin: SavedStateStore, private val delegate: SavedStateStore
) : SavedStateStore {

    /**
     * Ephemeral writes go only to delegate and leave origin untouched.
     */
    override fun putEphemeral(key: String, value: Any?) {
        delegate.putEphemeral(key, value)
    }

    /**
     * The persistent key is dropped from origin so only delegate's copy remains.
     */
    override fun putPersistent(key: String, value: Any?) {
        delegate.putPersistent(key, value)
        if (origin.contains(key)){
            origin.removePersistent(key)
        }
    }

    override fun containsInAny(key: String): Boolean {
        return origin.containsInAny(key) || delegate.containsInAny(key)
    }

    override fun <T> get(key: String): T? {
        // Delegate wins whenever it holds the key in any form, otherwise origin answers.
        return if (delegate.containsInAny(key)) delegate[key] else origin[key]
    }

    override fun <T> getFromAny(key: String): T? {
        // Here precedence uses contains rather than containsInAny.
        return if (delegate.contains(key)) delegate.getFromAny(key) else origin.getFromAny(key)
    }

    override fun contains(key: String): Boolean {
        return delegate.contains(key) || origin.contains(key)
    }

    override fun removePersistent(key: String) {
        delegate.removePersistent(key)
        origin.removePersistent(key)
    }

    override fun clearPersistent() {
        origin.clearPersistent()
        delegate.clearPersistent()
    }
}
