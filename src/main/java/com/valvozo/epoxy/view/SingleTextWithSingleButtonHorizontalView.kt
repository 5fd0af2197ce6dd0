/*
 * A row with a title and a button inflated from a layout, where one click listener serves both the
 * whole row and the button.
 */
package com.valvozo.epoxy.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valvozo.R
import com.zx.common.utils.findViewLazy

class SingleTextWithSingleButtonHorizontalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val tv: TextView by findViewLazy(R.id.tv)
    private val btn: TextView by findViewLazy(R.id.btn)

    init {
        View.inflate(context, R.layout.valvozo_epoxy_single_text_with_single_button_horizontal, this)
    }

    fun setBtnText(text: CharSequence?) {
        btn.text = text
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The button gets its own copy of the listener, so a tap on it runs the same handler as a
        // tap on the row; null clears both.
        super.setOnClickListener(l)
        btn.setOnClickListener(l)
    }

    fun setTitle(text: CharSequence?) {
        tv.text = text
    }
}
