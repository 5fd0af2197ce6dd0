/*
 * Stacks a ViewPager2 above a dots indicator in a vertical LinearLayout. Pages come from a
 * SimpleEpoxyController whose adapter the pager uses, and init binds and styles the indicator with
 * dp-based sizes. onInterceptTouchEvent watches touches without consuming them. On down it stops
 * the parent from intercepting, and on each move it keeps that block only while the gesture runs
 * along the pager's axis, so a scrolling parent can still take cross-axis swipes.
 */
package com.valvozo.epoxy.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.SimpleEpoxyController
import com.valvozo.R
import com.valvozo.epoxy.Padding
import com.valvozo.epoxy.PaddingDp
import com.valvozo.util.bindIndicator
import com.wangpeiyuan.cycleviewpager2.indicator.DotsIndicator
import com.zx.common.utils.getColor
import com.zx.common.utils.dpValueToPx
import kotlin.math.abs

class ViewPagerItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * This property is public so callers can reach the pager directly.
     */
    val viewPager = ViewPager2(context)
    private val epoxyController = SimpleEpoxyController()
    private val dotsIndicator = DotsIndicator(context)
    private var touchStartX = 0f
    private var touchStartY = 0f
    private var dragging = false
    private val touchSlop: Int

    init {
        orientation = VERTICAL
        this.addView(viewPager, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // The 6 dp bottom padding separates the pages from the dots below.
        viewPager.setPadding(0, 0, 0, dpValueToPx(6))
        viewPager.id = R.id.viewPager
        this.gravity = Gravity.CENTER_HORIZONTAL
        viewPager.adapter = epoxyController.adapter
        dotsIndicator.bindIndicator(viewPager)

        dotsIndicator.setDirection(1)
        dotsIndicator.setRadius(dpValueToPx(4))
        dotsIndicator.setDotsPadding(dpValueToPx(8))
        dotsIndicator.setSelectedColor(getColor(R.color.brandColor1))
        dotsIndicator.setUnSelectedColor(getColor(R.color.backGroundColor4))

        addView(dotsIndicator.indicatorView)
        // Halving the system slop lets the pager claim a gesture sooner; a scaled slop of 16 px
        // becomes 8 px.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop / 2
    }

    // >>>>>>>>>>>>>>>>>>>>>>> ViewPager拦截滑动
    private fun handleTouchEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = event.x
                touchStartY = event.y
                // Until the first move decides the direction, the parent may not intercept.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y
                val dx = (x - touchStartX)
                val dy = (y - touchStartY)
                val absDx = abs(dx)
                val absDy = abs(dy)
                // Each move is measured from the down point, so the decision can change
                // mid-gesture. For example, with a horizontal pager and a slop of 8, dx=12 and
                // dy=5 keep the parent blocked, while dx=6 and dy=20 release it.
                dragging = if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    absDx > touchSlop && absDx > absDy
                } else {
                    absDy > touchSlop && absDy > absDx
                }
                parent.requestDisallowInterceptTouchEvent(dragging)
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // Releasing the block here keeps it from carrying over to the parent's next
                // gesture.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    /**
     * The result of super is returned unchanged, so this container never steals events from the
     * pager.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    override fun setBackgroundResource(resId: Int) {
        super.setBackgroundResource(resId)
    }

    @JvmOverloads
    fun setPadding(padding: Padding) {
        // The padding applies to the whole container, pager and indicator alike.
        setPadding(padding.left, padding.top, padding.right, padding.bottom)
    }

    fun setPaddingDp(paddingDp: PaddingDp) {
        setPadding(paddingDp.toPadding())
    }

    @JvmOverloads
    fun setViewOrientation(orientation: Int) {
        // This also changes which axis handleTouchEvent uses to decide dragging.
        viewPager.orientation = orientation
    }

}
