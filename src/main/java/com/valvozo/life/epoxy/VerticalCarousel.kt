/*
 * An Epoxy Carousel with no snap helper that lays out its items through a LinearLayoutManager held
 * in a mutable property. Margin setters cast the current layout params to MarginLayoutParams,
 * overwrite all four sides and reassign the params. setScrollable installs a new manager each time
 * it is called, using NoScrollLayoutManager when scrolling is turned off.
 */
package com.valvozo.life.epoxy

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.valvozo.business.bean.Padding
import com.valvozo.business.bean.PaddingDp
import com.valvozo.epoxy.NoScrollLayoutManager

class VerticalCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Carousel(context, attrs, defStyleAttr) {
    /**
     * Requires layoutParams to be non-null MarginLayoutParams, which means the view must already
     * have params from a parent; otherwise the cast throws.
     */
    fun setUniformMargin(margin: Int) {
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = margin
            rightMargin = margin
            topMargin = margin
            bottomMargin = margin
        }.let {
            // Reassigning layoutParams makes the view request a new layout, so the changed margins
            // take effect.
            layoutParams = it
        }
    }

    fun setMarginsFromPadding(margin: com.valvozo.business.bean.Padding) {
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = margin.left
            rightMargin = margin.right
            topMargin = margin.top
            bottomMargin = margin.bottom
        }.let {
            layoutParams = it
        }
    }

    /**
     * The dp values are converted with toPadding and then applied as pixel margins.
     */
    fun setMarginsFromPaddingDp(margin: PaddingDp) = setMarginsFromPadding(margin.toPadding())

    /**
     * Returning null means no snap helper is attached.
     */
    override fun getSnapHelperFactory(): SnapHelperFactory? {
        return null
    }

    /**
     * LinearLayoutManager(context) uses vertical orientation by default.
     */
    var carouselLayoutManager: LinearLayoutManager = LinearLayoutManager(context)
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return carouselLayoutManager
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

    override fun setItemSpacingPx(spacingPx: Int) {
        super.setItemSpacingPx(spacingPx)
    }

    @JvmOverloads
    fun setScrollable(scrollable: Boolean = true) {
        // Each call builds a fresh manager instead of reusing carouselLayoutManager.
        layoutManager = if (scrollable) LinearLayoutManager(context) else NoScrollLayoutManager(context)
    }

    fun enableScroll() {
        setScrollable()
    }
}
