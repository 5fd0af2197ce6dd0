/*
 * Lists the shops of one category with refresh and load-more from ListLocalViewModel, keyed by the
 * "id" argument. There is no direct first request. The page auto-refreshes each time
 * LocalViewModel's location LiveData emits, which includes a value it already holds when
 * observation starts.
 */
package com.valvozo.module.main.life.local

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
 * One tab of the local shops page: the shops of one category (argument "id") near the current
 * location, paged; a new location reloads the list.
 */
@Route(path = "/valvozo/module/life/local/list", name = "本地生活分类商家列表，本地生活页中的标签页")
class ListLocalFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_task_record_list) {
    private val viewModel by viewModels<ListLocalViewModel>()
    private val source by lazy { Source.create(LinearLayoutHelper()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ValvozoFragmentTaskRecordListBinding.bind(view)
        // A missing id stays null and is passed to the view model as it is.
        val id = arguments?.getString("id")
        SourceManager.create(requireContext()).attach(binding.recycler).addSource(source)
        binding.refresh.setOnRefreshListener { viewModel.refresh(id) }
        binding.refresh.setOnLoadMoreListener { viewModel.load(id) }
        viewModel.refreshData.observe(viewLifecycleOwner) {
            source.replace(it).notifyDataSetChanged()
            binding.refresh.finishRefresh()
            // Checked after replace, so it reflects the new data.
            binding.empty.isVisible = source.size() == 0
        }
        viewModel.loadMoreData.observe(viewLifecycleOwner) {
            // The insert position is taken before appending: with 15 rows and 10 new ones, rows 15
            // to 24 are notified.
            val start = source.size()
            source.add(it).notifyItemRangeInserted(start, it.size)
            binding.refresh.finishLoadMore()
        }
        // The location value itself is unused; any emission just reruns the refresh with the same
        // id.
        LocalViewModel.getLocation().observe(viewLifecycleOwner) { binding.refresh.autoRefresh() }
    }
}
