/*
 * Lays out children in a line and scrolls its own content along its orientation, driven both by
 * direct touch and by nested scrolling from descendants. Both paths turn a requested delta into an
 * allowed one through clampNestedScroll and apply it with scrollBy, so the same limits hold for
 * each: deltas are clamped toward the range 0 to maxScroll. maxScroll is the offset of the first
 * child whose layout params are marked sticky, or Int.MAX_VALUE when none is. Touch drags follow
 * one active pointer and end in an OverScroller fling that computeScroll advances frame by frame.
 * In nested scrolling the child scrolls first and this layout takes only what the child left
 * unconsumed; pre-scroll and flings are never consumed here.
 */
package com.fenvevan.yangpijuan.android.module.test.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.OverScroller
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewConfigurationCompat
import androidx.core.view.children
import com.zx.common.utils.loge
import com.zx.zhuanqian.R

/**
 * The cast in isStickyChild needs each child's params to be this class's LayoutParams, which the
 * generateLayoutParams overrides produce for inflated children and generateDefaultLayoutParams
 * produces for addView calls without params.
 */
class NestedScrollingParentLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), NestedScrollingParent3 {
    companion object

    /**
     * Obtained on the first touch event and fed every event, so ACTION_UP can compute the fling
     * velocity.
     */
    private var velocityTracker: VelocityTracker? = null

    // Touch controller
    private var initialX = 0
    private var initialY = 0
    /**
     * Pointer position of the previous event, rounded to whole pixels; each move scrolls by the
     * difference from it.
     */
    private var lastX = 0
    private var lastY = 0
    /**
     * Id of the pointer whose movement drives scrolling; -1 before any down.
     */
    private var activePointerId = -1

    /**
     * Runs the fling started on ACTION_UP; computeScroll reads its position each frame.
     */
    private val scroller =  OverScroller(context)
    private var touchSlop = 0
    private val horizontalScrollFactor: Float
    private val verticalScrollFactor: Float
    private var minimumFlingVelocity = 0
    private var maximumFlingVelocity = 0


    /**
     * Records the accepted nested scroll axes so getNestedScrollAxes can report them.
     */
    private val scrollingParentHelper = NestedScrollingParentHelper(this)

    init {
        setChildrenDrawingOrderEnabled(true)

        // configuration
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop

        horizontalScrollFactor =
            ViewConfigurationCompat.getScaledHorizontalScrollFactor(configuration, context)
        verticalScrollFactor =
            ViewConfigurationCompat.getScaledVerticalScrollFactor(configuration, context)

        minimumFlingVelocity = configuration.scaledMinimumFlingVelocity
        maximumFlingVelocity = configuration.scaledMaximumFlingVelocity

    }

