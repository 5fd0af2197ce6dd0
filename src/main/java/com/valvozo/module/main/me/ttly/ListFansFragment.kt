/*
 * Shows one tab of orders from TtlyListOrderViewModel in a paged list. The argument "type" is
 * handed to the view model's setType before any request. Pull-to-refresh calls refreshOrders and
 * load-more calls loadOrders. Their two LiveData results replace or append rows in a single linear
 * Source attached to the recycler, and the first refresh starts when the view is created.
 */
package com.valvozo.module.main.me.ttly

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.valvozo.R
import com.valvozo.databinding.ValvozoFragmentOrdersListTtlyBinding
import com.valvozo.module.base.ValvozoBaseFragment
import com.x930073498.recycler.Source
import com.x930073498.recycler.SourceManager

/**
 * One tab of the Ele.me orders page: the orders of one period (argument "type"), paged.
 */
@Route(path = "/valvozo/activity/ttly/orders/list/fragment/item", name = "饿了么订单列表，订单页中的标签页")
class ListFansFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_orders_list_ttly) {
    /**
     * Scoped to this fragment, so each tab's type and pages stay separate.
     */
    private val viewModel by viewModels<TtlyListOrderViewModel>()
    private val source by lazy { Source.create(LinearLayoutHelper()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ValvozoFragmentOrdersListTtlyBinding.bind(view)
        // setType is always called: with the key or the bundle missing it receives the view
        // model's own orderType.
        viewModel.setType(arguments?.getInt("type", viewModel.orderType) ?: viewModel.orderType)
        SourceManager.create(requireContext()).attach(binding.valvozoTtlyOrdersRecycler).addSource(source)
        binding.valvozoTtlyOrdersRefresh.setOnRefreshListener { viewModel.refreshOrders() }
        binding.valvozoTtlyOrdersRefresh.setOnLoadMoreListener { viewModel.loadOrders() }
        viewModel.refreshData.observe(viewLifecycleOwner) {
            source.replace(it).notifyDataSetChanged()
            binding.valvozoTtlyOrdersRefresh.finishRefresh()
            // The empty view is checked only after a refresh, since appending can only add rows.
            binding.valvozoTtlyOrdersEmpty.isVisible = source.size() == 0
        }
        viewModel.loadMoreData.observe(viewLifecycleOwner) {
            // The size is taken before adding, so the notified range covers exactly the new rows.
            val start = source.size()
            source.add(it).notifyItemRangeInserted(start, it.size)
            binding.valvozoTtlyOrdersRefresh.finishLoadMore()
        }
        // The first page loads through the refresh listener above.
        binding.valvozoTtlyOrdersRefresh.autoRefresh()
    }
}
