package com.zx.common.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image whose rectangles, given in design pixels, take clicks. The view keeps the design
 * aspect ratio and the rectangles scale with it.
 */
class ImageRectClickView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val helper = ViewRectClickHelper.obtain(this)
    private var designWidth = 0
    private var designHeight = 0

    fun setDesignWidth(width: Int) {
        designWidth = width
        helper.setWidth(width)
    }

    fun setDesignHeight(height: Int) {
        designHeight = height
        helper.setHeight(height)
    }

    /** Lays the view out again at the design aspect ratio. */
    fun applyDesignSize() = requestLayout()

    fun addRectClick(rect: Rect, listener: (View) -> Unit) = helper.addClickRect(rect, listener)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (designWidth > 0 && designHeight > 0) {
            val width = measuredWidth
            setMeasuredDimension(width, width * designHeight / designWidth)
        }
    }
}
