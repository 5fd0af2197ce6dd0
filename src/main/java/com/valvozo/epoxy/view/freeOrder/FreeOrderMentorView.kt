/*
 * Shows a mentor text and a SuperTextView button from a fixed layout, with a two-theme switch,
 * per-side padding setters, and a click hook for the button. setLayoutStyle recolors the text, its
 * compound drawables, and the button's fill or gradient together. Each padding setter replaces one
 * side and keeps the current values of the other three.
 */
package com.valvozo.epoxy.view.freeOrder

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.coorchice.library.SuperTextView
import com.valvozo.R
import com.zx.common.utils.getColor
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.findViewLazy

class FreeOrderMentorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.valvozo_epoxy_item_free_order_mentor, this)
    }

    private val btnMentor by findViewLazy<SuperTextView>(R.id.btnMentor)
    private val mentorText by findViewLazy<TextView>(R.id.tv)

    /**
     * A color of 0 (fully transparent) is ignored rather than applied, so the current background
     * stays. Only this method is guarded; setBackgroundResource and setBackground are not.
     */
    override fun setBackgroundColor(color: Int) {
        if (color == 0) return
        super.setBackgroundColor(color)
    }

    // 0: default style, 1: old-user style; other values change nothing
    @JvmOverloads
    fun setLayoutStyle(style: Int = 0) {
        // Each branch sets setShaderEnable, setSolid, setShaderStartColor and setShaderEndColor on
        // the button, so switching style overwrites every value the other branch set.
        when (style) {
            1 -> {
                // The gradient is turned on and the solid fill is set to 0, leaving the orange
                // gradient as the button's fill.
                btnMentor.setShaderEnable(true)
                mentorText.setTextColor(getColor(R.color.textColor1))
                // The compound drawables are tinted with the same color as the text, so the icon
                // and the label match.
                TextViewCompat.setCompoundDrawableTintList(
                    mentorText,
                    ContextCompat.getColorStateList(context, R.color.textColor1)
                )
                btnMentor.setSolid(0)
                btnMentor.setShaderStartColor(Color.parseColor("#FFB42E"))
                btnMentor.setShaderEndColor(Color.parseColor("#F98A2F"))
            }
            0 -> {
                mentorText.setTextColor(getColor(R.color.valvozo_red))
                TextViewCompat.setCompoundDrawableTintList(
                    mentorText,
                    ContextCompat.getColorStateList(context, R.color.valvozo_red)
                )
                btnMentor.setSolid(getColor(R.color.valvozo_red))
                // The gradient is switched off and both of its colors are reset to 0, leaving the
                // red solid fill.
                btnMentor.setShaderEnable(false)
                btnMentor.setShaderStartColor(0)
                btnMentor.setShaderEndColor(0)
            }
        }
    }

    /**
     * Calling with no argument clears the top padding, because the default is 0.
     */
    @JvmOverloads
    fun setTopPadding(top: Int = 0) {
        setPadding(paddingLeft, top, paddingRight, paddingBottom)
    }

    @JvmOverloads
    fun setBottomPadding(bottom: Int = 0) {
        setPadding(paddingLeft, paddingTop, paddingRight, bottom)
    }

    /**
     * Unlike top and bottom, whose default is 0, the default here is 10 dp converted to pixels.
     */
    @JvmOverloads
    fun setLeftPadding(left: Int = 10f.dpValueToPx()) {
        setPadding(left, paddingTop, paddingRight, paddingBottom)
    }

    /**
     * Defaults to the same 10 dp as the left side.
     */
    @JvmOverloads
    fun setRightPadding(right: Int = 10f.dpValueToPx()) {
        setPadding(paddingLeft, paddingTop, right, paddingBottom)
    }

    /**
     * Looks the button up again by id instead of using btnMentor. The safe call skips setting the
     * listener if the layout has no view with that id.
     */
    fun setMentorClickListener(listener: OnClickListener?) {
        findViewById<View>(R.id.btnMentor)?.setOnClickListener(listener)
    }
}
