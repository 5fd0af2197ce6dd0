/*
 * Wraps one text view in a padded container and exposes setters for its text, colour, size,
 * gravity, typeface, line spacing and height. Most setters default their argument to the current
 * value and return early when the new value equals it. As a result, a no-argument call changes
 * nothing, and repeated equal calls skip the assignment.
 */
package com.valvozo.shopping.epoxy

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvozo.shopping.R
import com.zx.common.utils.LineSpace
import com.zx.common.utils.Padding
import com.zx.common.utils.getColor
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.findViewLazy
import com.zx.common.utils.lineSpace

class SingleTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val textLazy = findViewLazy<TextView>(R.id.text)
    private val tv get() = textLazy.value


    init {
        View.inflate(context, R.layout.shopping_layout_single_text, this)
        // Sets 9.5 dp above and below the text; applyPadding can later replace this.
        setPadding(0, 9.5.dpValueToPx(), 0, 9.5.dpValueToPx())
    }

    fun setText(text: CharSequence?) {
        tv.text = text
    }

    fun setTextColor(@ColorInt color: Int) {
        tv.setTextColor(color)
    }

    fun setTextColorRes(@ColorRes color: Int) {
        tv.setTextColor(getColor(color))
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
    }

    @JvmOverloads
    fun applyPadding(padding: Padding = Padding.fromHere(this)) {
        // Both the default and this guard call Padding.fromHere(this), so the result depends on
        // how Padding compares; applyTo runs only when the two differ.
        if (padding == Padding.fromHere(this)) {
            return
        }
        padding.applyTo(this)
    }

    // Compares against this view's height but resizes the inner text view
    @JvmOverloads
    fun setTextHeight(height: Int = getHeight()) {
        // For example, with this view 40px high, setTextHeight(40) returns even when the text
        // view's own height is different.
        if (getHeight() == height) {
            return
        }
        tv.layoutParams = (tv.layoutParams as ViewGroup.LayoutParams).apply { this.height = height }
    }

    @JvmOverloads
    fun setTypefaceValue(typeface: Typeface? = tv.typeface) {
        if (typeface == tv.typeface) {
            return
        }
        tv.typeface = typeface
    }

    @JvmOverloads
    fun setTextSizeValue(textSize: Float = tv.textSize) {
        // tv.textSize reads back in pixels, while the assignment goes through
        // TextView.setTextSize(float), which takes sp.
        if (textSize == tv.textSize) {
            return
        }
        tv.textSize = textSize
    }

    @JvmOverloads
    fun setTextGravity(gravity: Int = tv.gravity) {
        if (gravity == tv.gravity) {
            return
        }
        tv.gravity = gravity
    }

    @JvmOverloads
    fun setLineSpace(space: LineSpace = tv.lineSpace) {
        if (space == tv.lineSpace) {
            return
        }
        space.applyTo(tv)
    }

    @JvmOverloads
    fun applyBackgroundColor(@ColorInt color: Int? = null) {
        // Null, the default, leaves the current background untouched.
        if (color != null) {
            setBackgroundColor(color)
        }
    }
}
