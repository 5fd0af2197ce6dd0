/*
 * A title row with an image, defined entirely by the layout inflated in init. It exposes no
 * setters, so any change to its content means editing that layout.
 */
package com.valvozo.shopping.epoxy.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvozo.shopping.R

/**
 * pageName:GoodsInfoImageTitleView
 */
class GoodsInfoImageTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.valvozo_layout_goods_info_image_title, this)
    }
}
