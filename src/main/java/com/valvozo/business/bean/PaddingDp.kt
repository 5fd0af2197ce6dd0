/*
 * Keeps padding in dp for four sides and converts it to a pixel Padding when asked. Two values are
 * equal only when all four dp sides match, whatever their pixel results.
 */
package com.valvozo.business.bean

import android.os.Parcelable
import com.zx.common.utils.dpValueToPx
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaddingDp(
    var left: Int = 0,
    var top: Int = 0,
    var right: Int = 0,
    var bottom: Int = 0
) : Parcelable {
    /**
     * Converts each side separately through dpValueToPx into a pixel Padding.
     */
    fun toPadding(): Padding {
        return Padding(
            dpValueToPx(left),
            dpValueToPx(top),
            dpValueToPx(right),
            dpValueToPx(bottom)
        )
    }

    /**
     * The exact class check means a PaddingDp never equals a Padding, even when toPadding would
     * give the same numbers.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (PaddingDp::class.java != other?.javaClass) return false

        other as PaddingDp

        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }
}
