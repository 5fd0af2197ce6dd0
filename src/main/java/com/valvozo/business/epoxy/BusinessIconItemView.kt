/*
 * A grid icon cell that inflates an icon image above a text label. Images load through Glide at
 * their source size with fitCenter. The remaining setters adjust the cell's padding and width, the
 * image's bottom margin and width percent, and the label's visibility.
 */
package com.valvozo.business.epoxy

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.valvozo.business.R
import com.zx.common.utils.dpValueToPx

class BusinessIconItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * These lazy lookups resolve on first use, which comes after the init block has inflated the
     * layout.
     */
    private val textView by lazy {
        findViewById<TextView>(R.id.tv)
    }
    private val imageView by lazy {
        findViewById<ImageView>(R.id.image)
    }

    init {
        inflate(context, R.layout.business_layout_epoxy_item_grid_icon, this)
    }

    /**
     * overrideOf sets both sides to SIZE_ORIGINAL, so Glide decodes at the source size and
     * fitCenter then scales the image to fit the view.
     */
    fun setImage(url: String?) {
        Glide.with(this).load(url)
            .apply(RequestOptions.overrideOf(Target.SIZE_ORIGINAL).fitCenter())
            .into(imageView)
    }

    fun setImageRes(res: Int) {
        Glide.with(this).load(res)
            .apply(RequestOptions.overrideOf(Target.SIZE_ORIGINAL).fitCenter())
            .into(imageView)
    }

    /**
     * Despite its name, this sets the cell's bottom padding in dp and keeps the other three sides.
     */
    @JvmOverloads
    fun setMarginBottomDp(marginDp: Int = 0) {
        setPadding(paddingLeft, paddingTop, paddingRight, marginDp.dpValueToPx())
    }

    @JvmOverloads
    fun setMarginTopDp(marginDp: Int = 0) {
        setPadding(paddingLeft, marginDp.dpValueToPx(), paddingRight, paddingBottom)
    }

    /**
     * This sets the icon's bottom margin, not the padding; the default is 13 dp, converted to px.
     */
    @JvmOverloads
    fun setPaddingDp(marginDp: Int = 13) {
        val params = imageView.layoutParams
        params as LayoutParams
        params.bottomMargin = marginDp.dpValueToPx()
        imageView.layoutParams = params
    }

    @JvmOverloads
    fun setText(text: CharSequence? = null) {
        textView.text = text
    }

    @JvmOverloads
    fun setTextVisible(visible: Boolean = true) {
        textView.isVisible = visible
    }

    /**
     * The default width is read from the image's current layout params at call time. The cell must
     * already have layout params, as it does once it is attached to a parent.
     */
    @JvmOverloads
    fun setWidth(width: Int = imageView.layoutParams.width) {
        val params = layoutParams
        params.width = width
        layoutParams = params
    }

    fun setIconClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    /**
     * A null percent becomes 1f, the full constrained width, and 0.5f gives half of it.
     * ConstraintLayout applies the percent only when the image's width is match-constraint.
     */
    fun setIconWidthPercent(percent: Float?) {
        val params = imageView.layoutParams
        params as LayoutParams
        params.matchConstraintPercentWidth = percent ?: 1f
        imageView.layoutParams = params
    }
}
