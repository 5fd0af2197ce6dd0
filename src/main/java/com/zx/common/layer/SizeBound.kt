/*
 * Resizes the rect to the given width or height while keeping its center. Non-positive values,
 * including the Int.MIN_VALUE defaults, leave that axis unchanged.
 */
package com.zx.common.layer

import android.graphics.Rect
import android.view.View

data class SizeBound(
    private val width: Int = Int.MIN_VALUE,
    private val height: Int = Int.MIN_VALUE,
) : Bound() {
    override val level:Int by lazy { nextAscending() }
    override fun applyBound(
        contentView: View,
        rect: Rect,

    ) {
        if (width > 0) rect.centerHorizontally(width)
        if (height > 0) rect.centerVertically(height)
    }

    /**
     * Integer halving drops a pixel on odd sizes: centerY 50 with size 25 gives half 12, so top
     * 38, bottom 62 and height 24.
     */
    private fun Rect.centerVertically(size: Int) {
        val centerY = this.centerY()
        val halfSize = size / 2
        this.top = centerY - halfSize
        this.bottom = centerY + halfSize
    }

    /**
     * Same as centerVertically on the x axis, so an odd width also comes out one pixel short.
     */
    private fun Rect.centerHorizontally(size: Int) {
        val centerX = this.centerX()
        val halfSize = size / 2
        this.left = centerX - halfSize
        this.right = centerX + halfSize
    }
}
