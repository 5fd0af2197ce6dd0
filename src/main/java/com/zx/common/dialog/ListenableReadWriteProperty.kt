/*
 * Property delegate that holds a value, starting at initialValue, and calls onPropertyChanged
 * after every assignment, even if the new value equals the old one.
 */
package com.zx.common.dialog

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ListenableReadWriteProperty<T, R>(
    val initialValue: R,
    private val onPropertyChangeListener: PropertyChangeListener,
) :
    ReadWriteProperty<T, R> {
    private var value: R = initialValue
    override fun getValue(thisRef: T, property: KProperty<*>): R {
        return value
    }

    override fun setValue(thisRef: T, property: KProperty<*>, value: R) {
        this.value = value
        onPropertyChangeListener.onPropertyChanged()
    }

}
