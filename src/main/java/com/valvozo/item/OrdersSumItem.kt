/*
 * Fills an order-summary card with the pay amount, the order count and the profit. The count and
 * the profit can each be masked as "****" by tapping its flag icon. Each show flag is kept in the
 * cache store under a key chosen by sumType, and defaults to true when nothing is stored. A tap
 * reads the stored flag, negates it, writes it back, then updates the icon and the value, and
 * finally posts to the "event_change_sum_show_flag" channel. updateFlagIcon, bindTotal and
 * bindReward are used both by the first bind and by the click handlers.
 */
package com.valvozo.item

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.R
import com.valvozo.dto.OrderSumDto
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.createCacheStore
import com.zx.common.utils.readCacheValueOr
import com.zx.common.utils.writeCacheValue

class OrdersSumItem(var sumType: Int, var orderStatus: Int) : AbstractSelfItemLinker<OrderSumDto>() {
    @SuppressLint("SetTextI18n")
    override fun bind(bundle: SourceBundle<OrderSumDto>) {

        // sumType 1 uses the "my" keys and any other value uses the "team" keys, so every card
        // with the same key group shares one flag.
        val showOrdersSum= if (sumType==1) "show_my_orders_sum" else "show_team_orders_sum"
        val showIncomeSum= if (sumType==1) "show_my_income_sun" else "show_team_income_sun"

        var tTitle = bundle.getView<TextView>(R.id.valvozo_orders_total_title)
        // Both branches set the same title.
        when(sumType){
            1-> {
                tTitle.text = "订单总数(笔)"
            }
            else->{
                tTitle.text = "订单总数(笔)"
            }
        }
        updateFlagIcon(tTitle,createCacheStore().readCacheValueOr(showOrdersSum, true))
        bundle.getView<View>(R.id.valvozo_orders_total_falg).setOnClickListener {
            // The handler reads the stored value at tap time instead of keeping local state, so it
            // follows anything else written under the same key. For example, a stored false gives
            // newFlag true, and the count is shown.
            val newFlag=!createCacheStore().readCacheValueOr(showOrdersSum, true)
            createCacheStore().writeCacheValue(showOrdersSum, newFlag)
            updateFlagIcon(tTitle,newFlag)
            bindTotal(bundle,newFlag)
            // The post happens after the new flag is written, so a listener that reads the store
            // sees the updated value.
            LiveEventBus.get<String>("event_change_sum_show_flag", String::class.java).post("")
        }
        var rTitle = bundle.getView<TextView>(R.id.valvozo_orders_reward_title)
        when(sumType){
            1-> {
                // For sumType 1, orderStatus 3 picks the entry-amount title; for any other
                // sumType, orderStatus 10 does. Every other status gets an estimate title.
                rTitle.text = when(orderStatus){
                    3 -> "入账金额(元)"
                    else -> "预估收入(元)"
                }

            }
            else->{
                rTitle.text = when(orderStatus){
                    10 -> "入账金额(元)"
                    else -> "预估奖励(元)"
                }
            }
        }
        updateFlagIcon(rTitle,createCacheStore().readCacheValueOr(showIncomeSum, true))
        bundle.getView<View>(R.id.valvozo_orders_reward_falg).setOnClickListener {
            val newFlag=!createCacheStore().readCacheValueOr(showIncomeSum, true)
            createCacheStore().writeCacheValue(showIncomeSum, newFlag)
            updateFlagIcon(rTitle,newFlag)
            bindReward(bundle,newFlag)
            LiveEventBus.get<String>("event_change_sum_show_flag", String::class.java).post("")
        }


        val pay = bundle.getView<TextView>(R.id.valvozo_orders_pay)
        // The pay amount never depends on the show flags and is never masked.
        pay.text = ExtensionsUtils.formatTo(bundle.data.payAmount, 3)

        // The initial values come from the stored flags, and default to shown.
        bindTotal(bundle,createCacheStore().readCacheValueOr(showOrdersSum, true))
        bindReward(bundle,createCacheStore().readCacheValueOr(showIncomeSum, true))

    }

    override fun create(params: FactoryParams): ViewHolder = params.create(params.viewType)

    override fun type(bundle: InitialBundle<OrderSumDto>)= R.layout.valvozo_layout_item_orders_sum

    /**
     * Only the end drawable is set; a resource id of 0 means no drawable on the other three sides.
     */
    fun updateFlagIcon(view:TextView,show:Boolean) {
       if(show) {
           view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.valvozo_grey_show_flag, 0);
       }else {
           view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.valvozo_grey_hide_flag, 0);
       }
    }

    /**
     * The profit is either formatted or replaced with the same "****" mask that bindTotal uses.
     */
    fun bindReward(bundle: SourceBundle<OrderSumDto>, showSum:Boolean){
        val income = bundle.getView<TextView>(R.id.valvozo_orders_reward)
        if (showSum){
            income.text = ExtensionsUtils.formatTo(bundle.data.profit, 3)
        }else{
            income.text = "****"
        }
    }

    fun bindTotal(bundle: SourceBundle<OrderSumDto>, showSum:Boolean){
        val total = bundle.getView<TextView>(R.id.valvozo_orders_total)
        total.text = if (showSum) bundle.data.orderNumber.toString() else "****"
    }
}
