/*
 * Stretches one edge of the rect to the measured bounds of contentView. For Center, it grows the
 * rect symmetrically about the parent's center so that it still covers the original rect.
 */
package com.zx.common.layer

import android.graphics.Rect
import android.view.View
import kotlin.math.abs

data class ResizeToParentBound(
    private val direction: Direction,
) : Bound() {
    override val level:Int by lazy { nextAscending() }
    override fun applyBound(
        contentView: View,
        rect: Rect,

    ) {
        when (direction) {
            Direction.Left -> rect.left = 0
            Direction.Top -> rect.top = 0
            Direction.Right -> rect.right = contentView.measuredWidth
            Direction.Bottom -> rect.bottom = contentView.measuredHeight
            Direction.Center -> {
                // Example: measuredWidth 100 and rect 10..30 give centerX 20 and width 20, so xGap
                // = |50-20| + 10 = 40, and the rect becomes 10..90.
                val xGap =
                    abs(contentView.measuredWidth / 2 - rect.centerX()) + rect.width() / 2
                val yGap =
                    abs(contentView.measuredHeight / 2 - rect.centerY()) + rect.height() / 2
                rect.left = (contentView.measuredWidth / 2).minus(xGap)
                rect.right = (contentView.measuredWidth / 2).plus(xGap)
                rect.top = (contentView.measuredHeight / 2).minus(yGap)
                rect.bottom = (contentView.measuredHeight / 2).plus(yGap)
            }
            else -> {}
        }
    }
}
