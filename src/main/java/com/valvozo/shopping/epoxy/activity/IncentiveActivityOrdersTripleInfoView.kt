/*
 * Renders a card of three value and description columns, left, center and right, each stacked top
 * over bottom, with an optional title image, an inner background layer, two spacer views and a
 * backdrop color. Its layout is inflated into this ConstraintLayout in the constructor, and every
 * setter then writes straight into a child of that layout. No setter depends on another, so they
 * may be called in any order after construction.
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

class IncentiveActivityOrdersTripleInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val imageTitle: ImageView by findViewLazy(R.id.imageTitle)
    private val tvLeftTop: TextView by findViewLazy(R.id.tvLeftTop)
    private val tvLeftBottom: TextView by findViewLazy(R.id.tvLeftBottom)
    private val tvCenterTop: TextView by findViewLazy(R.id.tvCenterTop)
    private val tvCenterBottom: TextView by findViewLazy(R.id.tvCenterBottom)
    private val tvRightTop: TextView by findViewLazy(R.id.tvRightTop)
    private val tvRightBottom: TextView by findViewLazy(R.id.tvRightBottom)
    private val layerInnerBackground: SuperTextView by findViewLazy(R.id.layerInnerBackground)
    private val space1: View by findViewLazy(R.id.space1)
    private val space2: View by findViewLazy(R.id.space2)

    init {
        ViewGroup.inflate(context, R.layout.layout_epoxy_item_incentive_activity_orders_triple_info, this)
    }

    @JvmOverloads
    fun setTitleImage(url: String? = null) {
        with(imageTitle) {
            // Shown only when url is non-null and non-empty; the load below runs either way, so an
            // earlier image request on this view is replaced.
            isVisible = url != null && url.isNotEmpty()
            Glide.with(this@IncentiveActivityOrdersTripleInfoView)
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
        // INVISIBLE, not GONE, so the spacers keep their size and the columns stay where they are.
        space1.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        space2.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    @JvmOverloads
    fun setBackdropColor(@ColorInt color: Int = 0) {
        // The default 0 is a fully transparent color, which clears the backdrop.
        setBackgroundColor(color)
    }

    /**
     * Each column setter puts value in the column's top text and desc in its bottom text; with no
     * argument the column takes a default ContentPair.
     */
    @JvmOverloads
    fun setCenter(pair: ContentPair = ContentPair()) {
        tvCenterTop.text = pair.value
        tvCenterBottom.text = pair.desc
    }

    @JvmOverloads
    fun setLeft(pair: ContentPair = ContentPair()) {
        tvLeftTop.text = pair.value
        tvLeftBottom.text = pair.desc
    }

    @JvmOverloads
    fun setRight(pair: ContentPair = ContentPair()) {
        tvRightTop.text = pair.value
        tvRightBottom.text = pair.desc
    }
}
