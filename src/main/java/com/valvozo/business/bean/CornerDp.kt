/*
 * Plain holder of four per-corner integers, produced by Corner.toDp, with equality, hashing and
 * text built from all four fields.
 */
package com.valvozo.business.bean

class CornerDp(val leftTop: Int = 0, val leftBottom: Int = 0, val rightTop: Int = 0, val rightBottom: Int = 0) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CornerDp
        if (leftTop != other.leftTop) return false
        if (leftBottom != other.leftBottom) return false
        if (rightTop != other.rightTop) return false
        if (rightBottom != other.rightBottom) return false
        return true
    }

    /**
     * Folds leftTop, leftBottom, rightTop and rightBottom with multiplier 31. For example,
     * (1,0,0,0) gives 29791, because the first value is multiplied by 31 three times.
     */
    override fun hashCode(): Int {
        var result = leftTop
        result = 31 * result + leftBottom
        result = 31 * result + rightTop
        result = 31 * result + rightBottom
        return result
    }

    override fun toString(): String {
        return "CornerDp(leftTop=$leftTop, leftBottom=$leftBottom, rightTop=$rightTop, rightBottom=$rightBottom)"
    }

}
