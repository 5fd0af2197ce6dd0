/*
 * Renders a card of four value and description cells in a two-by-two grid, with an optional title
 * image, an inner background layer, two spacer views and a backdrop color. The constructor
 * inflates the layout into this ConstraintLayout, and each setter writes straight to one or two
 * children of that layout, so setters work only after construction. No setter reads state left by
 * another, so they can be called in any order, and calling one with no argument applies its
 * default.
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

class IncentiveActivityOrdersQuadrupleInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val imageTitle: ImageView by findViewLazy(R.id.imageTitle)
    private val tvLeftTopTitle: TextView by findViewLazy(R.id.tvLeftTopTitle)
    private val tvLeftTopDesc: TextView by findViewLazy(R.id.tvLeftTopDesc)
    private val tvRightTopTitle: TextView by findViewLazy(R.id.tvRightTopTitle)
    private val tvRightTopDesc: TextView by findViewLazy(R.id.tvRightTopDesc)
    private val tvLeftBottomTitle: TextView by findViewLazy(R.id.tvLeftBottomTitle)
    private val tvLeftBottomDesc: TextView by findViewLazy(R.id.tvLeftBottomDesc)
    private val tvRightBottomTitle: TextView by findViewLazy(R.id.tvRightBottomTitle)
    private val tvRightBottomDesc: TextView by findViewLazy(R.id.tvRightBottomDesc)
    private val layerInnerBackground: SuperTextView by findViewLazy(R.id.layerInnerBackground)
    private val space1: View by findViewLazy(R.id.space1)
    private val space2: View by findViewLazy(R.id.space2)

    init {
        ViewGroup.inflate(context, R.layout.layout_epoxy_item_incentive_activity_orders_quadruple_info, this)
    }

    @JvmOverloads
    fun setTitleImage(url: String? = null) {
        with(imageTitle) {
            // The image is shown only for a non-null, non-empty url, so null or "" both hide it.
            isVisible = url != null && url.isNotEmpty()
            // Glide still loads the url when the view is hidden, so any earlier request into this
            // ImageView is replaced rather than left to finish later.
            Glide.with(this@IncentiveActivityOrdersQuadrupleInfoView)
                .load(url)
                .into(this)
        }
    }

    @JvmOverloads
    fun setInnerBackgroundVisible(visible: Boolean = false) {
        layerInnerBackground.setShowState(visible)
    }

    @JvmOverloads
    fun setSpaceVisible(visible: Boolean = false) {
        // INVISIBLE rather than GONE keeps both spacers' size in the layout, so toggling changes
        // only what is drawn, not where the cells sit.
        space1.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        space2.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    @JvmOverloads
    fun setBackdropColor(@ColorInt color: Int = 0) {
        // The default 0 is a fully transparent color, so a call with no argument clears the
        // backdrop.
        setBackgroundColor(color)
    }

    /**
     * Each corner setter copies value into that cell's title text and desc into its description
     * text, and leaves the other three cells as they were.
     */
    @JvmOverloads
    fun setLeftTop(pair: ContentPair = ContentPair()) {
        tvLeftTopTitle.text = pair.value
        tvLeftTopDesc.text = pair.desc
    }

    @JvmOverloads
    fun setRightTop(pair: ContentPair = ContentPair()) {
        tvRightTopTitle.text = pair.value
        tvRightTopDesc.text = pair.desc
    }

    @JvmOverloads
    fun setLeftBottom(pair: ContentPair = ContentPair()) {
        tvLeftBottomTitle.text = pair.value
        tvLeftBottomDesc.text = pair.desc
    }

    @JvmOverloads
    fun setRightBottom(pair: ContentPair = ContentPair()) {
        tvRightBottomTitle.text = pair.value
        tvRightBottomDesc.text = pair.desc
    }
}
