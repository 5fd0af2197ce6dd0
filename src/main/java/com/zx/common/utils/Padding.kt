package com.zx.common.utils

import android.view.View

/**
 * View.padding 代理
 */
data class Padding(
    val start: Dimension = Dimension.unset,
    val top: Dimension = Dimension.unset,
    val end: Dimension = Dimension.unset,
    val bottom: Dimension = Dimension.unset
) {
    companion object {
        /**
         * All sides are unset, so applying DEFAULT leaves the padding unchanged.
         */
        val DEFAULT = Padding()

        fun fromHere(view: View): Padding {
            return view.currentPadding()
        }
    }

    fun applyTo(target: View) {
        // Unset sides are checked by identity and keep the view's current padding; the other sides
        // are converted to pixels.
        target.setPadding(
            if (start === Dimension.unset) target.paddingStart else start.valueAs(DimensionUnit.PX),
            if (top === Dimension.unset) target.paddingTop else top.valueAs(DimensionUnit.PX),
            if (end === Dimension.unset) target.paddingEnd else end.valueAs(DimensionUnit.PX),
            if (bottom === Dimension.unset) target.paddingBottom else bottom.valueAs(DimensionUnit.PX)
        )
    }
}
