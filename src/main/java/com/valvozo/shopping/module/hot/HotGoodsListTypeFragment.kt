/*
 * Loads hot-list types through HotGoodsListTypeViewModel and makes each type a tab page routed to
 * "/shopping/hotList", passing the type's enumItemValue under "itemType". onViewCreated sets the
 * adapter and tab styling before it starts observing items. onResume fetches the types unless
 * hasSaveState is true. Each non-null emission replaces the adapter's pages and links the
 * TabLayout to the ViewPager2 again.
 */
package com.valvozo.shopping.module.hot

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.valvozo.business.bean.FragmentOptionBean
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.component.attachLoadingAndToast
import com.valvozo.business.view.viewpager.fragmentAdapterLazy
import com.valvozo.business.view.viewpager.attachTabStyler
import com.valvozo.business.view.viewpager.setupWithViewPager
import com.valvozo.shopping.R

@Route(path = "/shopping/hotListType", name = "热门榜单类别列表界面")
class HotGoodsListTypeFragment : BusinessFragment(R.layout.shopping_fragment_hot_goods_list) {
    /**
     * Scoped to this fragment, so each instance of this page has its own view model.
     */
    val viewModel by viewModels<HotGoodsListTypeViewModel>()
    val tabLayout by lazy { requireView().findViewById<TabLayout>(R.id.tab) }
    val viewPager by lazy { requireView().findViewById<ViewPager2>(R.id.viewPager) }
    val adapter by fragmentAdapterLazy()

    fun bindViewModel() {
        attachLoadingAndToast(viewModel)
        viewModel.items.observeViewLifecycle { items2 ->
            items2 ?: return@observeViewLifecycle
            adapter.setItems(items2.map {
                FragmentOptionBean(
                    "/shopping/hotList",
                    it.enumItemName,
                    bundleOf("itemType" to it.enumItemValue)
                )
            })
            // Runs after setItems, so the tabs are built from the new pages.
            tabLayout.setupWithViewPager(viewPager, adapter)
        }
    }

    fun initView() {
        viewPager.adapter = adapter
        attachTabStyler(tabLayout)
        // Makes this page's background transparent, so whatever is behind it shows through.
        requireView().setBackgroundResource(R.color.transparent)
    }

    override fun onResume() {
        super.onResume()
        // Types are requested again on each resume while hasSaveState is false.
        if (!viewModel.hasSaveState) {
            viewModel.getTypes()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindViewModel()
    }
}