    /**
     * Names the masked action for log messages; actions without a branch print their number.
     */
    fun actionToString(ev: MotionEvent): String {
        return when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> "ACTION_DOWN"
            MotionEvent.ACTION_UP -> "ACTION_UP"
            MotionEvent.ACTION_POINTER_UP -> "ACTION_POINTER_UP"
            MotionEvent.ACTION_MOVE -> "ACTION_MOVE"
            MotionEvent.ACTION_CANCEL -> "ACTION_CANCEL"
            else -> "action(${ev.actionMasked})"
        }
    }

    /**
     * Receives the distance a nested-scrolling child could not use, trims it with
     * clampNestedScroll into consumed and scrolls by that amount. Writing into consumed tells the
     * child how much this layout took: at scroll 290 with maxScroll 300, an unconsumed dy of 40
     * reports 10.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        clampNestedScroll(dxUnconsumed, dyUnconsumed, consumed)
        scrollBy(
            consumed[0], consumed[1]
        )
    }

    /**
     * With the sticky child at index 2 and getChildOffset(2) = 332, scrolling runs from 0 to 332,
     * where the sticky child's leading margin edge reaches this layout's leading edge.
     */
    private val maxScroll: Int
        get() {
            val stickyChildIndex = stickyChildIndex
            if (stickyChildIndex < 0) {
                // nothing is sticky
                return Int.MAX_VALUE
            }
            // a sticky child; you can only scroll until you have none of it
            return getChildOffset(stickyChildIndex)
        }

    /**
     * Writes into consumedArray how much of a requested delta this layout may scroll along its
     * orientation, leaving the other axis's slot untouched; positive values scroll forward.
     * Example with maxScroll 300: at 250 a delta of 80 would reach 330, so only 50 is taken and
     * scrolling stops at 300. At 20 a delta of -50 would pass 0, so -20 is taken and scrolling
     * stops at 0.
     */
    fun clampNestedScroll(dx:Int, dy: Int, consumedArray: IntArray) {
        val maxScroll = maxScroll

        val currentScroll = if (orientation == VERTICAL) scrollY else scrollX
        var interceptY = dy
        var interceptX = dx
        // Only intercept nested scrolling if the end of a scrollable region is reached
        // Inside of a scrollable region, any consumed movement should be reflected as scrolling
        if (orientation == VERTICAL) {
            // Before the start edge, only forward deltas, which head back toward 0, are taken, and
            // they are taken in full.
            if (currentScroll < 0) {
                // isn't currently scrolling; clamp any scrolling upwards
                consumedArray[1] = if (interceptY > 0) interceptY else 0
                return
            }
            if (currentScroll in 0..maxScroll) {
                // currently within the scrollable region; capture only at boundaries
                if (currentScroll + interceptY <= 0) {
                    consumedArray[1] = -currentScroll
                    return
                }
                if (currentScroll + interceptY !in 0..maxScroll) {
                    consumedArray[1] = maxScroll - scrollY
                } else {
                    consumedArray[1] = interceptY
                }
            } else if (interceptY >= 0) {
                // The scrolling child does not have anything left to show; do not intercept
                consumedArray[1] = 0
            } else {
                // Past maxScroll a backward delta is taken in full, moving back toward the range.
                consumedArray[1] = interceptY
            }
            return
        }

        // Horizontal orientation applies the same rules to the x delta and consumedArray[0].
        if (currentScroll < 0) {
            // isn't currently scrolling; clamp any scrolling upwards
            consumedArray[0] = if (interceptX > 0) interceptX else 0
            return
        }
        if (currentScroll in 0..maxScroll) {
            // currently within the scrollable region; capture only at boundaries
            if (currentScroll + interceptX <= 0) {
                consumedArray[0] = -currentScroll
                return
            }
            if (currentScroll + interceptX !in 0..maxScroll) {
                consumedArray[0] = maxScroll - currentScroll
            } else {
                consumedArray[0] = interceptX
            }
        } else if (interceptX >= 0) {
            // The scrolling child does not have anything left to show; do not intercept
            consumedArray[0] = 0
        } else {
            consumedArray[0] = interceptX
        }
        return
    }

    /**
     * Checks whether one pixel in the sign of direction stays within 0..maxScroll. At scroll 0,
     * direction -1 gives -1 and returns false; at maxScroll, direction +1 also returns false.
     */
    fun isScrollWithinBounds(direction: Int): Boolean {
        var offset = Math.signum(direction.toDouble()).toInt()
        val max = maxScroll
        val currentScroll = if (orientation == HORIZONTAL) scrollX else scrollY
        return currentScroll + offset in 0..max
    }

    /**
     * Reports scrollability only along the orientation, so the other axis answers false.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return orientation == HORIZONTAL && isScrollWithinBounds(direction)
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return orientation == VERTICAL && isScrollWithinBounds(direction)
    }

    /**
     * While the fling runs, moves to the scroller's current position and asks for another frame,
     * which calls this again until the scroller reports finished.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            val x = scroller.currX
            val y =  scroller.currY
            scrollTo(x, y)
            postInvalidateOnAnimation()
        }
        super.computeScroll()
    }

    /**
     * Used by addView without params: vertical children fill the width, while horizontal ones wrap
     * in both directions.
     */
    override fun generateDefaultLayoutParams(): LayoutParams? {
        return when (orientation) {
            HORIZONTAL -> {
                LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            VERTICAL -> {
                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            else -> null
        }
    }

    /**
     * Converts inflated attributes into this class's LayoutParams so sticky can be read.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)


    }

    /**
     * Wraps foreign params in this class's LayoutParams, with sticky left false.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): LayoutParams {
        return LayoutParams(lp)
    }

    /**
     * Logs each action and leaves interception to LinearLayout, so touches go to children first
     * and reach onTouchEvent here only for gestures no child takes.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        loge("enter this line onInterceptTouchEvent=${actionToString(ev)}")


        return super.onInterceptTouchEvent(ev)

    }

    /**
     * Walks up parents from target to the view whose parent is this layout. Target must be a
     * descendant; otherwise the walk leaves the view tree and the cast fails.
     */
    fun findDirectChild(target: View): View {
        var child = target
        while (child.parent != this) child = child.parent as View
        return child
    }

    /**
     * Index of the first child whose params mark it sticky, or -1 when none does; recomputed on
     * each read.
     */
    private val stickyChildIndex: Int
        get() {
            var index = 0
            for (child in children) {
                if (isStickyChild(child)) {
                    return index
                }
                ++index
            }
            return -1
        }

    override fun getNestedScrollAxes(): Int {
        return scrollingParentHelper.nestedScrollAxes
    }

    /**
     * Sums this layout's start padding and the extent of the children before index, counting
     * measured size (which already includes padding) and margins.
     * For index 0 or less it returns 0. Example, vertical: two children measured 100 and 200 with
     * no padding and margins of 8 above and below each give 100+16+200+16 = 332.
     */
    fun getChildOffset(index: Int): Int {
        var offset = 0
        if (index > 0) {
            offset = if (orientation == VERTICAL) paddingTop else paddingStart
            for (i in 0 until index) {
                val child = getChildAt(i)
                if (orientation == VERTICAL) {
                    offset += child.measuredHeight + (if (child.layoutParams is MarginLayoutParams) (child.layoutParams as MarginLayoutParams).topMargin else 0) + (if (child.layoutParams is MarginLayoutParams) (child.layoutParams as MarginLayoutParams).bottomMargin else 0)
                } else {
                    offset += (if (child.layoutParams is MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(
                        child.layoutParams as MarginLayoutParams
                    ) else 0) + child.measuredWidth + if (child.layoutParams is MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(
                        child.layoutParams as MarginLayoutParams
                    ) else 0
                }
            }
        }
        return offset
    }

    /**
     * For a direct child, findDirectChild returns it unchanged; the cast needs the params to be
     * this class's LayoutParams.
     */
    fun isStickyChild(target: View): Boolean {
        val topLevelChild = findDirectChild(target)
        val params = topLevelChild.layoutParams as LayoutParams
        return params.sticky
    }

    /**
     * When the active pointer lifts, hands control to another pointer (index 1 if the lifted one
     * was 0, else 0). It resets the last position to that pointer so the next move does not jump
     * by the distance between fingers.
     */
    fun handlePointerUp(ev: MotionEvent) {
        val pointerIndex = ev.actionIndex
        if (ev.getPointerId(pointerIndex) == activePointerId) {
            val newPointerIndex = if (pointerIndex == 0) 1 else 0
            activePointerId = ev.getPointerId(newPointerIndex)
            lastX = (ev.getX(newPointerIndex) + 0.5f).toInt()
            initialX = lastX
            lastY = (ev.getY(newPointerIndex) + 0.5f).toInt()
            initialY = lastY
        }
    }

    /**
     * Scrolls by direct touch and claims the gesture by returning true, except for a move whose
     * active pointer cannot be found. vtev is a copy of the event that is added to the tracker at
     * the end unless ACTION_UP already added it, and it is recycled here.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        loge("enter this line onTouchEvent=${actionToString(ev)}")
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        var eventAddedToVelocityTracker = false
        velocityTracker!!.addMovement(ev)
        val action = ev.actionMasked
        val actionIndex = ev.actionIndex
        val vtev = MotionEvent.obtain(ev)
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // A touch down stops a running fling, so the finger takes over at the current
                // scroll.
                if (!scroller.isFinished) {
                    scroller.abortAnimation()
                }
                activePointerId = ev.getPointerId(0)
                // Adding 0.5 before truncating rounds non-negative coordinates to the nearest
                // pixel.
                lastX = (ev.x + 0.5f).toInt()
                initialX = lastX
                lastY = (ev.y + 0.5f).toInt()
                initialY = lastY
                val nestedScrollAxis =
                    if (orientation == HORIZONTAL) SCROLL_AXIS_HORIZONTAL else nestedScrollAxes
            }
            // A new finger becomes the active pointer and restarts delta tracking from its
            // position.
            MotionEvent.ACTION_POINTER_DOWN -> {
                activePointerId = ev.getPointerId(actionIndex)
                lastX = (ev.getX(actionIndex) + 0.5f).toInt()
                initialX = lastX
                lastY = (ev.getY(actionIndex) + 0.5f).toInt()
                initialY = lastY
            }
            MotionEvent.ACTION_POINTER_UP -> {
                handlePointerUp(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                val activePointerIndex = ev.findPointerIndex(activePointerId)
                if (activePointerIndex < 0) {
                    android.util.Log.e(
                        "NestedScrollingLayout", "Error processing scroll; pointer index for id "
                                + activePointerId + " not found. Did any MotionEvents get skipped?"
                    )
                    return false
                }
                val x = (ev.getX(activePointerIndex) + 0.5f).toInt()
                val y = (ev.getY(activePointerIndex) + 0.5f).toInt()
                // Deltas are previous minus current, so a finger moving up by 30 px gives dy 30
                // and scrolls the content forward by up to 30 after clamping.
                val dx = lastX - x
                val dy = lastY - y

                lastX = x
                lastY = y
                val consumed = intArrayOf(0, 0)
                clampNestedScroll(dx, dy, consumed)

                scrollBy(
                    consumed[0], consumed[1]
                )
            }
            MotionEvent.ACTION_UP -> {
                velocityTracker!!.addMovement(vtev)
                eventAddedToVelocityTracker = true
                // Velocity in pixels per second, capped at the system's maximum fling velocity.
                velocityTracker!!.computeCurrentVelocity(1000, maximumFlingVelocity.toFloat())
                // The sign is flipped because a finger moving up has negative velocity while
                // scroll must increase; the axis off the orientation gets 0.
                val xVel =
                    if (orientation == HORIZONTAL) -velocityTracker!!.getXVelocity(activePointerId) else 0f
                val yVel =
                    if (orientation == VERTICAL) -velocityTracker!!.getYVelocity(activePointerId) else 0f
                if (!(xVel == 0f && yVel == 0f)) {
                    // Bounds the fling to 0..maxScroll on both axes; the off-axis velocity is
                    // zero, so only the orientation axis moves.
                    scroller.fling(
                        scrollX,
                        scrollY,
                        xVel.toInt(),
                        yVel.toInt(),
                        0,
                        maxScroll,
                        0,
                        maxScroll
                    )

                    // Schedules a frame so computeScroll starts advancing the fling.
                    postInvalidateOnAnimation()

                }
            }
        }
        if (!eventAddedToVelocityTracker) {
            velocityTracker?.addMovement(vtev)
        }
        vtev.recycle()
        return true
    }

    /**
     * Accepts only when axes equals this orientation's axis exactly, so a child offering both axes
     * is refused and gets no nested callbacks here.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return (orientation == HORIZONTAL && axes == SCROLL_AXIS_HORIZONTAL) || (orientation == VERTICAL && axes == SCROLL_AXIS_VERTICAL)
    }

    /**
     * Stores the axes in the helper; getNestedScrollAxes reads them back.
     */
    override fun onNestedScrollAccepted(
        child: View, target: View,
        axes: Int, type: Int
    ) {
        scrollingParentHelper.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        scrollingParentHelper.onStopNestedScroll(target, type)
    }

    /**
     * Returning false leaves flings to the child; this layout never flings in response.
     */
    override fun onNestedFling(
        target: View, velocityX: Float, velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return false
    }
    override fun onNestedPreFling(
        target: View, velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    /**
     * Takes nothing before the child scrolls, so this layout moves only by the leftovers reported
     * to onNestedScroll with a consumed array.
     */
    override fun onNestedPreScroll(
        target: View, dx: Int, dy: Int, consumed: IntArray,
        type: Int
    ) {
    }


    /**
     * The older overloads without a consumed array do nothing; only the NestedScrollingParent3
     * variant scrolls.
     */
    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int,
        dxUnconsumed: Int, dyUnconsumed: Int
    ) {
    }

    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        type: Int
    ) {
    }

    /**
     * Adds a sticky flag, read in XML from the first attribute of the
     * NestedScrollingParentLinearLayout_Layout styleable and false by default; stickyChildIndex
     * picks the first child with it set.
     */
    class LayoutParams: LinearLayout.LayoutParams {

        var sticky = false

        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
            val a = c.obtainStyledAttributes(attrs, R.styleable.NestedScrollingParentLinearLayout_Layout)
            sticky = a.getBoolean(0, sticky)
            a.recycle()
        }

        constructor(width: Int, height: Int) : super(width, height)

        constructor(source: ViewGroup.LayoutParams?) : super(source)
    }
}
