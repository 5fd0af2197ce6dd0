package com.zx.common.dialog

import kotlin.properties.ReadWriteProperty

interface PropertyChangeListener {
    fun markChanged()

    fun onPropertyChanged() {
        markChanged()
    }
}

/**
 * A property starting at initial that tells listener about every set.
 */
fun <T> propertyChanged(listener: PropertyChangeListener, initial: T): ReadWriteProperty<Any?, T> =
    ListenableReadWriteProperty(initial, listener)
