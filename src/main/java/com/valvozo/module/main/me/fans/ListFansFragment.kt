/*
 * Shows one tab of fans in a paged list backed by ListFansViewModel, using the argument "type" as
 * the view model's level. Refresh results replace the rows of a single linear Source and load-more
 * results are appended to it. The empty view follows the row count after each refresh, and the
 * page refreshes itself once its view is created.
 */
package com.valvozo.module.main.me.fans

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
 * One tab of the fans page: the fans of one level (argument "type"), paged.
 */
@Route(path = "/valvozo/activity/fans/list/fragment/item", name = "粉丝列表，粉丝页中的标签页")
class ListFansFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_task_record_list) {
    /**
     * viewModels scopes the view model to this fragment, so each tab keeps its own level and
     * pages.
     */
    private val viewModel by viewModels<ListFansViewModel>()
    private val source by lazy { Source.create(LinearLayoutHelper()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ValvozoFragmentTaskRecordListBinding.bind(view)
        // getInt falls back to the current level when the key is missing, and the elvis covers a
        // missing bundle, so either way level is unchanged.
        viewModel.level = arguments?.getInt("type", viewModel.level) ?: viewModel.level
        SourceManager.create(requireContext()).attach(binding.recycler).addSource(source)
        binding.refresh.setOnRefreshListener { viewModel.refresh() }
        binding.refresh.setOnLoadMoreListener { viewModel.load() }
        viewModel.refreshResult.observe(viewLifecycleOwner) {
            source.replace(it).notifyDataSetChanged()
            binding.refresh.finishRefresh()
            binding.empty.isVisible = source.size() == 0
        }
        viewModel.loadMoreResult.observe(viewLifecycleOwner) {
            // Positions are counted from the old size, so 40 rows plus 5 new ones notify positions
            // 40 to 44.
            val start = source.size()
            source.add(it).notifyItemRangeInserted(start, it.size)
            binding.refresh.finishLoadMore()
        }
        // The first load runs through the refresh listener set above.
        binding.refresh.autoRefresh()
    }
}
