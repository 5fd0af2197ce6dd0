/*
 * Shows one period of income details from IncomeDetailsViewModel, chosen by the argument "index".
 * Load-more is off: each pull-to-refresh calls loadIncomeDetails(index), and the published list
 * replaces every row of a single linear Source. The empty view follows the new row count, and a
 * refresh starts when the view is created.
 */
package com.valvozo.module.main.me.income

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.valvozo.R
import com.valvozo.databinding.ValvozoFragmentTaskRecordListBinding
import com.valvozo.module.base.ValvozoBaseFragment
import com.x930073498.recycler.Source
import com.x930073498.recycler.SourceManager

/**
 * One period of "my income" (argument "index": today, yesterday, this month, last month).
 */
@Route(path = "/valvozo/module/main/me/fragment/income/details", name = "我的收益中一个时段的明细")
class IncomeDetailsFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_task_record_list) {
    private val viewModel by viewModels<IncomeDetailsViewModel>()
    private val source by lazy { Source.create(LinearLayoutHelper()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ValvozoFragmentTaskRecordListBinding.bind(view)
        // A missing index, or no arguments bundle, gives 0, the first period.
        val index = arguments?.getInt("index", 0) ?: 0
        SourceManager.create(requireContext()).attach(binding.recycler).addSource(source)
        // The whole period comes from one request, so there is no next page to ask for.
        binding.refresh.setEnableLoadMore(false)
        binding.refresh.setOnRefreshListener { viewModel.loadIncomeDetails(index) }
        viewModel.incomeDetails.observe(viewLifecycleOwner) {
            source.replace(it).notifyDataSetChanged()
            binding.refresh.finishRefresh()
            // Shown only when the latest result has no rows.
            binding.empty.isVisible = source.size() == 0
        }
        binding.refresh.autoRefresh()
    }
}
