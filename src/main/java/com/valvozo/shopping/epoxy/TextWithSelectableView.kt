/*
 * Shows a name with a flag image that marks selection, inflating its layout into itself at
 * construction. Flag visibility and name color are set by separate setters.
 */
package com.valvozo.shopping.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvozo.shopping.R
import com.zx.common.utils.getColor
import com.zx.common.utils.findViewLazy

class TextWithSelectableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val nameView: TextView by findViewLazy(R.id.tvName)
    private val flagImageView: ImageView by findViewLazy(R.id.imageFlag)

    init {
        inflate(context, R.layout.valvozo_layout_fragment_search_comprehensive_item, this)
    }

    fun setFlagVisible(isSelected: Boolean) {
        // GONE rather than INVISIBLE, so an unselected row gives up the flag's space in the
        // layout.
        flagImageView.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
    }

    fun setText(text: CharSequence?) {
        nameView.text = text
    }

    @JvmOverloads
    fun setTextColorRes(@ColorRes colorRes: Int = R.color.brandColor1) {
        nameView.setTextColor(getColor(colorRes))
    }
}
