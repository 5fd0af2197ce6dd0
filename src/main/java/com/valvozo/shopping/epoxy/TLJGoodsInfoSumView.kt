/*
 * Shows a goods title, price and original price on a fixed background color, inflating its layout
 * into itself at construction. Each setter writes straight to one TextView found lazily by id, so
 * those ids must exist in the inflated layout.
 */
package com.valvozo.shopping.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvozo.shopping.R
import com.zx.common.utils.findViewLazy

class TLJGoodsInfoSumView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val titleView: TextView by findViewLazy(R.id.tvTitle)
    private val priceView: TextView by findViewLazy(R.id.tvPrice)
    private val originalPriceView: TextView by findViewLazy(R.id.tvOriginalPrice)
    private val salesNumView: TextView by findViewLazy(R.id.tvSalesNum)

    init {
        inflate(context, R.layout.valvozo_layout_goods_detail_info, this)
        setBackgroundResource(R.color.backGroundColor1)
        // The sales count starts gone, and no method in this class makes it visible again.
        salesNumView.visibility = View.GONE
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setPrice(price: CharSequence?) {
        priceView.text = price
    }

    fun setOriginalPrice(originalPrice: CharSequence?) {
        originalPriceView.text = originalPrice
    }
}
