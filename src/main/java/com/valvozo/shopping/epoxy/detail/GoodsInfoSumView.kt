/*
 * Shows a product summary: title, current price, original price, a price label and a sales count.
 * Init inflates the layout and sets the background. Each setter then writes to one child found
 * through a Lazy delegate, so the setters are independent and can be called in any order.
 */
package com.valvozo.shopping.epoxy.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.valvozo.shopping.R
import com.zx.common.utils.findViewLazy
import com.zx.common.utils.getString

/**
 * pageName:GoodsInfoSumView
 * 文件描述: 标题的商品概要信息
 */
class GoodsInfoSumView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val originalPriceView: Lazy<TextView> = findViewLazy(R.id.tvOriginalPrice)
    private val tvOriginalPrice: TextView by originalPriceView
    private val priceView: Lazy<TextView> = findViewLazy(R.id.tvPrice)
    private val tvPrice: TextView by priceView
    private val priceFlagView: Lazy<TextView> = findViewLazy(R.id.tvPriceFlag)
    private val tvPriceFlag: TextView by priceFlagView
    private val salesNumView: Lazy<TextView> = findViewLazy(R.id.tvSalesNum)
    private val tvSalesNum: TextView by salesNumView
    private val titleView: Lazy<TextView> = findViewLazy(R.id.tvTitle)
    private val tvTitle: TextView by titleView

    init {
        View.inflate(context, R.layout.valvozo_layout_goods_detail_info, this)
        setBackgroundResource(R.color.backGroundColor1)
    }

    /**
     * 设置原价
     */
    fun setOriginalPrice(originalPrice: CharSequence?) {
        tvOriginalPrice.text = originalPrice
    }

    /**
     * 设置现在价格
     */
    fun setPrice(price: CharSequence?) {
        tvPrice.text = price
    }

    /**
     * 设置价格标签，默认为券后文案
     */
    @JvmOverloads
    fun setPriceFlag(flag: CharSequence? = getString(R.string.after_the_coupon)) {
        // With no argument, the label is the R.string.after_the_coupon text, looked up through
        // getString each time the method is called.
        tvPriceFlag.text = flag
    }

    /**
     * 设置销售量
     */
    fun setSalesNum(salesNum: CharSequence?) {
        tvSalesNum.text = salesNum
    }

    /**
     * 设置销售量是否显示，默认显示
     */
    @JvmOverloads
    fun setSalesNumEnable(isEnable: Boolean = true) {
        // This changes visibility, not the enabled state. isVisible false makes the view GONE, so
        // views constrained to tvSalesNum may shift.
        tvSalesNum.isVisible = isEnable
    }

    /**
     * 设置标题
     */
    fun setTitle(title: CharSequence?) {
        tvTitle.text = title
    }
}
