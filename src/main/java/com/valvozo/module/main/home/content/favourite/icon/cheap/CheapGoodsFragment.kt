/*
 * Shows 9.9 goods of one platform as swipeable tabs. The platform argument is set on
 * CheapGoodsViewModel, whose refreshLiveData supplies the category options. Each option becomes
 * one page of a FragmentStateAdapter bound to the ViewPager and the tab layout. A refresh is
 * requested only while the view model holds no options, so a recreated view reuses the loaded
 * ones.
 */
package com.valvozo.module.main.home.content.favourite.icon.cheap

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.business.platformFromName
import com.valvozo.databinding.ValvozoFragmentTtlyOrdersBinding
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.main.home.FragmentStateAdapter
import com.valvozo.module.main.home.TypeBundle
import com.zx.common.base.BaseFragment

/**
 * 9.9 goods of one platform (argument "platform"): one tab per goods category of that platform.
 */
@Route(path = "/valvozo/module/fragment/main/home/content/favourite/icon/cheap", name = "9.9包邮")
class CheapGoodsFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_ttly_orders) {
    private val viewModel by viewModels<CheapGoodsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ValvozoFragmentTtlyOrdersBinding.bind(view)
        // The view model's current platform is passed along with the name, and this is set before
        // refresh is called below.
        viewModel.platform = platformFromName(arguments?.getString("platform"), viewModel.platform)
        binding.titleBar.title.text = "9.9包邮"
        binding.titleBar.back.setOnClickListener { supportDelegate.pop() }
        val adapter = FragmentStateAdapter(childFragmentManager)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        viewModel.refreshLiveData.observe(viewLifecycleOwner) { options ->
            adapter.bundles = options.orEmpty().mapIndexed { index, option -> TypeBundle(option.title.toString(), index) { option.fragment as BaseFragment } }
            // Needed because the adapter's bundles are replaced as a whole list.
            adapter.notifyDataSetChanged()
        }
        if (viewModel.refreshLiveData.value.isNullOrEmpty()) viewModel.refresh()
    }
}
