/*
 * Property delegate base for an IStoreViewModel: reads go to load and writes to writeValue, both
 * left to subclasses. A subclass calls save after storing; save keeps the last value and notifies
 * PropertyChangeHolder only when it changes.
 */
package com.zx.common.base

import kotlin.reflect.KProperty

abstract class AbsStoreViewModelProperty<T>(val store: IStoreViewModel) :
    StoreViewModelProperty<T> {

    var cachedValue: Any? = null
    override operator fun getValue(thisRef: IStoreViewModel, property: KProperty<*>): T {
        return load(property)
    }

    abstract fun load(property: KProperty<*>): T
    fun save(value: Any?, property: KProperty<*>, cleanCache: Boolean = false) {
        if (cleanCache) {
            cachedValue = null
        }
        // Uses equals, so an equal value sends nothing; with cleanCache set, any non-null value
        // notifies even if unchanged.
        if (cachedValue != value) {
            cachedValue = value
            PropertyChangeHolder.notifyPropertyChanged(store, property, value)
        } else {
            cachedValue = value
        }
    }

    abstract fun writeValue(property: KProperty<*>, value: T)

    override operator fun setValue(thisRef: IStoreViewModel, property: KProperty<*>, value: T) {

        writeValue(property, value)
    }
}
