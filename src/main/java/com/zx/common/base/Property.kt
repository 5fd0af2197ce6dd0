/*
 * Pairs a property reference with a value, and two pairs are equal only when both the property and
 * the value are equal.
 */
package com.zx.common.base

import kotlin.reflect.KProperty

class Property(
    val property: KProperty<*>,
    val `value`: Any?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Property) return false

        if (property != other.property) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = property.hashCode()
        // A null value counts as 0 in the hash.
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Property(property=$property, value=$value)"
    }


}
