/*
 * A floating bottom toolbar whose whole content comes from the layout inflated in init. It adds no
 * code of its own, so its children and behaviour are defined by that layout alone.
 */
package com.valvozo.shopping.epoxy.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvozo.shopping.R

/**
 * pageName:GoodsInfoBottomToolBar
 * 文件描述: 底部悬浮菜单
 */
class GoodsInfoBottomToolBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.valvozo_epoxy_goods_tool_bar, this)
    }

}
