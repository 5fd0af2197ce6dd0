/*
 * Turns the Epoxy Carousel into a vertical list: the layout manager it creates is the
 * layoutManager property, a LinearLayoutManager in its default vertical orientation, and no snap
 * helper is used. setScrollable can later swap in a fresh manager of either kind.
 */
package com.valvozo.shopping.epoxy

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.valvozo.business.view.recycler.NoScrollLayoutManager

@SuppressLint("RestrictedApi")
class VerticalCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : Carousel(context, attrs, defStyle) {
    var layoutManager: LinearLayoutManager = LinearLayoutManager(context)

    override fun createLayoutManager(): LayoutManager {
        return layoutManager
    }

    override fun getSnapHelperFactory(): SnapHelperFactory? {
        // Null turns off the snapping that Carousel otherwise applies.
        return null
    }

    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    override fun setBackgroundResource(backgroundResource: Int) {
        super.setBackgroundResource(backgroundResource)
    }

    override fun setItemSpacingPx(itemSpacingPx: Int) {
        super.setItemSpacingPx(itemSpacingPx)
    }

    @JvmOverloads
    fun setScrollable(scrollable: Boolean) {
        // Replaces the RecyclerView's layout manager; the layoutManager property is left unchanged
        setLayoutManager(
            if (scrollable) {
                // Each call creates a new manager instance rather than reusing the current one.
                LinearLayoutManager(context) as RecyclerView.LayoutManager
            } else {
                // false installs a NoScrollLayoutManager built from the same context.
                NoScrollLayoutManager(context) as RecyclerView.LayoutManager
            }
        )
    }
}
