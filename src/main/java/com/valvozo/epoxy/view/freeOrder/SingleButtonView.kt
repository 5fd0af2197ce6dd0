/*
 * Wraps a single SuperTextView button inflated from a layout and exposes setters for its color,
 * text, size, click listener and this container's padding. Several setters and background
 * overrides treat 0 or null as no value and return at once. A caller passing those values
 * therefore keeps the earlier setting.
 */
package com.valvozo.epoxy.view.freeOrder

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.coorchice.library.SuperTextView
import com.valvozo.R
import com.zx.common.utils.dpValueToPx

class SingleButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.valvozo_epoxy_item_single_button, this)
    }

    /**
     * Looked up on first use, after init has inflated the layout.
     */
    private val button: SuperTextView by lazy { findViewById<SuperTextView>(R.id.btn) }

    @Suppress("unused")
    fun setButtonBackgroundColor(@ColorInt backgroundColor: Int) {
        // Colors the button itself through SuperTextView's setSolid, not this container.
        button.setSolid(backgroundColor)
    }

    @Suppress("unused")
    fun setButtonClickListener(block: OnClickListener?) {
        button.setOnClickListener(block)
    }

    @Suppress("unused")
    fun setMsg(msg: CharSequence?) {
        button.text = msg
    }

    @Suppress("unused")
    fun setTextColor(color: Int) {
        // 0 counts as unset, so a fully transparent color can't be applied here and the current
        // color stays.
        if (color == 0) {
            return
        }
        button.setTextColor(color)
    }

    @Suppress("unused")
    fun setTextSize(textSize: Float) {
        // A size of 0 is ignored, and any other value goes straight to the button.
        if (textSize == 0f) {
            return
        }
        button.setTextSize(textSize)
    }

    @Suppress("unused")
    @JvmOverloads
    fun setPaddingBottom(value: Int = 0) {
        setPadding(paddingLeft, paddingTop, paddingRight, value)
    }

    @Suppress("unused")
    @JvmOverloads
    fun setPaddingLeft(value: Int = 10f.dpValueToPx()) {
        // The default is 10dp converted to pixels, and the other sides keep their values.
        setPadding(value, paddingTop, paddingRight, paddingBottom)
    }

    @Suppress("unused")
    @JvmOverloads
    fun setPaddingRight(value: Int = 10f.dpValueToPx()) {
        setPadding(paddingLeft, paddingTop, value, paddingBottom)
    }

    @Suppress("unused")
    @JvmOverloads
    fun setPaddingTop(value: Int = 0) {
        setPadding(paddingLeft, value, paddingRight, paddingBottom)
    }

    override fun setBackground(background: Drawable?) {
        // A null background is ignored, so the current one is kept instead of removed.
        if (background == null) {
            return
        }
        super.setBackground(background)
    }

    override fun setBackgroundColor(color: Int) {
        // Color 0 is ignored, so the earlier background remains.
        if (color == 0) {
            return
        }
        super.setBackgroundColor(color)
    }

    override fun setBackgroundResource(resid: Int) {
        super.setBackgroundResource(resid)
    }
}
