/*
 * Shows the user's orders as tabs in a ViewPager, one tab per entry in orderStatusNames. Each tab
 * builds a list fragment by route, passing its type, the platform code and the formatted time
 * range, all read from the base class's state. The page needs a login, enforced by an interceptor
 * registered when the fragment is constructed. The title bar shows a search entry that opens order
 * search. A privacy notice link opens the personal-info page.
 */
package com.valvozo.module.main.me.orders

import android.view.View
import com.valvozo.util.startFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.databinding.ValvozoFragmentOrdersMineBinding
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.getFragmentImmediate
import com.valvozo.module.base.registerInterceptors
import com.valvozo.module.main.home.FragmentStateAdapter
import com.valvozo.module.main.home.TypeBundle
import com.zx.common.utils.viewBinding

@Route(path = "/valvozo/module/main/me/activity/orders", name = "我的订单页面")
class MyOrdersFragment : ValvozoBaseOrdersFragment(R.layout.valvozo_fragment_orders_mine) {

    private val binding by viewBinding<ValvozoFragmentOrdersMineBinding>()

    init {
        // Registered in init, so the login check is in place before the fragment is shown.
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    private val fragmentAdapter by lazy {
        FragmentStateAdapter(childFragmentManager)
    }

    override fun initView() {
        super.initView()
        val binding = binding
        binding.valvozoOrdersTitleLayout.valvozoOrdersTitle.text = "我的订单"
        val search = binding.valvozoOrdersTitleLayout.valvozoOrdersSearchFlag
        search.visibility = View.VISIBLE
        val fragments = mutableListOf<TypeBundle>()
        orderStatusNames.withIndex().forEach { (index, name) ->
            fragments += TypeBundle(name, index) {
                getFragmentImmediate("/valvozo/activity/orders/list/fragment/item") {
                    // Types start at 1, so the first status name becomes type 1.
                    putArg("type", index + 1)
                        .putArg("platform", platformCodes[platformIndex])
                        .putArg("startTime", dateFormat.format(startTime))
                        .putArg("endTime", dateFormat.format(endTime))
                }
            }
        }
        fragmentAdapter.bundles = fragments
        binding.valvozoOrdersViewpager.setAdapter(fragmentAdapter)
        // Keeps up to three pages on each side of the current one alive, so switching nearby tabs
        // does not rebuild their fragments.
        binding.valvozoOrdersViewpager.setOffscreenPageLimit(3)
        binding.valvozoOrdersTab.setupWithViewPager(binding.valvozoOrdersViewpager)
    }

    override fun bindListeners() {
        super.bindListeners()
        val binding = binding
        binding.valvozoOrdersPrivacyNoticeLayout.valvozoOrdersPrivacy.setOnClickListener {
            startFragment("/valvozo/module/main/me/activity/personalinfo")
        }
        val search = binding.valvozoOrdersTitleLayout.valvozoOrdersSearchFlag
        // The safe call skips the listener when the layout has no search view.
        search?.setOnClickListener {
            startFragment("/me/search_order")
        }
    }
}
