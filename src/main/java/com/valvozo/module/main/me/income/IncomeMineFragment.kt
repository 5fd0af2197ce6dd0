/*
 * Hosts the income periods as tabs in a ViewPager with a TabLayout. There is one page per entry of
 * tabTitles, and each page is built lazily through the detail route with its own position as
 * "index". The screen registers NotNullLoginInterceptFactory.INSTANCE at construction, and the
 * back button pops this fragment. The starting tab comes from the "index" argument.
 */
package com.valvozo.module.main.me.income

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.databinding.ValvozoFragmentTtlyOrdersBinding
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors
import com.valvozo.module.base.getFragmentImmediate
import com.valvozo.module.main.home.FragmentStateAdapter
import com.valvozo.module.main.home.TypeBundle

/**
 * "My income": one tab per period, opened on the tab passed as "index".
 */
@Route(path = "/valvozo/module/main/me/activity/income/mine", name = "我的收益")
class IncomeMineFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_ttly_orders) {
    /**
     * The order of these titles is the index handed to each detail page, so reordering them
     * changes which period a tab shows.
     */
    private val tabTitles = arrayOf("今日", "昨日", "本月", "上月")

    init {
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ValvozoFragmentTtlyOrdersBinding.bind(view)
        binding.titleBar.title.text = "我的收益"
        binding.titleBar.back.setOnClickListener { supportDelegate.pop() }
        val adapter = FragmentStateAdapter(childFragmentManager)
        // Each TypeBundle holds a factory lambda, so tab 2 creates its detail fragment with index
        // 2 only when the adapter asks for it.
        adapter.bundles = tabTitles.mapIndexed { index, title ->
            TypeBundle(title, index) {
                getFragmentImmediate("/valvozo/module/main/me/fragment/income/details") { putArg("index", index) }
            }
        }
        binding.viewPager.adapter = adapter
        // With the limit equal to the tab count, all pages stay alive once created instead of
        // being rebuilt when swiping.
        binding.viewPager.offscreenPageLimit = tabTitles.size
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // coerceIn keeps the start tab valid: an index of 7 becomes 3, and -1 becomes 0.
        binding.viewPager.currentItem = (arguments?.getInt("index", 0) ?: 0).coerceIn(tabTitles.indices)
    }
}
