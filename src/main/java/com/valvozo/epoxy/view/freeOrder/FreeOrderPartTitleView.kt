/*
 * Inflates the part-title layout into itself and exposes setters for the title text and for the
 * top and bottom padding. Each padding setter keeps the other three sides as they are.
 */
package com.valvozo.epoxy.view.freeOrder

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvozo.R

class FreeOrderPartTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.valvozo_epoxy_item_free_order_part_title, this)
    }

    fun setBottomPadding(bottom: Int) {
        setPadding(paddingLeft, paddingTop, paddingRight, bottom)
    }

    fun setTopPadding(top: Int) {
        setPadding(paddingLeft, top, paddingRight, paddingBottom)
    }

    /**
     * Looks up tvTitle on every call; if it is absent, nothing is set.
     */
    fun setTitle(title: CharSequence?) {
        findViewById<TextView>(R.id.tvTitle)?.text = title
    }
}
