/*
 * Caps how far an AppBarLayout can scroll off-screen, so it moves up no further than needed for
 * the other CoordinatorLayout children to fill the parent. Each layout pass recomputes the cap
 * from measured heights, and every offset the behavior applies is clamped against it.
 */
package com.valvozo.business.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.forEach
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

@Keep
internal class NoSpaceAppBarBehavior : AppBarLayout.Behavior {

    /**
     * Largest upward offset in pixels, as a positive number; 0 leaves the bar no room to move.
     */
    private var maxScrollH = 0

    @Keep
    constructor() : super()

    @Keep
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    // Limits the scroll range so the app bar scrolls no further than the space the other children need
    private fun calculateMaxScrollH(parent: CoordinatorLayout, child: AppBarLayout) {
        val parentH = parent.measuredHeight

        var otherChildH = 0
        parent.forEach {
            if (it == child) {
                return@forEach
            }
            otherChildH += it.measuredHeight + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            otherChildH += ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        }

        // Example: totalScrollRange 300, parent 1000, others 800 give 100, so the bar may move up
        // only 100 px.
        maxScrollH = child.totalScrollRange - parentH + otherChildH
        if (maxScrollH < 0) maxScrollH = 0
    }

    override fun setTopAndBottomOffset(offset: Int): Boolean {
        // Scrolled offsets are negative, so with a cap of 100 an offset of -150 becomes -100 while
        // -40 passes through unchanged.
        val newOffset = if (maxScrollH <= abs(offset)) -maxScrollH else offset
        return super.setTopAndBottomOffset(newOffset)
    }

    override fun onLayoutChild(parent: CoordinatorLayout, abl: AppBarLayout, layoutDirection: Int): Boolean {
        // Recomputed before super lays out, so any offset set during layout is clamped with the
        // current measurements.
        calculateMaxScrollH(parent, abl)
        return super.onLayoutChild(parent, abl, layoutDirection)
    }

}
