/*
 * Applies the same intercept logic as a ViewPager2 host, but the arbitrating ancestor is the
 * nearest RecyclerView, whose LinearLayoutManager orientation decides which axis counts as
 * parallel. For every intercepted event, dispatchParentIntercept looks that ancestor up and asks
 * the first child whether it can scroll along that axis. It records the touch point on
 * ACTION_DOWN. On ACTION_MOVE it keeps or releases the ancestors' interception depending on
 * direction and the child's remaining scroll. initialX and initialY carry the DOWN position to the
 * following MOVE events.
 */
package com.zx.common.view.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Objects
import kotlin.math.absoluteValue

open class NestedScrollableRecyclerHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX: Float = 0f
    private var initialY: Float = 0f

    private fun getChild(): View? {
        return if (childCount > 0) getChildAt(0) else null
    }

    /**
     * Returns the closest RecyclerView ancestor, or null once a parent that is not a View ends the
     * walk.
     */
    private fun getParentRecycler(): RecyclerView? {
        var v = if (getParent() is View) getParent() as View else null
        while (v != null && v !is RecyclerView) {
            val parent = v.getParent()
            v = if (parent is View) parent else null
        }
        return v as? RecyclerView
    }

    private fun canScrollInOrientation(orientation: Int, delta: Float): Boolean {
        // A negative delta maps to direction 1 and a positive one to -1, so the child is asked
        // about the way its content would move, opposite to the finger.
        val direction = -Math.signum(delta).toInt()
        when (orientation) {
            LinearLayoutManager.HORIZONTAL -> {
                return getChild()?.canScrollHorizontally(direction) ?: false
            }
            LinearLayoutManager.VERTICAL -> {
                return getChild()?.canScrollVertically(direction) ?: false
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
    }

    private fun dispatchParentIntercept(e: MotionEvent) {
        val parentRecycler = getParentRecycler()
        val layoutManager =  parentRecycler?.getLayoutManager()

        // Throws NullPointerException with this message when there is no RecyclerView ancestor or
        // it has no layout manager. The cast below further requires a LinearLayoutManager or a
        // subclass such as GridLayoutManager.
        Objects.requireNonNull(
            layoutManager,
            "null cannot be cast to non-null type androidx.recyclerview.widget.LinearLayoutManager"
        )
        val orientation = (layoutManager as LinearLayoutManager).orientation

        // Early return if child can't scroll in same direction as parent
        if (!canScrollInOrientation(orientation, -1f) && !canScrollInOrientation(orientation, 1f)) {
            return
        }
        when {
            e.action == MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y
                // Blocking on DOWN keeps the RecyclerView from taking the gesture before a MOVE
                // has shown its direction.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            e.action == MotionEvent.ACTION_MOVE -> {
                (e.x - initialX).let { dx ->
                    (e.y - initialY).let { dy ->
                        val isVpHorizontal = orientation == LinearLayoutManager.HORIZONTAL
                        // Halve the movement along the parent's orientation
                        val scaleDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                        val scaleDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f
                        if (scaleDx > touchSlop || scaleDy > touchSlop) {
                            // Example for a vertical RecyclerView with a slop of 8: dx 6 and dy 30
                            // scale to 6 and 15; 15 exceeds the slop and scaleDy > scaleDx equals
                            // isVpHorizontal's false only when false, so this goes to the parallel
                            // branch and the child is asked about dy.
                            if (isVpHorizontal == (scaleDy > scaleDx)) {
                                // Gesture is perpendicular, allow all parents to intercept
                                getParent().requestDisallowInterceptTouchEvent(false);
                            } else {
                                // Gesture is parallel, query child if movement in that direction is possible
                                if (canScrollInOrientation(
                                        orientation,
                                        if (isVpHorizontal) dx else dy
                                    )
                                ) {
                                    // Child can scroll, disallow all parents to intercept
                                    getParent().requestDisallowInterceptTouchEvent(true);
                                } else {
                                    // Child cannot scroll, allow all parents to intercept
                                    getParent().requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns FrameLayout's own intercept decision, so the host only adjusts its ancestors and
     * leaves the event to reach the child as usual.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        dispatchParentIntercept(e)
        return super.onInterceptTouchEvent(e)
    }
}
