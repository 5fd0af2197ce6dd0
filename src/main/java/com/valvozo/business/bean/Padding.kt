/*
 * Stores pixel padding for four sides as a mutable Parcelable value, with equality and hashing
 * over all four sides.
 */
package com.valvozo.business.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Padding(
    var left: Int = 0,
    var top: Int = 0,
    var right: Int = 0,
    var bottom: Int = 0
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (Padding::class.java != other?.javaClass) return false

        other as Padding

        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false

        return true
    }

    /**
     * Combines the sides in left, top, right, bottom order with multiplier 31, so Padding(1, 2, 3,
     * 4) hashes to 31810.
     */
    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    /**
     * The empty companion gives a receiver for extension functions called as Padding.something.
     */
    companion object
}
