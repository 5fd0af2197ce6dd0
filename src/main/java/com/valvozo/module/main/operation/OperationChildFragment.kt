/*
 * Shows the sub-menus of one operations tab as pages of a ViewPager with a TabLayout.
 * OperationChildViewModel loads the menus for the "type" argument. Each time they arrive the
 * adapter's bundles are rebuilt, one article list per menu, routed with the menu id as its "type".
 * The load starts only while the view model has no menus yet.
 */
package com.valvozo.module.main.operation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.databinding.ValvozoFragmentTtlyOrdersBinding
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.getFragmentImmediate
import com.valvozo.module.main.home.FragmentStateAdapter
import com.valvozo.module.main.home.TypeBundle

/**
 * A tab of the operations page (argument "type"): its sub-menus as tabs, each the article list of
 * that sub-menu.
 */
@Route(path = "/operation/child", name = "运营页子分类")
class OperationChildFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_ttly_orders) {
    private val viewModel by viewModels<OperationChildViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ValvozoFragmentTtlyOrdersBinding.bind(view)
        // The operations page shows its own title above the tabs.
        binding.titleBar.root.visibility = View.GONE
        val adapter = FragmentStateAdapter(childFragmentManager)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // A null menu list gives no tabs, and a menu with a null name gets an empty tab title.
        viewModel.menus.observe(viewLifecycleOwner) { menus ->
            adapter.bundles = menus.orEmpty().mapIndexed { index, menu ->
                TypeBundle(menu.name ?: "", index) { getFragmentImmediate("/operation/bizzList") { putArg("type", menu.id) } }
            }
            // The pager is told the page set changed, so it rebuilds its tabs.
            adapter.notifyDataSetChanged()
        }
        // The view model's type is set before loadMenus is called. Both happen only on the first
        // load, so a recreated view keeps what the view model holds.
        if (viewModel.menus.value == null) {
            viewModel.type = arguments?.getString("type") ?: viewModel.type
            viewModel.loadMenus()
        }
    }
}
