/*
 * A ConstraintLayout that inflates a title-and-subtitle layout into itself and exposes setters for
 * each line's text, color and size. It also takes padding from a Padding object. The two TextViews
 * are looked up lazily, so every setter depends on the inflation done in init.
 */
package com.valvozo.business.epoxy

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvozo.business.R
import com.valvozo.business.bean.Padding
import com.zx.common.utils.findViewLazy

class BusinessTwoTitleView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved on first access, which must come after init has inflated the layout, or the lookup
     * has nothing to find.
     */
    private val tvTitle by findViewLazy<TextView>(R.id.tvTitle)
    private val tvSubTitle by findViewLazy<TextView>(R.id.tvSubTitle)

    init {
        inflate(context, R.layout.layout_epoxy_two_title, this)
    }

    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    override fun setBackgroundResource(resid: Int) {
        super.setBackgroundResource(resid)
    }

    fun setPadding(padding: Padding?) {
        // a missing padding falls back to the defaults of Padding
        val safePadding = padding ?: Padding()
        // The nullable Padding overload delegates to View's four-int setPadding; a null argument
        // applies Padding's defaults instead of leaving the old padding.
        setPadding(safePadding.left, safePadding.top, safePadding.right, safePadding.bottom)
    }

    fun setTitle(title: CharSequence?) {
        tvTitle.text = title
    }

    fun setTitleColor(@ColorInt color: Int) {
        tvTitle.setTextColor(color)
    }

    fun setTitleSize(textSize: Float?) {
        // TextView.textSize takes scaled pixels; a null size resets the title to 16 instead of
        // keeping the previous size.
        tvTitle.textSize = textSize ?: 16f
    }

    fun setSubTitle(title: CharSequence?) {
        tvSubTitle.text = title
    }

    fun setSubTitleColor(@ColorInt color: Int) {
        tvSubTitle.setTextColor(color)
    }

    fun setSubTitleSize(textSize: Float?) {
        // A null subtitle size resets to 12, smaller than the title's fallback of 16.
        tvSubTitle.textSize = textSize ?: 12f
    }
}
