/*
 * Shows two columns side by side, each with a title and a description taken from a ContentPair,
 * plus an optional title image, two spacer views and an inner background layer. init inflates the
 * layout into this view, and the lazily found children resolve on first use after that. Each
 * setter works alone: the spacers are toggled together, the image hides itself when there is no
 * url, and the inner layer is switched through SuperTextView's show state.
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
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.coorchice.library.SuperTextView
import com.valvozo.shopping.R
import com.zx.common.utils.findViewLazy

class IncentiveActivityOrdersDoubleInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val imageTitle by findViewLazy<ImageView>(R.id.imageTitle)
    private val tvLeftTitle by findViewLazy<TextView>(R.id.tvLeftTitle)
    private val tvLeftDesc by findViewLazy<TextView>(R.id.tvLeftDesc)
    private val tvRightTitle by findViewLazy<TextView>(R.id.tvRightTitle)
    private val tvRightDesc by findViewLazy<TextView>(R.id.tvRightDesc)
    private val space1 by findViewLazy<View>(R.id.space1)
    private val space2 by findViewLazy<View>(R.id.space2)
    private val layerInnerBackground by findViewLazy<SuperTextView>(R.id.layerInnerBackground)

    init {
        inflate(context, R.layout.layout_epoxy_item_incentive_activity_orders_double_info, this)
    }

    @JvmOverloads
    fun setSpacesVisible(visible: Boolean = SPACE_DEFAULT_VISIBLE) = with(space2) {
        space1.isInvisible = visible.not()
        isInvisible = visible.not()
    }

    @JvmOverloads
    fun setLeft(pair: ContentPair = ContentPair()) = with(pair) {
        tvLeftTitle.text = value
        tvLeftDesc.text = desc
    }

    @JvmOverloads
    fun setRight(pair: ContentPair = ContentPair()) = with(pair) {
        tvRightTitle.text = value
        tvRightDesc.text = desc
    }

    @JvmOverloads
    fun setTitleImage(url: String? = null): Unit = with(imageTitle) {
        // Null or empty hides the image, yet Glide is still asked to load the url into it.
        isVisible = !url.isNullOrEmpty()
        Glide.with(this@IncentiveActivityOrdersDoubleInfoView).load(url).into(this)
    }

    @JvmOverloads
    fun setInnerBackgroundVisible(visible: Boolean = INNER_BACKGROUND_DEFAULT_VISIBLE): Unit = with(layerInnerBackground) {
        // The flag goes straight to the layer's setShowState; by default the inner background is
        // switched off.
        setShowState(visible)
    }

    @JvmOverloads
    fun setContainerColor(@ColorInt color: Int = Color.TRANSPARENT) =
        setBackgroundColor(color)

    companion object {
        // By default the spacers are hidden, and so is the inner background below.
        const val SPACE_DEFAULT_VISIBLE = false

        const val INNER_BACKGROUND_DEFAULT_VISIBLE = false
    }
}
