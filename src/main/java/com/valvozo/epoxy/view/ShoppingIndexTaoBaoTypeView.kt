/*
 * A four-tab type selector: it inflates its layout, labels four TextViews with HomeTaobaoType
 * values through typeForIndex, keeps the chosen tab in selectedIndex and shows that tab at a
 * larger text size. The index is the shared key, because textViewAt and typeForIndex map 0..3 in
 * the same order and send any other index to tv1 and Hot. A tap on an unselected tab updates
 * selectedIndex, resizes all labels and then tells the listener, while setCurrentTaoBaoType
 * changes the selection without calling the listener.
 */
package com.valvozo.epoxy.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valvozo.R
import com.valvozo.dto.HomeTaobaoType
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.findViewLazy

class ShoppingIndexTaoBaoTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var tabClickListener: TabTypeClickListener? = null
    private val tv1: TextView by findViewLazy(R.id.tv1)
    private val tv2: TextView by findViewLazy(R.id.tv2)
    private val tv3: TextView by findViewLazy(R.id.tv3)
    private val tv4: TextView by findViewLazy(R.id.tv4)
    /**
     * Position 0..3 of the highlighted tab; it starts at 0, so the first tab (Hot) is enlarged
     * before any call.
     */
    private var selectedIndex: Int = 0

    init {
        View.inflate(context, R.layout.valvozo_layout_epoxy_shopping_index_taobao_type, this)
        for (i in 0..3) {
            val textView = textViewAt(i)
            textView.text = typeForIndex(i).label
            textView.setOnClickListener { view ->
                if (selectedIndex != i) {
                    selectedIndex = i
                    updateTextSizes()
                    tabClickListener?.onTabTypeClick(view, typeForIndex(i))
                }
            }
        }
        updateTextSizes()
        setPadding(10.dpValueToPx(), 0, 0, 0)
    }

    /**
     * Sizes are in sp, as with TextView.setTextSize(float): the selected tab gets 18 and the other
     * three get 13, so a selectedIndex outside 0..3 leaves all four at 13.
     */
    fun updateTextSizes() {
        for (i in 0..3) {
            val textView = textViewAt(i)
            if (selectedIndex == i) {
                textView.textSize = 18F
            } else {
                textView.textSize = 13F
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

    fun textViewAt(index: Int): TextView {
        return when (index) {
            1 -> tv2
            2 -> tv3
            3 -> tv4
            else -> tv1
        }
    }

    fun setCurrentTaoBaoType(type: HomeTaobaoType?) {
        type ?: return
        // Takes the type's position in HomeTaobaoType.values() as the tab index, which lines up
        // with typeForIndex only when the enum declares Hot, SalesToday, SalesBefore, Indices in
        // that order. A null type leaves the selection unchanged.
        selectedIndex = HomeTaobaoType.values().indexOf(type)
        updateTextSizes()
    }

    fun setTabClickListener(listener: TabTypeClickListener?) {
        tabClickListener = listener
    }

}
