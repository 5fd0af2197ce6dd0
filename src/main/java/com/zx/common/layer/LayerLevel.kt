/*
 * Ordered, value-equal wrapper around an Int, created only through create.
 */
package com.zx.common.layer

class LayerLevel private constructor(
    val level: Int,
) : Comparable<LayerLevel> {
    override fun compareTo(other: LayerLevel): Int {
        return level.compareTo(other.level)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LayerLevel

        return level == other.level
    }

    override fun hashCode(): Int {
        // Equal levels give equal hashes, which matches equals.
        return level
    }

    override fun toString(): String {
        return "LayerLevel(level=$level)"
    }

    companion object {
        /**
         * Makes a new instance on every call, so compare levels with equals, not ===.
         */
        fun create(level: Int) = LayerLevel(level)
    }
}
