/*
 * Shows one kind of gold records from ListTaskRecordViewModel in a paged list. The argument "type"
 * is read once and passed to every refresh and load call. Refresh results replace the rows of a
 * single linear Source and load-more results are appended to it. The page refreshes itself once
 * its view is created.
 */
package com.valvozo.module.main.task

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
 * One tab of the task income page: the gold records of one kind (argument "type"), paged.
 */
@Route(path = "/valvozo/fragment/task/income/list/item", name = "任务收益记录，任务收益页中的标签页")
class ListTaskRecordFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_task_record_list) {
    private val viewModel by viewModels<ListTaskRecordViewModel>()
    private val source by lazy { Source.create(LinearLayoutHelper()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ValvozoFragmentTaskRecordListBinding.bind(view)
        // A missing type, or no arguments bundle, gives 0.
        val type = arguments?.getInt("type", 0) ?: 0
        SourceManager.create(requireContext()).attach(binding.recycler).addSource(source)
        binding.refresh.setOnRefreshListener { viewModel.refresh(type) }
        binding.refresh.setOnLoadMoreListener { viewModel.load(type) }
        viewModel.refreshData.observe(viewLifecycleOwner) {
            source.replace(it).notifyDataSetChanged()
            binding.refresh.finishRefresh()
            // The empty view is updated only after a refresh, not after load-more.
            binding.empty.isVisible = source.size() == 0
        }
        viewModel.loadData.observe(viewLifecycleOwner) {
            // Counting from the old size, 20 rows plus 20 new ones notify positions 20 to 39.
            val start = source.size()
            source.add(it).notifyItemRangeInserted(start, it.size)
            binding.refresh.finishLoadMore()
        }
        // The first page loads through the refresh listener set above.
        binding.refresh.autoRefresh()
    }
}
