/*
 * Shows the goods categories of one platform as swipeable tabs. The platform argument is resolved
 * into PlatformViewModel, its displayName titles the page, and optionsLiveData supplies the
 * options. Each option becomes one page of a FragmentStateAdapter bound to the ViewPager and the
 * tab layout. load runs only while no options are held, so a recreated view keeps the earlier
 * ones.
 */
package com.valvozo.module.main.home.content.favourite.icon.paltform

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
 * The goods of one platform (argument "platform"): one tab per goods category of that platform.
 */
@Route(path = "/valvozo/module/fragment/main/home/content/favourite/icon/platform", name = "平台商品分类")
class PlatformFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_ttly_orders) {
    private val viewModel by viewModels<PlatformViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ValvozoFragmentTtlyOrdersBinding.bind(view)
        viewModel.platform = platformFromName(arguments?.getString("platform"), viewModel.platform)
        // Reads the platform resolved on the line above, so the two lines must stay in this order.
        binding.titleBar.title.text = viewModel.platform.displayName
        binding.titleBar.back.setOnClickListener { supportDelegate.pop() }
        val adapter = FragmentStateAdapter(childFragmentManager)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        viewModel.optionsLiveData.observe(viewLifecycleOwner) { options ->
            adapter.bundles = options.orEmpty().mapIndexed { index, option -> TypeBundle(option.title.toString(), index) { option.fragment as BaseFragment } }
            // Needed because the adapter's bundles are replaced as a whole list.
            adapter.notifyDataSetChanged()
        }
        if (viewModel.optionsLiveData.value.isNullOrEmpty()) viewModel.load()
    }
}
