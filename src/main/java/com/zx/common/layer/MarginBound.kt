/*
 * Shifts the rect by the absolute margin: Left and Top move it right and down, and Right and
 * Bottom move it left and up. The sign of value is ignored, so Right with -20 and with 20 both
 * offset x by -20.
 */
package com.zx.common.layer

import android.graphics.Rect
import android.view.View
import kotlin.math.abs

data class MarginBound(
    private val direction: Direction,
    private val value: Int
) : Bound() {


    /**
     * Computed once, on first read.
     */
    override val level: Int by lazy { nextDescending() }

    override fun applyBound(
        contentView: View,
        rect: Rect,
    ) {
        when (direction) {
            Direction.Left -> rect.offset(abs(value), 0)
            Direction.Top -> rect.offset(0, abs(value))
            Direction.Right -> rect.offset(-abs(value), 0)
            Direction.Bottom -> rect.offset(0, -abs(value))
            else -> {}
        }
    }
}
