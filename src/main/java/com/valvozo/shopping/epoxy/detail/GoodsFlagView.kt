/*
 * Shows a row of product flags: a cash-back text and two images whose visibility the caller
 * switches independently. Init inflates the layout into this view, and each child is then reached
 * through a Lazy-backed delegate. Every setter changes only one child's visibility or click
 * listener, so the setters can be called in any order.
 */
package com.valvozo.shopping.epoxy.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.valvozo.shopping.R
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.findViewLazy

/**
 * pageName:GoodsFlagView
 * 文件描述: 商品标签
 */
class GoodsFlagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each Lazy is created as a field, before init inflates the layout, so the children must not
     * be read until construction has finished.
     */
    private val cashInfoView: Lazy<TextView> = findViewLazy(R.id.tvCashInfo)
    private val noticeCouponImage: Lazy<ImageView> = findViewLazy(R.id.imageNoticeCoupon)
    private val subsidyImage: Lazy<ImageView> = findViewLazy(R.id.imageSubsidy)
    private val tvCashInfo by cashInfoView
    private val imageNoticeCoupon by noticeCouponImage
    private val imageSubsidy by subsidyImage

    init {
        View.inflate(context, R.layout.shopping_epoxy_goods_flag, this)
        val padding = dpValueToPx(10)
        // Pads left, top and right by the same amount and leaves the bottom at zero.
        setPadding(padding, padding, padding, 0)
        setBackgroundResource(R.color.backGroundColor1)
    }

    /**
     * 显示补贴
     * @param subsidy 是否显示补贴，默认显示
     */
    @JvmOverloads
    fun setSubsidyVisible(subsidy: Boolean = true) {
        imageSubsidy.isVisible = subsidy
    }


    /**
     *  显示提醒领券
     *  @param warmUp 是否显示提醒领券，默认显示
     */
    @JvmOverloads
    fun setNoticeCouponVisible(warmUp: Boolean = true) {
        imageNoticeCoupon.isVisible = warmUp
    }


    /**
     * 设置可返现文本框的点击事件
     */
    fun setTextViewClick(listener: OnClickListener?) {
        tvCashInfo.setOnClickListener(listener)

    }

    /**
     * 设置可返现文本框是否显示，默认显示
     */
    @JvmOverloads
    fun setTextVisible(visible: Boolean = true) {
        tvCashInfo.isVisible = visible
    }
}
