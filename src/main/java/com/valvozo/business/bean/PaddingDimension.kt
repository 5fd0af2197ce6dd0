/*
 * Holds padding as four Dimension values, each carrying its own unit, so it can be parcelled and
 * later applied to a View in pixels. fromViewPadding builds one from a view's current padding.
 * Equality and hashing cover all four sides in order.
 */
package com.valvozo.business.bean

import android.os.Parcelable
import android.view.View
import com.zx.common.utils.Dimension
import com.zx.common.utils.DimensionUnit
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaddingDimension(
    val left: Dimension,
    val top: Dimension,
    val right: Dimension,
    val bottom: Dimension,
) : Parcelable {
    /**
     * Each side is converted to pixels by Dimension.valueAs with the boxed Integer class. The
     * result is narrowed with toInt before a single View.setPadding call sets all sides.
     */
    fun applyPadding(view: View) {
        view.setPadding(
            left.valueAs(DimensionUnit.PX, Int::class.javaObjectType).toInt(),
            top.valueAs(DimensionUnit.PX, Int::class.javaObjectType).toInt(),
            right.valueAs(DimensionUnit.PX, Int::class.javaObjectType).toInt(),
            bottom.valueAs(DimensionUnit.PX, Int::class.javaObjectType).toInt()
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (PaddingDimension::class.java != other?.javaClass) return false

        other as PaddingDimension

        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false

        return true
    }

    /**
     * Uses the same 31-multiplier scheme as Padding, applied to each Dimension's own hashCode.
     */
    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }
}
