/*
 * Builds a tip bar: inflates a layout holding one text view, fills the parent's width at a height
 * of 35 dp on a light brown background, and shows its message through setText.
 */
package com.valvozo.epoxy.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvozo.R
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.findViewLazy

class TipItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val textView by findViewLazy<View>(R.id.tv)
    private val tv: TextView
        get() = textView as TextView

    init {
        inflate(context, R.layout.valvozo_epoxy_item_tips, this)
        // A parent that assigns its own layout params when adding this view replaces these.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpValueToPx(35))
        this.setBackgroundResource(R.color.valvozo_light_brown)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
    }

    fun setText(text: CharSequence?) {
        tv.text = text
    }
}
