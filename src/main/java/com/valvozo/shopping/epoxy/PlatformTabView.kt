/*
 * A three-tab switcher in which each tab pairs a label with an image, and tapping an image selects
 * its tab. onTabClick ignores taps on the tab already selected, notifies the caller's listener,
 * then calls setSelect. setSelect bolds the chosen label, gives its image the gradient drawable
 * and clears the other two. selectedIndex starts at 0, but init never calls setSelect, so the
 * first look comes from the layout until setSelect runs.
 */
package com.valvozo.shopping.epoxy

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.valvozo.shopping.R
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.findViewLazy

class PlatformTabView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val tv1Lazy = findViewLazy<TextView>(R.id.tv1)
    private val tv2Lazy = findViewLazy<TextView>(R.id.tv2)
    private val tv3Lazy = findViewLazy<TextView>(R.id.tv3)
    private val image1Lazy = findViewLazy<ShapeableImageView>(R.id.image1)
    private val image2Lazy = findViewLazy<ShapeableImageView>(R.id.image2)
    private val image3Lazy = findViewLazy<ShapeableImageView>(R.id.image3)
    private val image1
        get() = image1Lazy.value
    private val image2
        get() = image2Lazy.value
    private val image3
        get() = image3Lazy.value
    private val tvTab1
        get() = tv1Lazy.value
    private val tvTab2
        get() = tv2Lazy.value
    private val tvTab3
        get() = tv3Lazy.value
    private var selectedIndex = 0
    /**
     * The default does nothing, so taps before setOnClickListener only change the visuals.
     */
    private var clickListener: (View, Int) -> Unit = { _, _ -> }

    init {
        View.inflate(context, R.layout.valvozo_layout_epoxy_item_platfrom_tab, this)
        setPadding(5.dpValueToPx(), 2.dpValueToPx(), 5.dpValueToPx(), 4.dpValueToPx())
        image1.setOnClickListener { onTabClick(0, it) }
        image2.setOnClickListener { onTabClick(1, it) }
        image3.setOnClickListener { onTabClick(2, it) }
    }

    /**
     * The listener runs before setSelect, so it sees the views still showing the previous tab;
     * setSelect itself never calls the listener, so selecting in code is silent.
     */
    fun onTabClick(index: Int, view: View) {
        if (selectedIndex != index) {
            clickListener(view, index)
            setSelect(index)
        }
    }

    /**
     * This overload takes a (view, index) lambda; it replaces the tab listener and does not attach
     * a click listener to this container.
     */
    fun setOnClickListener(listener: (View, Int) -> Unit) {
        clickListener = listener
    }

    @JvmOverloads
    fun setSelect(index: Int = 0) {
        when (index) {
            0 -> {
                tvTab1.typeface = Typeface.defaultFromStyle((Typeface.BOLD))
                tvTab2.typeface = Typeface.defaultFromStyle((Typeface.NORMAL))
                tvTab3.typeface = Typeface.defaultFromStyle((Typeface.NORMAL))
                image1.setImageResource(R.drawable.shape_gradient_brandcolor_r_15)
                // Resource id 0 clears the image, so only the selected tab shows the gradient.
                image2.setImageResource(0)
                image3.setImageResource(0)
            }
            1 -> {
                tvTab2.typeface = Typeface.defaultFromStyle((Typeface.BOLD))
                tvTab1.typeface = Typeface.defaultFromStyle((Typeface.NORMAL))
                tvTab3.typeface = Typeface.defaultFromStyle((Typeface.NORMAL))
                image2.setImageResource(R.drawable.shape_gradient_brandcolor_r_15)
                image1.setImageResource(0)
                image3.setImageResource(0)
            }
            2 -> {
                tvTab3.typeface = Typeface.defaultFromStyle((Typeface.BOLD))
                tvTab1.typeface = Typeface.defaultFromStyle((Typeface.NORMAL))
                tvTab2.typeface = Typeface.defaultFromStyle((Typeface.NORMAL))
                image3.setImageResource(R.drawable.shape_gradient_brandcolor_r_15)
                image1.setImageResource(0)
                image2.setImageResource(0)
            }
        }
        // Stored even for an index outside 0–2, which changes no view; after that, a tap on any of
        // the three tabs passes the inequality check in onTabClick.
        selectedIndex = index
    }
}
