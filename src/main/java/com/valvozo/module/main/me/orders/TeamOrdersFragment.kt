/*
 * Shows team orders as tabs, one per entry of orderStatusNames. Each tab's page is a child
 * fragment fetched by route and given the platform and date range held by the base orders
 * fragment. The title and help flag open an explanation page.
 */
package com.valvozo.module.main.me.orders

import android.view.View
import com.valvozo.util.startFragment
import com.zx.common.utils.viewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.databinding.ValvozoFragmentOrdersTeamBinding
import com.valvozo.incomUrl
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.getFragmentImmediate
import com.valvozo.module.base.registerInterceptors
import com.valvozo.module.main.home.FragmentStateAdapter
import com.valvozo.module.main.home.TypeBundle

@Route(
    path = "/valvozo/module/main/me/activity/income/team",
    name = "团队订单页面"
)
class TeamOrdersFragment : ValvozoBaseOrdersFragment(R.layout.valvozo_fragment_orders_team) {

    val binding: ValvozoFragmentOrdersTeamBinding by viewBinding<ValvozoFragmentOrdersTeamBinding>()
    val fragmentAdapter by lazy { FragmentStateAdapter(childFragmentManager) }

    init {
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    override fun initView() {
        super.initView()
        binding.valvozoOrdersTitleLayout.apply {
            this.valvozoOrdersTitle.text = "团队订单"
            this.valvozoOrdersHelpFlag.visibility = View.VISIBLE
        }
        val bundles = arrayListOf<TypeBundle>()
        orderStatusNames.forEachIndexed { type, typeName ->
            bundles += TypeBundle(typeName, type) { _ ->
                getFragmentImmediate("/valvozo/activity/income/team/list/fragment/item") {
                    // The tab index is offset by 8 for the list fragment's type, so tab 0 sends
                    // type 8 and tab 1 sends 9. The platform and dates are read each time this
                    // lambda runs.
                    putArg("type", type + 8)
                        .putArg("platform", platformCodes[platformIndex])
                        .putArg("startTime", dateFormat.format(startTime))
                        .putArg("endTime", dateFormat.format(endTime))
                }
            }
        }
        fragmentAdapter.bundles = bundles
        binding.valvozoTeamOrdersViewpager.adapter = fragmentAdapter
        // Keeps three pages on each side of the current one alive, so switching to nearby tabs
        // does not recreate them.
        binding.valvozoTeamOrdersViewpager.offscreenPageLimit = 3
        // The tabs take their titles from the pager's adapter, so the adapter has to be set on the
        // pager before this call.
        binding.valvozoTeamOrdersTab.setupWithViewPager(binding.valvozoTeamOrdersViewpager)
    }

    override fun bindListeners() {
        super.bindListeners()
        with(binding.valvozoOrdersTitleLayout) {
            // The help flag forwards its click to the title
            valvozoOrdersHelpFlag.setOnClickListener {
                valvozoOrdersTitle.performClick()
            }
            valvozoOrdersTitle.setOnClickListener {
                // Opens the page at incomUrl with the title "奖励说明" (reward description).
                startFragment(
                    incomUrl
                ) {
                    putArg("title", "奖励说明")
                }
            }
        }
    }
}
