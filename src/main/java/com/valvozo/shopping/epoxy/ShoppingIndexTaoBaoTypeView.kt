/*
 * A row of four text tabs, each bound to a HomeTaobaoType, where the selected tab is drawn at 18sp
 * and the rest at 13sp. typeForIndex and tabView share the 0–3 index, and any other index falls
 * back to Hot and the first label. A user tap on a new tab updates the sizes before notifying
 * tabClickListener, while setCurrentTaoBaoType only restyles.
 */
package com.valvozo.shopping.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvozo.shopping.R
import com.valvozo.shopping.module.index.HomeTaobaoType
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.findViewLazy

class ShoppingIndexTaoBaoTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val tv1Lazy = findViewLazy<TextView>(R.id.tv1)
    private val tv2Lazy = findViewLazy<TextView>(R.id.tv2)
    private val tv3Lazy = findViewLazy<TextView>(R.id.tv3)
    private val tv4Lazy = findViewLazy<TextView>(R.id.tv4)
    private val tv1 get() = tv1Lazy.value
    private val tv2 get() = tv2Lazy.value
    private val tv3 get() = tv3Lazy.value
    private val tv4 get() = tv4Lazy.value

    private var selectedIndex = 0
    /**
     * Notified only for taps that change the selection, never by setCurrentTaoBaoType.
     */
    var tabClickListener: TabTypeClickListener? = null

    init {
        View.inflate(context, R.layout.valvozo_layout_epoxy_shopping_index_taobao_type, this)
        setupTabs()
    }

    private fun setupTabs() {
        repeat(4) { index ->
            tabView(index).apply {
                text = typeForIndex(index).label
                setOnClickListener { view ->
                    if (selectedIndex != index) {
                        selectedIndex = index
                        updateTextSizes()
                        // The type is derived again from the captured index, so the listener gets
                        // the same type whose label this tab shows.
                        tabClickListener?.onTabTypeClick(view, typeForIndex(index))
                    }
                }
            }
        }
        updateTextSizes()
        setPadding(10.dpValueToPx(), 0, 0, 0)
    }

    fun updateTextSizes() {
        repeat(4) { index ->
            tabView(index).apply {
                if (selectedIndex == index) {
                    textSize = 18f
                } else {
                    textSize = 13f
                }
            }
        }
    }

    fun typeForIndex(index: Int): HomeTaobaoType {
        return when (index) {
            1 -> HomeTaobaoType.SalesToday
            2 -> HomeTaobaoType.SalesBefore
            3 -> HomeTaobaoType.Indices
            else -> HomeTaobaoType.Hot
        }
    }

    fun tabView(index: Int): TextView {
        return when (index) {
            1 -> tv2
            2 -> tv3
            3 -> tv4
            else -> tv1
        }
    }

    fun setCurrentTaoBaoType(type: HomeTaobaoType?) {
        type ?: return
        // Uses the enum's declaration position, which matches the tab only if that order follows
        // typeForIndex; a position of 4 or more leaves every tab at 13sp.
        selectedIndex = HomeTaobaoType.values().indexOf(type)
        updateTextSizes()
    }

}
