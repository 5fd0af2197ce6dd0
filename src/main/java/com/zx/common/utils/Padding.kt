/*
 * Holds optional start, top, end and bottom paddings as Dimension values and writes them to a view
 * as relative padding.
 */
package com.zx.common.utils

import android.view.View

/**
 * View.padding 代理
 */
data class Padding(
    val start: Dimension = Dimension.UNSET,
    val top: Dimension = Dimension.UNSET,
    val end: Dimension = Dimension.UNSET,
    val bottom: Dimension = Dimension.UNSET
) {
    companion object {
        val DEFAULT = Padding()

        fun fromHere(view: View): Padding {
            return view.padding
        }
    }

    fun applyTo(target: View) {
        // Sides identical to Dimension.UNSET keep the view's current padding, and the other sides
        // are converted to pixels. For example, Padding(top = x) changes only the top padding.
        target.setPaddingRelative(
            if (start === Dimension.UNSET) target.paddingStart else start.valueAs(DimensionUnit.PX),
            if (top === Dimension.UNSET) target.paddingTop else top.valueAs(DimensionUnit.PX),
            if (end === Dimension.UNSET) target.paddingEnd else end.valueAs(DimensionUnit.PX),
            if (bottom === Dimension.UNSET) target.paddingBottom else bottom.valueAs(DimensionUnit.PX)
        )
    }
}
