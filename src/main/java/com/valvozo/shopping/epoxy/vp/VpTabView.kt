/*
 * A two-button tab switcher: either button's click goes through selectTab, which ignores a repeat
 * of the current index, records the new one, tells the listener and then recolours the buttons so
 * the chosen one carries the brand colour. The listener defaults to a no-op object, so it is never
 * null.
 */
package com.valvozo.shopping.epoxy.vp

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.coorchice.library.SuperTextView
import com.valvozo.shopping.R
import com.zx.common.utils.getColor
import com.zx.common.utils.findViewLazy

class VpTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val btnFirst by findViewLazy<SuperTextView>(R.id.btnFirst)
    private val btnSecond by findViewLazy<SuperTextView>(R.id.btnSecond)

    interface OnTabChangeListener {
        fun onTabChanged(index: Int) {}
    }

    var listener: OnTabChangeListener = object : OnTabChangeListener {}
    private var selectedIndex: Int = 0

    init {
        inflate(context, R.layout.shopping_layout_epoxy_wph_goods_list_item_tab, this)
        btnFirst.setOnClickListener { selectTab(0) }
        btnSecond.setOnClickListener { selectTab(1) }
        // Starting at -1 rather than the declared 0 lets the first selectTab(0) pass the equality
        // guard and paint the buttons.
        selectedIndex = -1
    }

    fun selectTab(tabIndex: Int) {
        if (selectedIndex == tabIndex) {
            return
        }
        selectedIndex = tabIndex
        // The listener runs before the colours change, so it sees the new index with the old
        // styling still in place.
        listener.onTabChanged(tabIndex)

        if (tabIndex == 0) {
            btnFirst.setSolid(getColor(R.color.brandColor1))
            btnFirst.setTextColor(getColor(R.color.textColor1))
            btnSecond.setSolid(getColor(R.color.backGroundColor2))
            btnSecond.setTextColor(getColor(R.color.textColor5))
        } else {
            btnSecond.setSolid(getColor(R.color.brandColor1))
            btnSecond.setTextColor(getColor(R.color.textColor1))
            btnFirst.setSolid(getColor(R.color.backGroundColor2))
            btnFirst.setTextColor(getColor(R.color.textColor5))
        }
    }
}
