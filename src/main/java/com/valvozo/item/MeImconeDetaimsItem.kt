/*
 * Binds one income-summary card in a recycler list from an IncomeDetailsDto, with four period tabs
 * that swap the order counts and profits shown. bind looks up the card's views into fields, wires
 * the navigation and tab listeners, then calls applyMode. applyMode recolors the tabs, toggles
 * three dividers and fills four text views from the chosen period. The view fields and mode are
 * shared state that applyMode reads and writes, so bind must run before any applyMode call. kind
 * picks the title text and navigation route, and mode picks the period shown first.
 */
package com.valvozo.item

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.valvozo.R
import com.valvozo.dto.IncomeDetailsDto
import com.valvozo.util.startFragment
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder
import com.zx.common.utils.formatTo
import com.zx.common.utils.ExtensionsUtils

/**
 * kind 0 selects the personal-order title and the orders route, and any other value selects the
 * team ones. mode is a period index from 0 to 3; each tab tap overwrites it, so a later bind
 * reopens on the last tapped period.
 */
class MeImconeDetaimsItem(private var kind: Int, private var mode: Int) :
    AbstractSelfItemLinker<IncomeDetailsDto>() {
    /**
     * Passes on the view type produced by type, which here is the layout resource id.
     */
    override fun create(params: FactoryParams): ViewHolder {
        return params.create(params.viewType)
    }

    /**
     * Every item returns the same layout id, so all cards built by this linker share one view
     * type.
     */
    override fun type(bundle: InitialBundle<IncomeDetailsDto>): Int {
        return R.layout.valvozo_layout_item_income_details
    }

    /**
     * These are assigned in bind and read by applyMode, and they point at the views of the card
     * bound most recently. Calling applyMode before any bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var detailBg: View
    private lateinit var divider1: View
    private lateinit var divider2: View
    private lateinit var divider3: View
    private lateinit var todayTitle: TextView
    private lateinit var yesterdayTitle: TextView
    private lateinit var thisMonthTitle: TextView
    private lateinit var lastMonthTitle: TextView
    private lateinit var estimateNum: TextView
    private lateinit var estimate: TextView
    private lateinit var settleNum: TextView
    private lateinit var settle: TextView
    /**
     * The tab listeners capture bundle, so each tap reads bundle.data again when applyMode runs.
     */
    override fun bind(bundle: SourceBundle<IncomeDetailsDto>) {
        divider1 = bundle.getView(R.id.valvozo_income_mine_bg_devider1)
        divider2 = bundle.getView(R.id.valvozo_income_mine_bg_devider2)
        divider3 = bundle.getView(R.id.valvozo_income_mine_bg_devider3)
        detailBg = bundle.getView(R.id.valvozo_income_mine_detail_bg)
        todayTitle = bundle.getView(R.id.valvozo_income_mine_today_title) as TextView
        yesterdayTitle = bundle.getView(R.id.valvozo_income_mine_yesterday_title) as TextView
        thisMonthTitle = bundle.getView(R.id.valvozo_income_mine_thismonth_title) as TextView
        lastMonthTitle = bundle.getView(R.id.valvozo_income_mine_lastmonth_title) as TextView
        estimateNum = bundle.getView(R.id.valvozo_income_estimate_num) as TextView
        estimate = bundle.getView(R.id.valvozo_income_estimate) as TextView
        settleNum = bundle.getView(R.id.valvozo_income_settle_num) as TextView
        settle = bundle.getView(R.id.valvozo_income_settle) as TextView
        val details = bundle.getView(R.id.valvozo_income_mine_detail_title) as TextView
        // kind is read again inside each click listener, so the title text and the route always
        // agree for a given kind.
        details.text = if (kind == 0) "个人订单" else "团队订单"
        details.setOnClickListener {
           if (kind == 0){
               it.startFragment("/valvozo/module/main/me/activity/orders")
           }else{
               it.startFragment("/valvozo/module/main/me/activity/income/team")
           }
        }
        val detailArrow = bundle.getView(R.id.valvozo_income_mine_detail_arrow) as TextView
        // The arrow opens the same route as the title, and it passes the details view, not itself,
        // to startFragment.
        detailArrow.setOnClickListener{
            if (kind == 0){
                details.startFragment("/valvozo/module/main/me/activity/orders")
            }else{
                details.startFragment("/valvozo/module/main/me/activity/income/team")
            }
        }
        // These listeners fix the tab indexes as 0 today, 1 yesterday, 2 this month and 3 last
        // month, and applyMode's branches follow the same order.
        todayTitle.setOnClickListener {
            applyMode(0, bundle)
        }
        yesterdayTitle.setOnClickListener {
            applyMode(1, bundle)
        }
        thisMonthTitle.setOnClickListener {
            applyMode(2, bundle)
        }
        lastMonthTitle.setOnClickListener {
            applyMode(3, bundle)
        }
        // The card background is set to the same #EEEEEE that applyMode gives to unselected tabs.
        ExtensionsUtils.setDrawableBg(detailBg.background, Color.parseColor("#EEEEEE"))
        // This passes the stored mode field, so a rebind restores either the constructor's mode or
        // the tab tapped last.
        applyMode(mode, bundle)
    }

    /**
     * Stores mode first, then runs the matching branch. That branch gives the chosen tab #FFFFFF
     * and the other three #EEEEEE, and writes that period's total and settled order counts and
     * profits. A mode outside 0 to 3 matches no branch, so only the field changes and the views
     * keep their previous state.
     */
    private fun applyMode(mode: Int, bundle: SourceBundle<IncomeDetailsDto>) {
        this.mode = mode
        if (mode == 0) {
            ExtensionsUtils.setDrawableBg(todayTitle.background, Color.parseColor("#FFFFFF"))
            ExtensionsUtils.setDrawableBg(yesterdayTitle.background, Color.parseColor("#EEEEEE"))
            ExtensionsUtils.setDrawableBg(thisMonthTitle.background, Color.parseColor("#EEEEEE"))
            ExtensionsUtils.setDrawableBg(lastMonthTitle.background, Color.parseColor("#EEEEEE"))
            // Mode m hides whichever of dividers m and m+1 fall within 1 to 3 and shows the rest.
            // For example, mode 1 hides dividers 1 and 2, and mode 3 hides only divider 3.
            divider1.visibility = View.GONE
            divider2.visibility = View.VISIBLE
            divider3.visibility = View.VISIBLE
            // The period object is nullable, so the counts are passed through a string template
            // and the profits call formatTo(3) on a possibly null value.
            estimateNum.text = "${bundle.data.todayProfit?.totalOrderNumber}"
            estimate.text = bundle.data.todayProfit?.total.formatTo(3)
            settleNum.text = "${bundle.data.todayProfit?.settleOrderNumber}"
            settle.text = bundle.data.todayProfit?.settleProfit.formatTo(3)
        } else if (mode == 1) {
            ExtensionsUtils.setDrawableBg(todayTitle.background, Color.parseColor("#EEEEEE"))
            ExtensionsUtils.setDrawableBg(yesterdayTitle.background, Color.parseColor("#FFFFFF"))
            ExtensionsUtils.setDrawableBg(thisMonthTitle.background, Color.parseColor("#EEEEEE"))
            ExtensionsUtils.setDrawableBg(lastMonthTitle.background, Color.parseColor("#EEEEEE"))
            divider1.visibility = View.GONE
            divider2.visibility = View.GONE
            divider3.visibility = View.VISIBLE
            estimateNum.text = "${bundle.data.yesterdayProfit?.totalOrderNumber}"
            estimate.text = bundle.data.yesterdayProfit?.total.formatTo(3)
            settleNum.text = "${bundle.data.yesterdayProfit?.settleOrderNumber}"
            settle.text = bundle.data.yesterdayProfit?.settleProfit.formatTo(3)
        } else if (mode == 2) {
            ExtensionsUtils.setDrawableBg(todayTitle.background, Color.parseColor("#EEEEEE"))
            ExtensionsUtils.setDrawableBg(yesterdayTitle.background, Color.parseColor("#EEEEEE"))
            ExtensionsUtils.setDrawableBg(thisMonthTitle.background, Color.parseColor("#FFFFFF"))
            ExtensionsUtils.setDrawableBg(lastMonthTitle.background, Color.parseColor("#EEEEEE"))
            divider1.visibility = View.VISIBLE
            divider2.visibility = View.GONE
            divider3.visibility = View.GONE
            estimateNum.text = "${bundle.data.thisMonthProfit?.totalOrderNumber}"
            estimate.text = bundle.data.thisMonthProfit?.total.formatTo(3)
            settleNum.text = "${bundle.data.thisMonthProfit?.settleOrderNumber}"
            settle.text = bundle.data.thisMonthProfit?.settleProfit.formatTo(3)
        } else if (mode == 3) {
            ExtensionsUtils.setDrawableBg(todayTitle.background, Color.parseColor("#EEEEEE"))
            ExtensionsUtils.setDrawableBg(yesterdayTitle.background, Color.parseColor("#EEEEEE"))
            ExtensionsUtils.setDrawableBg(thisMonthTitle.background, Color.parseColor("#EEEEEE"))
            ExtensionsUtils.setDrawableBg(lastMonthTitle.background, Color.parseColor("#FFFFFF"))
            divider1.visibility = View.VISIBLE
            divider2.visibility = View.VISIBLE
            divider3.visibility = View.GONE
            estimateNum.text = "${bundle.data.lastMonthProfit?.totalOrderNumber}"
            estimate.text = bundle.data.lastMonthProfit?.total.formatTo(3)
            settleNum.text = "${bundle.data.lastMonthProfit?.settleOrderNumber}"
            settle.text = bundle.data.lastMonthProfit?.settleProfit.formatTo(3)
        }

    }
}
