/*
 * Shows withdrawal records of the kind given by the argument "type" in a paged list backed by
 * WithdrawRecordListViewModel. The same type goes to every refresh and load call. Refresh results
 * replace the rows of a single linear Source and load-more results are appended to it. The page
 * refreshes itself once its view is created.
 */
package com.valvozo.module.main.me.withdraw

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.valvozo.R
import com.valvozo.databinding.ValvozoFragmentWithdrawRecordBinding
import com.valvozo.module.base.ValvozoBaseFragment
import com.x930073498.recycler.Source
import com.x930073498.recycler.SourceManager

/**
 * The withdrawal records of one kind (argument "type"), paged; a page of the withdraw screen, or on
 * its own with its title bar.
 */
@Route(path = "/valvozo/module/main/me/activity/withdraw/record", name = "提现记录")
class WithdrawRecordFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_withdraw_record) {
    private val viewModel by viewModels<WithdrawRecordListViewModel>()
    private val source by lazy { Source.create(LinearLayoutHelper()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ValvozoFragmentWithdrawRecordBinding.bind(view)
        // getInt without a default gives 0 for a missing key; type is null only when there is no
        // arguments bundle at all.
        val type = arguments?.getInt("type")
        binding.orderTitleBar.titleView.text = "提现记录"
        // Inside the withdraw screen's pager the screen's own title bar is shown instead.
        binding.orderTitleBar.root.isVisible = parentFragment == null
        SourceManager.create(requireContext()).attach(binding.withdrawRecordRecycler).addSource(source)
        // The listeners capture the type read above, so it cannot change after the view is
        // created.
        binding.ordersRefresh.setOnRefreshListener { viewModel.refresh(type) }
        binding.ordersRefresh.setOnLoadMoreListener { viewModel.load(type) }
        viewModel.refreshLiveData.observe(viewLifecycleOwner) {
            source.replace(it).notifyDataSetChanged()
            binding.ordersRefresh.finishRefresh()
            // The empty view reflects only the latest refresh.
            binding.ordersEmpty.isVisible = source.size() == 0
        }
        viewModel.loadLiveData.observe(viewLifecycleOwner) {
            // Appended rows are notified from the old size onward.
            val start = source.size()
            source.add(it).notifyItemRangeInserted(start, it.size)
            binding.ordersRefresh.finishLoadMore()
        }
        binding.ordersRefresh.autoRefresh()
    }
}
