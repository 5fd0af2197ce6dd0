/*
 * Maps click areas, given in source-image pixel coordinates, onto a view and sends single taps to
 * them. obtain keeps one helper per view in a view tag, and the constructor routes the view's
 * touches to a gesture detector. On a tap, the optional whole-view listener runs first and may
 * stop propagation. Otherwise areas are tried smallest first, each scaled by the view's measured
 * size over the size given to setWidth and setHeight.
 */
package com.zx.common.view

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.view.GestureDetectorCompat

import com.zx.common.R

/**
 * 在自定义View中实现【指定矩形区域的点击事件】
 *
 * 当view尺寸和原图尺寸变化时，支持点击区域自动根据比例变化
 *
 */
class ViewRectClickHelper private constructor(private val view: View) : Comparator<ViewRectClickHelper.Listener> {

    private var width = 0
    private var height = 0

    private val bounds = Rect()
    private val pendingListeners = mutableListOf<Listener>()
    private val listeners = mutableListOf<Listener>()

    /**
     * Returning true from onDown keeps the detector receiving the gesture, so it can report the
     * tap.
     */
    private val gestureDetector = GestureDetectorCompat(view.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(event: MotionEvent): Boolean = true

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            // A clickFilter that returns true consumes the tap before any area is tested; the
            // default returns false.
            if (!clickFilter.invoke(view)) {
                // 面积小的区域优先响应
                return listeners.sortedWith(this@ViewRectClickHelper).any { it.handleTouch(event, this@ViewRectClickHelper.view) }
            }
            return false
        }
    })

    private var enableAction: () -> Boolean = { true }
    private var clickFilter: (View) -> Boolean = { false }

    init {
        view.setOnTouchListener { _, event -> onTouch(event) }
    }

    private fun onTouch(event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    fun addClickRect(rect: Rect, listener: (View) -> Unit) = addClickArea(RectF(rect), listener)

    fun addClickArea(rect: RectF, listener: View.OnClickListener) = insertListener(listeners, rect, listener)

    fun addClickArea(rect: RectF, listener: (View) -> Unit) = addClickArea(rect, View.OnClickListener { listener(it) })

    private fun insertListener(list: MutableList<Listener>, rect: RectF, listener: View.OnClickListener) {
        // RectF equality compares coordinates, so adding the same area again replaces its listener
        // instead of adding a duplicate.
        list.find { it.rect == rect }?.apply {
            this.listener = listener
        } ?: list.add(Listener(rect, listener))
    }

    /**
     * 设置一个function，用于扩展点击操作的前提检测
     */
    fun enableActionCheck(action: () -> Boolean) {
        this.enableAction = action
    }

    /**
     * 清空全部点击区域，并重置点击监听
     */
    fun reset() {
        // Only the areas and the whole-view listener are cleared; the enable check and the source
        // size stay.
        listeners.clear()
        clickFilter = { false }
    }

    /**
     * Example: a source width of 200 and a measured width of 400 give 2, so an area starting at
     * x=10 is tested from x=20.
     */
    private val widthScale: Float
        get() = view.measuredWidth.toFloat() / width

    private val heightScale: Float
        get() = view.measuredHeight.toFloat() / height

    /**
     * 按view实际尺寸与原图尺寸的比例缩放区域
     */
    private fun scaleRect(rect: RectF): RectF {
        // Until both source sides are set, areas are tested unscaled in view coordinates, and the
        // division by zero is avoided.
        if (height != 0 && width != 0) {
            val scaled = RectF(rect)
            val matrix = Matrix()
            matrix.setScale(widthScale, heightScale, 0f, 0f)
            matrix.mapRect(scaled)
            return scaled
        }
        return rect
    }

    fun setWidth(width: Int) {
        this.width = width
        applyBounds()
    }

    fun setHeight(height: Int) {
        this.height = height
        applyBounds()
    }

    private fun applyBounds() {
        if (width > 0 && height > 0) {
            bounds.set(0, 0, width, height)
        }

        if (pendingListeners.isNotEmpty()) {
            pendingListeners.forEach {
                addClickArea(
                    RectF(
                        bounds.left + it.rect.left,
                        bounds.top + it.rect.top,
                        bounds.right - it.rect.right,
                        bounds.bottom - it.rect.bottom
                    ),
                    it.listener
                )
            }
            pendingListeners.clear()
        }
    }

    /**
     * Ascending area order lets a smaller area nested inside a larger one win the tap.
     */
    override fun compare(o1: Listener, o2: Listener): Int {
        return o1.area.compareTo(o2.area)
    }

    fun setClickListener(listener: View.OnClickListener, isRequestHandledAndStopPropagation: Boolean) {
        this.clickFilter = {
            listener.onClick(it)
            isRequestHandledAndStopPropagation
        }
    }

    inner class Listener(val rect: RectF, var listener: View.OnClickListener) {

        val area: Float
            get() = rect.width() * rect.height()

        fun handleTouch(motionEvent: MotionEvent, view: View): Boolean {
            // Scaling happens on each tap, so later size changes of the view apply without
            // re-adding areas.
            val scaledRect = scaleRect(rect)
            if (!scaledRect.contains(motionEvent.x, motionEvent.y)) return false

            if (!enableAction.invoke()) return false

            listener.onClick(view)
            return true
        }
    }

    companion object {
        fun obtain(view: View): ViewRectClickHelper {
            // Reusing the tagged helper keeps a single touch listener per view; the plain click
            // listener is removed only when a helper is first created.
            return (view.getTag(R.id.clickHelper) as? ViewRectClickHelper) ?: ViewRectClickHelper(view).apply {
                view.setOnClickListener(null)
                view.setTag(R.id.clickHelper, this)
            }
        }
    }
}
