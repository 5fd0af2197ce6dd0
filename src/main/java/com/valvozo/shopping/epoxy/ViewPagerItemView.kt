/*
 * Stacks a ViewPager2 above a dot indicator in a vertical LinearLayout, with pages supplied by a
 * SimpleEpoxyController whose adapter backs the pager. setModels sends models to the controller
 * and tells the indicator the new count and current page. Every intercepted touch passes through
 * handleTouchEvent, which records the down point. On each move it asks the parent not to intercept
 * while the pager can still scroll in the swipe direction along its orientation. It releases the
 * parent once the pager reaches an edge or the gesture ends.
 */
package com.valvozo.shopping.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.valvozo.business.bean.Padding
import com.valvozo.business.bean.PaddingDp
import com.valvozo.shopping.R
import com.wangpeiyuan.cycleviewpager2.indicator.DotsIndicator
import com.zx.common.utils.getColor
import com.zx.common.utils.dpValueToPx
import kotlin.math.abs

class ViewPagerItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attributeSet, defStyleAttr) {

    val viewPager = ViewPager2(context)

    val controller = SimpleEpoxyController()

    val indicator = DotsIndicator(context)

    init {
        orientation = VERTICAL
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        viewPager.setPadding(0, 0, 0, 6.dpValueToPx())
        gravity = Gravity.CENTER_HORIZONTAL
        viewPager.adapter = controller.adapter
        // bindIndicator only observes the adapter the pager holds at call time, so this call must
        // come after the adapter assignment above.
        indicator.bindIndicator(viewPager)

        indicator.setDirection(1)
        indicator.setRadius(4.dpValueToPx())
        indicator.setDotsPadding(8.dpValueToPx())


        indicator.setSelectedColor((getColor(R.color.brandColor1)))
        indicator.setUnSelectedColor((getColor(R.color.backGroundColor4)))

        // Added after the pager, so the dots sit below it, centred by the horizontal gravity.
        addView(indicator.indicatorView)
    }


    /**
     * Point of the last ACTION_DOWN in this view's coordinates; each ACTION_MOVE measures its
     * distance from here, not from the previous move.
     */
    var downX: Float = 0f
    var downY: Float = 0f

    /**
     * Holds the decision of the most recent ACTION_MOVE; DOWN, UP and CANCEL leave it unchanged.
     */
    var disallowParentIntercept = false

    /**
     * 如果是横向滚动 水平方向无法再滚动 那么让父ViewPager2滚动到下一页，否则让RecyclerView实现item间切换
     * 如果是纵向滚动 垂直方向无法再滚动 那么让父ViewPager2滚动到下一页，否则让RecyclerView实现item间切换
     */
    fun handleTouchEvent(event: MotionEvent) {


        // Compares the raw action, so pointer actions that carry a pointer index reach the else
        // branch and are ignored.
        when (event.action) {
            // Claims the gesture from the start, so the parent cannot take it before the first
            // move is judged.
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y

                // Disallow ViewPager2 to intercept touch events
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Allow ViewPager2 to intercept out-of-bounds touch events again
                parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX: Float = event.x
                val moveY: Float = event.y
                val dx: Float = moveX - downX
                val dy: Float = moveY - downY
                val absDx: Float = abs(dx)
                val absDy: Float = abs(dy)


                // Example: with a horizontal pager, a down at x=100 and a move to x=60 give
                // dx=-40; if |dy| is smaller, canScrollHorizontally(1) is asked, and a true result
                // keeps the parent out.
                if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    // viewPager横向滑动
                    disallowParentIntercept = if (absDx > 0 && absDx > absDy) {
                        // A leftward drag (dx < 0) checks direction 1, toward later pages; a
                        // rightward drag checks -1.
                        if (viewPager.canScrollHorizontally(if (dx < 0) 1 else -1)) {
                            /**
                             * ViewPager2 is in viewPager direction and can further scroll viewPager direction
                             * Prevent its parent from intercepting touch events
                             */
                            true
                        } else {
                            /**
                             * ViewPager2 cannot scroll further, let the parent intercept touch events
                             */
                            false
                        }
                    } else {
                        /**
                         * Not related to viewPager2, do not process and continue sending
                         */
                        false
                    }
                } else {
                    /**
                     * ViewPager2 is vertical and can only slide vertically
                     */
                    disallowParentIntercept = if (absDy > 0 && absDy > absDx) {
                        // An upward drag (dy < 0) checks toward later pages; zero vertical
                        // movement, or a drag where |dy| is not larger than |dx|, releases the
                        // parent.
                        if (viewPager.canScrollVertically(if (dy < 0) 1 else -1)) {
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }

                // Applied on every move, so the parent can take over in mid-gesture once the pager
                // reaches its first or last page.
                if (disallowParentIntercept){
                    parent.requestDisallowInterceptTouchEvent(true)
                }else{
                    // Allow ViewPager2 to intercept out-of-bounds touch events again
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            else -> return
        }
    }

    @JvmOverloads
    fun setIndicatorVisible(visible:Boolean = true){
        // INVISIBLE keeps the indicator's space in the layout, so hiding it does not move the
        // pager.
        indicator.visibility = if (visible) VISIBLE else INVISIBLE
    }

    fun setModels(models: List<EpoxyModel<*>>){
        controller.setModels(models)
        // Updates the indicator directly with the list size and the pager's current page, instead
        // of relying only on adapter notifications.
        indicator.onChanged(models.size,viewPager.currentItem)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Inspects each event on its way down but returns the LinearLayout default, so the view
        // only steers the parent's interception and does not itself take the gesture.
        handleTouchEvent(event)
        return super.onInterceptTouchEvent(event)
    }

    /**
     * 颜色 和背景
     * */

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    override fun setBackgroundResource(resid: Int) {
        super.setBackgroundResource(resid)
    }


    /**
     * 间距和排版
     * */

    @JvmOverloads
    fun setPadding(padding: Padding = Padding(paddingLeft,paddingTop,paddingRight,paddingBottom)){
        // With no argument the default is built from the current padding values, so the call
        // reapplies them.
        setPadding(padding.left,padding.top,padding.right,padding.bottom)
    }

    fun setPaddingDp(paddingDp: PaddingDp){
        setPadding(paddingDp.toPadding())
    }

    /**
     * With no argument the pager's own orientation is reused; switching to vertical also moves
     * handleTouchEvent to its vertical branch.
     */
    @JvmOverloads
    fun setViewOrientation(orientation:Int = viewPager.orientation){
        viewPager.orientation = orientation
    }
}
