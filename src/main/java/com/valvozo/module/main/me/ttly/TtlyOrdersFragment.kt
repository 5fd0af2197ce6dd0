/*
 * Shows a titled screen with four tabs in a ViewPager, where each tab lazily builds a routed child
 * list fragment. A login interceptor is registered when the object is constructed. onViewCreated
 * builds one TypeBundle per tab title, gives them to the pager adapter, and then ties the tab
 * strip to the pager.
 */
package com.valvozo.module.main.me.ttly

import android.os.Bundle
import com.zx.common.utils.viewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.databinding.ValvozoFragmentTtlyOrdersBinding
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.getFragmentImmediate
import com.valvozo.module.base.registerInterceptors
import com.valvozo.module.common.ValvozoBaseTitleFragment
import com.valvozo.module.main.home.FragmentStateAdapter
import com.valvozo.module.main.home.TypeBundle

@Route(path = "/valvozo/module/main/me/activity/ttly_orders", name = "推推乐园订单列表页")
class TtlyOrdersFragment : ValvozoBaseTitleFragment() {
    private val binding by viewBinding<ValvozoFragmentTtlyOrdersBinding>()

    init {
        // This runs in the initializer, so the interceptor is in place before any lifecycle
        // callback of this fragment runs.
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    private val tabTitles = arrayOf("昨日", "前日", "本月", "上月")

    private val fragmentAdapter: FragmentStateAdapter by lazy {
        FragmentStateAdapter(childFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.valvozo_fragment_ttly_orders, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBar.title.text = "饿了么订单"

        val fragmentBundleList: MutableList<TypeBundle> = mutableListOf()
        // Each tab index maps to a one-based "type" argument. The four tabs therefore pass types 1
        // through 4 to their child fragments.
        tabTitles.forEachIndexed { index, title ->
            fragmentBundleList.add(TypeBundle(title, index) {
                getFragmentImmediate("/valvozo/activity/ttly/orders/list/fragment/item") {
                    putArg("type", index + 1)
                }
            })
        }
        // The bundles must be set before the adapter is attached, so the pager finds its pages
        // when it first lays out.
        fragmentAdapter.bundles = fragmentBundleList
        binding.viewPager.adapter = fragmentAdapter
        // This keeps up to two pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild their fragments.
        binding.viewPager.offscreenPageLimit = 2
        // This must run after the adapter is set, because the tabs are created from the pager's
        // adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }
}
