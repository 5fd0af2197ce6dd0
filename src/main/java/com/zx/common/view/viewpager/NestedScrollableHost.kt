/*
 * Wraps one scrollable child placed inside a ViewPager2 and decides, for each touch it intercepts,
 * whether the nearest ViewPager2 ancestor may take the gesture. dispatchParentIntercept finds that
 * ancestor, reads its orientation and asks the first child whether it can scroll along it.
 * ACTION_DOWN stores the touch point and blocks ancestor interception; each later ACTION_MOVE
 * measures movement from that point and then keeps or releases the block. Nothing happens when
 * there is no ViewPager2 ancestor or the child cannot scroll either way along that axis.
 */
package com.zx.common.view.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue

/**
 * ViewPager2内部嵌套滑动
 */
open class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f
    private fun getChild(): View? {
        return if (childCount > 0) getChildAt(0) else null
    }

    /**
     * Walks up the parents until a ViewPager2 is found, returning null when the chain reaches a
     * parent that is not a View.
     */
    private fun getParentViewPager(): ViewPager2? {
        var v: View? = if (parent is View) parent as View else null
        while (v != null && v !is ViewPager2) {
            val parent = v.parent
            v = if (parent is View) parent else null
        }
        return v as? ViewPager2
    }

    private fun canScrollInOrientation(@ViewPager2.Orientation orientation: Int, delta: Float): Boolean {
        // Delta and scroll direction have opposite signs: a positive dx (finger moving right)
        // gives direction -1, asking whether the child can still scroll toward its left edge.
        val direction = -Math.signum(delta).toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> {
                getChild()?.canScrollHorizontally(direction) ?: false
            }
            ViewPager2.ORIENTATION_VERTICAL -> {
                getChild()?.canScrollVertically(direction) ?: false
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
    }

    private fun dispatchParentIntercept(e: MotionEvent) {
        val parentViewPager = getParentViewPager() ?: return
        val orientation = parentViewPager.orientation
        // Early return if child can't scroll in same direction as parent
        if (!canScrollInOrientation(orientation, -1f) && !canScrollInOrientation(orientation, 1f)) {
            return
        }
        when {
            e.action == MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            e.action == MotionEvent.ACTION_MOVE -> {
                (e.x - initialX).let { dx ->
                    (e.y - initialY).let { dy ->
                        val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                        // Halve the movement along the parent's orientation
                        val scaleDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                        val scaleDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f
                        if (scaleDx > touchSlop || scaleDy > touchSlop) {
                            // Example with a horizontal pager and a slop of 8: dx 20 and dy 10
                            // scale to 10 and 10, which is over the slop and not
                            // vertical-dominant, so the gesture is parallel; dx 10 and dy 12 scale
                            // to 5 and 12, so it is perpendicular.
                            if (isVpHorizontal == (scaleDy > scaleDx)) {
                                // Gesture is perpendicular, allow all parents to intercept
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                // Gesture is parallel, query child if movement in that direction is possible
                                if (canScrollInOrientation(orientation, if (isVpHorizontal) dx else dy)) {
                                    // Child can scroll, disallow all parents to intercept
                                    parent.requestDisallowInterceptTouchEvent(true)
                                } else {
                                    // Child cannot scroll, allow all parents to intercept
                                    parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        dispatchParentIntercept(e)
        return super.onInterceptTouchEvent(e)
    }
}
