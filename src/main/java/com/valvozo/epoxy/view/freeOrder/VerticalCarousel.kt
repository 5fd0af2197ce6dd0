/*
 * An Epoxy Carousel that lists its items vertically without snapping, using a LinearLayoutManager
 * held in a field. setScrollable replaces that manager with a fresh one and attaches it. The
 * margin setters rewrite this view's layout params. The background and spacing overrides pass
 * their arguments to the base class unchanged.
 */
package com.valvozo.epoxy.view.freeOrder

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.valvozo.epoxy.NoScrollLayoutManager
import com.valvozo.epoxy.Padding
import com.valvozo.epoxy.PaddingDp

/**
 * @see Carousel
 * 竖直滚动
 */
class VerticalCarousel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Carousel(context, attrs, defStyleAttr) {

    /**
     * createLayoutManager and getLinearLayoutManager return this manager, and setLayoutManager and
     * setScrollable replace it.
     */
    private var layoutManager: LinearLayoutManager = LinearLayoutManager(context)

    /**
     * Null means the carousel attaches no snap helper.
     */
    override fun getSnapHelperFactory(): Carousel.SnapHelperFactory? {
        return null
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return layoutManager
    }

    fun getLinearLayoutManager(): LinearLayoutManager = layoutManager

    /**
     * Only stores the manager; it is not attached until setScrollable passes it to
     * super.setLayoutManager.
     */
    fun setLayoutManager(manager: LinearLayoutManager) {
        layoutManager = manager
    }

    @Suppress("unused")
    fun setMargin(value: Int) {
        // This view's layout params must be MarginLayoutParams, because updateLayoutParams casts
        // them and reapplies them. One value sets all four sides.
        updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = value
            rightMargin = value
            topMargin = value
            bottomMargin = value
        }
    }

    @JvmOverloads
    fun setScrollable(scrollable: Boolean = true) {
        // True builds a plain LinearLayoutManager and false a NoScrollLayoutManager, with a new
        // manager made on each call.
        setLayoutManager(
            if (scrollable) LinearLayoutManager(context)
            else NoScrollLayoutManager(context)
        )
        // RecyclerView's own setLayoutManager is needed here because this class's overload only
        // stores the manager.
        super.setLayoutManager(layoutManager)
    }

    @Suppress("unused")
    fun setMarginPadding(margin: com.valvozo.epoxy.Padding) {
        updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = margin.left
            rightMargin = margin.right
            topMargin = margin.top
            bottomMargin = margin.bottom
        }
    }

    @Suppress("unused")
    fun setMarginDp(margin: PaddingDp) {
        // Converts the dp values with toPadding, then applies them as margins through
        // setMarginPadding.
        setMarginPadding(margin.toPadding())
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
}
