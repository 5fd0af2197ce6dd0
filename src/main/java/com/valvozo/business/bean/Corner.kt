/*
 * Holds four per-corner integer values with value-based equality, and converts them into a
 * CornerDp by passing each one through dpValueToPx.
 */
package com.valvozo.business.bean

import com.zx.common.utils.dpValueToPx

class Corner(val leftTop: Int = 0, val leftBottom: Int = 0, val rightTop: Int = 0, val rightBottom: Int = 0) {

    fun toDp(): CornerDp {
        return CornerDp(leftTop.dpValueToPx(), leftBottom.dpValueToPx(), rightTop.dpValueToPx(), rightBottom.dpValueToPx())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a CornerDp with identical numbers is never
        // equal to a Corner.
        if (javaClass != other?.javaClass) return false
        other as Corner
        if (leftTop != other.leftTop) return false
        if (leftBottom != other.leftBottom) return false
        if (rightTop != other.rightTop) return false
        if (rightBottom != other.rightBottom) return false
        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, the same fields equals compares,
     * so equal corners hash alike.
     */
    override fun hashCode(): Int {
        var result = leftTop
        result = 31 * result + leftBottom
        result = 31 * result + rightTop
        result = 31 * result + rightBottom
        return result
    }

    override fun toString(): String {
        return "Corner(leftTop=$leftTop, leftBottom=$leftBottom, rightTop=$rightTop, rightBottom=$rightBottom)"
    }

}
