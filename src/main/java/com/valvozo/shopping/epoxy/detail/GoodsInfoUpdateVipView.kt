/*
 * A membership-upgrade prompt showing a maximum cash-back amount and an order cash-back amount.
 * Both values arrive as preformatted text and are written straight into their TextViews. The tap
 * handler is attached to the whole view rather than to a single child.
 */
package com.valvozo.shopping.epoxy.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvozo.shopping.R
import com.zx.common.utils.findViewLazy

/**
 * pageName:GoodsInfoUpdateVipView
 * 文件描述: 返利提高会员提示菜单
 */
class GoodsInfoUpdateVipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val maxCashBackView: Lazy<TextView> = findViewLazy(R.id.tvMaxCashBack)
    private val tvMaxCashBack: TextView by maxCashBackView
    private val orderCashBackView: Lazy<TextView> = findViewLazy(R.id.tvOrderCashBack)
    private val tvOrderCashBack: TextView by orderCashBackView

    init {
        View.inflate(context, R.layout.valvozo_layout_goods_info_update_vip, this)
        setBackgroundResource(R.color.backGroundColor1)
    }

    /**
     * 设置最高返现
     */
    fun setMaxCashBack(maxCashBack: CharSequence?) {
        tvMaxCashBack.text = maxCashBack
    }

    /**
     * 设置订单返现
     */
    fun setOrderCashBack(orderCashBack: CharSequence?) {
        tvOrderCashBack.text = orderCashBack
    }

    /**
     * 设置开启会员事件
     */
    fun setUpdateVipClickListener(listener: OnClickListener?) {
        // Registers the listener on the container itself, so a tap anywhere in the prompt fires
        // the upgrade action. Passing null clears the listener.
        setOnClickListener(listener)
    }
}
