/*
 * Renders a card with one centered value and description cell, plus the same optional title image,
 * inner background layer, spacers and backdrop color as the grid and column cards. The constructor
 * inflates the layout into this ConstraintLayout, and each setter then writes directly to its
 * child views, so setters may run in any order after construction.
 */
package com.valvozo.shopping.epoxy.activity

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.coorchice.library.SuperTextView
import com.valvozo.shopping.R
import com.zx.common.utils.findViewLazy
import kotlin.jvm.JvmOverloads

class IncentiveActivityOrdersSingleInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val imageTitle: ImageView by findViewLazy(R.id.imageTitle)
    private val tvTitle: TextView by findViewLazy(R.id.tvTitle)
    private val tvDesc: TextView by findViewLazy(R.id.tvDesc)
    private val layerInnerBackground: SuperTextView by findViewLazy(R.id.layerInnerBackground)
    private val space1: View by findViewLazy(R.id.space1)
    private val space2: View by findViewLazy(R.id.space2)

    init {
        ViewGroup.inflate(context, R.layout.layout_epoxy_item_incentive_activity_orders_single_info, this)
    }

    @JvmOverloads
    fun setTitleImage(url: String? = null) {
        with(imageTitle) {
            // Visible only for a non-null, non-empty url, while Glide is still asked to load it so
            // the previous request is replaced even when hidden.
            isVisible = url != null && url.isNotEmpty()
            Glide.with(this@IncentiveActivityOrdersSingleInfoView)
                .load(url)
                .into(this)
        }
    }

    @JvmOverloads
    fun setInnerBackgroundVisible(visible: Boolean = false) {
        layerInnerBackground.setShowState(visible)
        // Unlike the other cards, the description size follows the inner background: 16 sp when it
        // is shown, 13 sp when not, since setTextSize(float) takes scaled pixels.
        tvDesc.setTextSize(if (visible) 16F else 13F)
    }

    @JvmOverloads
    fun setSpaceVisible(visible: Boolean = false) {
        // INVISIBLE keeps the spacers' size in the layout, so the cell does not move when they are
        // hidden.
        space1.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        space2.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    @JvmOverloads
    fun setBackdropColor(@ColorInt color: Int = 0) {
        // The default 0 is fully transparent.
        setBackgroundColor(color)
    }

    @JvmOverloads
    fun setCenter(pair: ContentPair = ContentPair()) {
        tvTitle.text = pair.value
        tvDesc.text = pair.desc
    }
}
