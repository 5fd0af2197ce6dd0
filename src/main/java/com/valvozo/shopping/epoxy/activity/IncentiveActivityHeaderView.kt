/*
 * Shows a header image loaded with Glide, a text button whose text, click listener and visibility
 * are set separately, a clickable rule view and a container colour. The child views are looked up
 * lazily, so they resolve only after init has inflated the layout into this view, which also gets
 * 14 dp of bottom padding.
 */
package com.valvozo.shopping.epoxy.activity

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.valvozo.shopping.R
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.findViewLazy

class IncentiveActivityHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each lookup runs on first access, which must come after init inflates the layout.
     */
    private val imageHeader by findViewLazy<ImageView>(R.id.imageHeader)
    private val tvRank by findViewLazy<TextView>(R.id.tvRank)
    private val viewRule by findViewLazy<View>(R.id.viewRule)

    init {
        inflate(context, R.layout.layout_epoxy_item_incentive_activity_header, this)
        // Only the bottom padding is set here; a later setPadding call on this view would replace
        // it.
        setPadding(0, 0, 0, 14.dpValueToPx())
    }

    @JvmOverloads
    fun setButtonText(text: CharSequence? = null) {
        tvRank.text = text
    }

    @JvmOverloads
    fun setButtonClick(listener: OnClickListener? = null) {
        tvRank.setOnClickListener(listener)
    }

    @JvmOverloads
    fun setButtonVisible(visible: Boolean = true) {
        tvRank.isVisible = visible
    }

    @JvmOverloads
    fun setHeader(image: String? = null) {
        // Glide is tied to this view, and the string is passed on as given; unlike the other
        // views, this method never changes the image's visibility.
        Glide.with(this)
            .load(image)
            .into(imageHeader)
    }

    @JvmOverloads
    fun setContainerColor(@ColorInt color: Int = Color.TRANSPARENT) {
        setBackgroundColor(color)
    }

    @JvmOverloads
    fun setRuleClick(listener: OnClickListener? = null) {
        viewRule.setOnClickListener(listener)
    }
}
