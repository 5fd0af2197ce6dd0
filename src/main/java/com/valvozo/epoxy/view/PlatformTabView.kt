/*
 * Shows three tabs, each made of a text and a shaped image. One tab is marked selected by bold
 * text and a gradient drawable behind it. Taps on the three images funnel into notifyTabClick with
 * indices 0 to 2. notifyTabClick calls the listener and then setSelect, which restyles the tabs
 * and stores selectedIndex. Tapping the tab that is already selected does nothing.
 */
package com.valvozo.epoxy.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.valvozo.R
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.findViewLazy

class PlatformTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val tvTab1 by findViewLazy<TextView>(R.id.tv1)
    private val tvTab2 by findViewLazy<TextView>(R.id.tv2)
    private val tvTab3 by findViewLazy<TextView>(R.id.tv3)

    private val image1 by findViewLazy<ShapeableImageView>(R.id.image1)
    private val image2 by findViewLazy<ShapeableImageView>(R.id.image2)
    private val image3 by findViewLazy<ShapeableImageView>(R.id.image3)

    /**
     * The default does nothing, so taps before a listener is set only change the selection.
     */
    private var clickListener: (View, Int) -> Unit = { _, _ -> }
    /**
     * Starts at 0, but no tab is styled until setSelect is called, because init does not call it.
     */
    var selectedIndex = 0

    init {
        inflate(context, R.layout.valvozo_layout_epoxy_item_platfrom_tab, this)
        setPadding(5.dpValueToPx(), 2.dpValueToPx(), 5.dpValueToPx(), 4.dpValueToPx())
        image1.setOnClickListener(::onTab1Click)
        image2.setOnClickListener(::onTab2Click)
        image3.setOnClickListener(::onTab3Click)
    }

    private fun onTab1Click(v: View) {
        notifyTabClick(0, v)
    }

    private fun onTab2Click(v: View) {
        notifyTabClick(1, v)
    }

    private fun onTab3Click(v: View) {
        notifyTabClick(2, v)
    }

    fun notifyTabClick(index: Int, v: View) {
        // The listener runs before setSelect, so while it runs, selectedIndex still holds the
        // previous tab. For example, tapping tab 2 while tab 0 is selected calls listener(v, 2)
        // while selectedIndex is still 0.
        if (selectedIndex != index) {
            clickListener(v, index)
            setSelect(index)
        }
    }

    /**
     * This overload takes a two-argument lambda, so it does not replace View's own single-argument
     * setOnClickListener.
     */
    fun setOnClickListener(listener: (View, Int) -> Unit) {
        this.clickListener = listener
    }

    fun setSelect(index: Int) {
        // Each case sets bold text and the gradient on the chosen tab, and normal text with no
        // image (resource 0) on the other two.
        when (index) {
            0 -> {
                tvTab1.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tvTab2.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tvTab3.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                image1.setImageResource(R.drawable.shape_gradient_brandcolor_r_15)
                image2.setImageResource(0)
                image3.setImageResource(0)
            }
            1 -> {
                tvTab2.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tvTab1.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tvTab3.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                image2.setImageResource(R.drawable.shape_gradient_brandcolor_r_15)
                image1.setImageResource(0)
                image3.setImageResource(0)
            }
            2 -> {
                tvTab3.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tvTab1.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tvTab2.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                image3.setImageResource(R.drawable.shape_gradient_brandcolor_r_15)
                image1.setImageResource(0)
                image2.setImageResource(0)
            }
        }
        // This runs for any index. An index outside 0 to 2 leaves the styling unchanged but is
        // still stored, so the next tap on any tab passes the check in notifyTabClick.
        selectedIndex = index
    }
}
