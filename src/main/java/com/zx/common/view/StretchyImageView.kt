package com.zx.common.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * 可根据图片比例自动计算宽或高的ImageView
 */
class StretchyImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The image's aspect ratio sets whichever side is not EXACTLY, based on the size that super
     * has already measured.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val drawable = drawable ?: return

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // Drawables with no intrinsic size report a non-positive value, so it is clamped to 1 to
        // keep the ratio finite.
        val width = drawable.intrinsicWidth.let { if (it <= 0) 1 else it }
        val height = drawable.intrinsicHeight.let { if (it <= 0) 1 else it }
        val ratio = width / height.toFloat()
        val fitWidth = widthMode != MeasureSpec.EXACTLY
        val fitHeight = heightMode != MeasureSpec.EXACTLY

        // Only one free side is recalculated. For example, ratio 2 with a 100px content height
        // gives a 200px width plus padding, capped by an AT_MOST limit. If both sides are free or
        // both are exact, the result from super stands.
        if (fitWidth && !fitHeight) {
            val w = (ratio * (measuredHeight - paddingTop - paddingBottom)).toInt() + paddingLeft + paddingRight
            setMeasuredDimension(resolveSize(w, widthMeasureSpec), measuredHeight)
        } else if (fitHeight && !fitWidth) {
            val h = ((measuredWidth - paddingLeft - paddingRight) / ratio).toInt() + paddingTop + paddingBottom
            setMeasuredDimension(measuredWidth, resolveSize(h, heightMeasureSpec))
        }
    }
}
