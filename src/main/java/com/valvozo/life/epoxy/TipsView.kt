/*
 * A ConstraintLayout that inflates a tips layout into itself and exposes setters for a left and a
 * right text view, plus padding helpers. Both text views are reached through holders returned by
 * findViewLazy and read through their value. Padding comes either in pixels as a Padding, or as a
 * PaddingDp that is turned into a Padding through toPadding.
 */
package com.valvozo.life.epoxy

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.coorchice.library.SuperTextView
import com.valvozo.business.bean.Padding
import com.valvozo.business.bean.PaddingDp
import com.valvozo.life.R
import com.zx.common.utils.findViewLazy

class TipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * tvLeft reads this holder through value explicitly, while tvRight delegates to its holder
     * with by; both resolve ids from the inflated layout.
     */
    private val leftTextView = findViewLazy<SuperTextView>(R.id.tvLeft)


    private val rightTextView = findViewLazy<SuperTextView>(R.id.tvRight)

    /**
     * 左侧文本
     */
    private val tvLeft: SuperTextView
        get() = leftTextView.value

    /**
     * 右侧文本
     */
    private val tvRight: SuperTextView by rightTextView


    init {
        // Passing this as the root attaches the inflated children to this view, so the tvLeft and
        // tvRight ids exist inside it.
        inflate(context, R.layout.life_layout_epoxy_tips, this)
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


    /**
     * A null text is passed straight to the text view.
     */
    fun setLText(text: CharSequence?) {
        tvLeft.text = text
    }


    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener(l)
    }


    /**
     * Without an argument, re-applies the view's current padding.
     */
    @JvmOverloads
    fun setPadding(padding: Padding = Padding(paddingLeft, paddingTop, paddingRight, paddingBottom)) {
        setPadding(padding.left, padding.top, padding.right, padding.bottom)
    }

    fun setPaddingDp(paddingDp: PaddingDp?) {
        // A null PaddingDp returns early and leaves the current padding unchanged.
        paddingDp ?: return
        setPadding(paddingDp.toPadding())
    }


    fun setRText(text: CharSequence?) {
        tvRight.text = text
    }

    fun applyCurrentPadding() {
        setPadding()
    }


}
