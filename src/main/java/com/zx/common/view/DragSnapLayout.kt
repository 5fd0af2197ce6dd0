/*
 * Hosts draggable children and, on release, slides each one to whichever padded edge of the layout
 * it is closest to, keeping its position along that edge within bounds. Touch events go through a
 * ViewDragHelper whose callback lets only children recorded in views be captured and calls snap on
 * release; snap animates through computeScroll and then records the target through onLocate, which
 * notifies registered callbacks. Positions are applied by offsetting the child rather than through
 * layout params, so onLayout must re-apply every recorded point after FrameLayout lays children
 * out.
 */
package com.zx.common.view

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.collection.ArrayMap
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.zx.common.utils.newArrayMap
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

/**
 * 描述：按钮智能吸附布局
 * 当拖动的子View松手时，子View会选择距离最近的一边进行吸附
 * 使用方式：
 * 1.声明控件，在Activity中Layout添加
 * 2.调用setLocation能设置初始位置
 * 3.如果是动态添加子View，可以registerLocationCallback在位置确定时获取位置
 */
@Keep
class DragSnapLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Maps each managed child to the left and top it should keep; onLayout re-applies these after
     * every layout pass, and the drag callback lets only children present here be captured.
     */
    val views: ArrayMap<View, Point> = newArrayMap()
    private val onLocateCallbacks = mutableListOf<LocationCallback>()
    /**
     * Touch x at the last ACTION_DOWN, used to detect a horizontal drag past the slop.
     */
    private var startX = 0
    /**
     * A sensitivity above 1 shrinks the helper's touch slop, so drags start sooner; both helper
     * and callback are lazy, so the helper is built only on first touch or scroll use.
     */
    private val helper: ViewDragHelper by lazy { ViewDragHelper.create(this, 5.0f, callback) }
    private val callback: ViewDragHelper.Callback by lazy { DragSnapLayoutCallback(this) }

    /**
     * 计算子View吸附时需要到达的位置
     * @param releasedChild 松手的子View
     * @param xvel 横向速度
     * @param yvel 纵向速度
     * @return 返回需要的吸附位置
     **/
    private fun getRect(releasedChild: View, xvel: Float, yvel: Float): Rect {

        val minLeft = paddingLeft
        val minTop = paddingTop
        val maxRignt = measuredWidth - paddingRight - releasedChild.measuredWidth
        val maxBottom = measuredHeight - paddingBottom - releasedChild.measuredHeight

        val viewDesLeft = minLeft
        val viewDesTop = minTop
        val viewDesRight = maxRignt
        val viewDesBottom = maxBottom

        // Only left and top are filled in; right and bottom stay 0, and snap reads only rect.left
        // and rect.top.
        val rect = Rect()
        val left = abs(releasedChild.left - viewDesLeft)
        val top = abs(releasedChild.top - viewDesTop)
        val right = abs(measuredWidth - paddingRight - releasedChild.right)
        val bottom = abs(measuredHeight - paddingBottom - releasedChild.bottom)
        // These are distances from the child to each padded edge; the when tests left, top, right,
        // then bottom, so a tie goes to the earlier edge. Example: width 1000, no padding, a
        // 100-wide child at left 850 gives left 850 and right 50, so if top and bottom are larger
        // it snaps to x = 900 with its top kept but clamped into the vertical range.
        val minDistance = left.coerceAtMost(right).coerceAtMost(top).coerceAtMost(bottom)

        //找出最小的距离
        when (minDistance) {
            left -> {   //松手时View距离左边比较近
                rect.set(viewDesLeft, releasedChild.top.coerceAtLeast(viewDesTop).coerceAtMost(viewDesBottom), 0, 0)
            }
            top -> {    //松手时View距离上边比较近
                rect.set(releasedChild.left.coerceAtLeast(viewDesLeft).coerceAtMost(viewDesRight), viewDesTop, 0, 0)
            }
            right -> {  //松手时View距离右边比较近
                rect.set(viewDesRight, releasedChild.top.coerceAtLeast(viewDesTop).coerceAtMost(viewDesBottom), 0, 0)
            }
            else -> {   //松手时View距离底部比较近
                rect.set(releasedChild.left.coerceAtLeast(viewDesLeft).coerceAtMost(viewDesRight), viewDesBottom, 0, 0)
            }
        }
        return rect
    }

    /**
     * 计算View需要吸附的位置
     * @param child 子View
     * @return 吸附的位置
     **/
    private fun getSnapLeftAndTop(child: View): Point {
        // Makes the same nearest-edge choice as getRect from the child's current position, without
        // a release; used to place newly added children.
        val point = Point()
        val viewMinLeft = paddingLeft
        val viewMinTop = paddingTop
        val viewMaxRight = measuredWidth - paddingRight - child.measuredWidth
        val viewMaxBottom = measuredHeight - paddingBottom - child.measuredHeight

        val left = abs(child.left - viewMinLeft)
        val top = abs(child.top - viewMinTop)
        val right = abs(measuredWidth - paddingRight - child.right)
        val bottom = abs(measuredHeight - paddingBottom - child.bottom)
        val minDistance = left.coerceAtMost(right).coerceAtMost(top).coerceAtMost(bottom)

        //找出最小的距离
        when (minDistance) {
            left -> {   //View距离左边比较近
                point.x = viewMinLeft
                point.y = child.top.coerceAtLeast(viewMinTop).coerceAtMost(viewMaxBottom)
            }
            top -> {    //View距离上边比较近
                point.x = child.left.coerceAtLeast(viewMinLeft).coerceAtMost(viewMaxRight)
                point.y = viewMinTop
            }
            right -> {  //View距离右边比较近
                point.x = viewMaxRight
                point.y = child.top.coerceAtLeast(viewMinTop).coerceAtMost(viewMaxBottom)
            }
            else -> {   //View距离底部比较近
                point.x = child.left.coerceAtLeast(viewMinLeft).coerceAtMost(viewMaxRight)
                point.y = viewMaxBottom
            }
        }
        return point
    }

    /**
     * 设置View的位置
     * @param child 子View
     * @param point 子View的位置
     */
    fun offsetView(child: View, point: Point) {
        // Offsetting by the difference leaves child.left and child.top equal to the point; layout
        // params are unchanged, so a later layout pass would undo this unless onLayout re-applies
        // it.
        ViewCompat.offsetLeftAndRight(child, point.x - child.left)
        ViewCompat.offsetTopAndBottom(child, point.y - child.top)
    }

    /**
     * 定位回调
     * @param child 子View
     * @param point 子View的位置
     **/
    private fun onLocate(child: View, point: Point) {
        //记录子View的位置信息
        views[child] = point

        // Iterates over a copy so a callback may register or unregister callbacks while being
        // notified.
        onLocateCallbacks.toList().forEach {
            it.onLocated(child, point)
        }
    }

    /**
     * 吸附子View
     * @param releasedChild 子View
     * @param xvel 横向速度
     * @param yvel 纵向速度
     **/
    fun snap(releasedChild: View, xvel: Float, yvel: Float) {
        val rect = getRect(releasedChild, xvel, yvel)

        // The slide itself is advanced frame by frame in computeScroll.
        helper.smoothSlideViewTo(releasedChild, rect.left, rect.top)
        ViewCompat.postInvalidateOnAnimation(this)

        // Runs on the next animation frame, so the target is recorded and reported while the slide
        // may still be moving; a layout in that time would place the child straight at the target.
        ViewCompat.postOnAnimation(this) {
            onLocate(releasedChild, Point(rect.left, rect.top))
        }
    }

    override fun computeScroll() {
        super.computeScroll()
        // continueSettling returns true while the captured view is still moving; invalidating
        // makes the next draw call computeScroll again until it settles.
        if (helper.continueSettling(true)) {
            invalidate()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The helper must see every event to track pointers, even when this method later decides
        // to intercept on its own.
        var interceptTouchEvent = helper.shouldInterceptTouchEvent(ev)
        val x = ev.x
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = x.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                // Only horizontal movement is checked here; once it passes the helper's slop the
                // gesture is taken from the children.
                if (abs(x - startX) > helper.touchSlop) {
                    interceptTouchEvent = true
                }
            }
        }
        return interceptTouchEvent
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // FrameLayout places children by gravity and margins, which discards earlier offsets;
        // re-offsetting each recorded child keeps dragged and snapped positions across layouts.
        super.onLayout(changed, left, top, right, bottom)

        //重新设置过位置
        for ((key, value) in views) {
            offsetView(key, value)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        helper.processTouchEvent(event)
        return helper.viewDragState == ViewDragHelper.STATE_DRAGGING
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        child ?: return
        // A child already laid out has valid measurements and bounds, so it can be snapped at
        // once; otherwise the snap waits for its first layout.
        if (ViewCompat.isLaidOut(child) && !child.isLayoutRequested) {
            val point = getSnapLeftAndTop(child)
            // Recording the point is also what makes the child draggable.
            views[child] = point
            offsetView(child, point)
        } else {
            child.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removing itself makes this a one-shot listener, so later layout changes
                    // don't snap the child again.
                    v.removeOnLayoutChangeListener(this)
                    val point = getSnapLeftAndTop(child)
                    views[child] = point
                    offsetView(child, point)
                }
            })
        }
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        // Dropping the entry stops onLayout from offsetting a removed view and keeps it from being
        // captured.
        views.remove(child)
    }

    /**
     * 注册位置信息回调，当子View位置设置好后回调
     **/
    fun registerLocationCallback(callback: LocationCallback) {
        // A callback registered twice is kept once, so it is notified once per location.
        if (callback in onLocateCallbacks) {
            return
        }
        onLocateCallbacks.add(callback)
    }

    /**
     * 设置子View的位置，默认是吸附在边缘的
     * @param child 子View
     * @param location 设置的位置信息
     **/
    fun setLocation(child: View?, location: Point) {
        child ?: return
        if (ViewCompat.isLaidOut(child) && !child.isLayoutRequested) {
            // Posting defers the move until the current layout pass is done; the point is used as
            // given, neither clamped nor snapped, and recording it through onLocate makes onLayout
            // keep it.
            child.post {
                offsetView(child, location)
                onLocate(child, location)
            }
        } else {
            child.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Waits for the child's first layout so its bounds exist before it is moved;
                    // the listener removes itself after one call.
                    v.removeOnLayoutChangeListener(this)
                    child.post {
                        offsetView(child, location)
                        onLocate(child, location)
                    }
                }
            })
        }
    }

    /**
     * 取消位置信息回调
     **/
    fun unregisterLocationCallback(callback: LocationCallback) {
        onLocateCallbacks.remove(callback)
    }

    /**
     * 描述：定位回调
     **/
    interface LocationCallback {

        /**
         * 已定位
         * @param child 子View
         * @param point 子View的位置
         **/
        fun onLocated(child: View?, point: Point)
    }
}
