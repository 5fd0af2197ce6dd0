/*
 * Shows a paged list of fans backed by ListFansViewModel. The fansId argument sets the view
 * model's cursor, and pull-to-refresh and load-more call refresh and load. The two LiveData
 * results then replace or append rows in one linear Source attached to the recycler.
 * NotNullLoginInterceptFactory.INSTANCE is registered at construction, and a refresh starts as
 * soon as the view exists.
 */
package com.valvozo.module.main.me.fans

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.valvozo.R
import com.valvozo.databinding.ValvozoFragmentMsgListBinding
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors
import com.x930073498.recycler.Source
import com.x930073498.recycler.SourceManager

/**
 * The fans of one fan (argument "fansId"), under the title passed as "title".
 */
@Route(path = "/valvozo/activity/fans/detail/list", name = "某个粉丝的粉丝列表")
class FansDetailFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_msg_list) {
    private val viewModel by viewModels<ListFansViewModel>()
    private val source by lazy { Source.create(LinearLayoutHelper()) }

    /**
     * Registered in init, so it is in place before any lifecycle callback runs.
     */
    init {
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ValvozoFragmentMsgListBinding.bind(view)
        binding.titleView.setTitle(arguments?.getString("title") ?: "粉丝")
        // A missing fansId, or no arguments bundle, leaves the cursor at 0.
        viewModel.cursor = arguments?.getLong("fansId", 0L) ?: 0L
        SourceManager.create(requireContext()).attach(binding.recyclerView).addSource(source)
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.load() }
        viewModel.refreshResult.observe(viewLifecycleOwner) {
            // A refresh replaces every row, and the empty view shows only when the new list has
            // none.
            source.replace(it).notifyDataSetChanged()
            binding.refreshLayout.finishRefresh()
            binding.emptyLayout.isVisible = source.size() == 0
        }
        viewModel.loadMoreResult.observe(viewLifecycleOwner) {
            // start is read before appending, so with 20 rows and 10 new ones the insert covers
            // positions 20 to 29.
            val start = source.size()
            source.add(it).notifyItemRangeInserted(start, it.size)
            binding.refreshLayout.finishLoadMore()
        }
        // autoRefresh goes through the refresh listener, so the first page also arrives through
        // viewModel.refresh().
        binding.refreshLayout.autoRefresh()
    }
}
