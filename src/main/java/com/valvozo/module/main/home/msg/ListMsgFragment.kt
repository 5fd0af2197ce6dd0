/*
 * Lists one kind of message with pull-to-refresh and load-more. The "type" argument goes to
 * MsgViewModel.refresh or load. A refresh result replaces the whole Source and shows the empty
 * layout when nothing is left. A load-more result is appended after the existing rows. autoRefresh
 * at the end starts the first request, and a login interceptor is registered when the page is
 * constructed.
 */
package com.valvozo.module.main.home.msg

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
 * The messages of one kind (argument "type"), paged, under the title passed as "title".
 */
@Route(path = "/valvozo/module/main/home/activity/message/list", name = "消息列表")
class ListMsgFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_msg_list) {
    private val viewModel by viewModels<MsgViewModel>()
    /**
     * Lazy, so one Source is made per page instance and reused when the view is recreated.
     */
    private val source by lazy { Source.create(LinearLayoutHelper()) }

    init {
        // Registered at construction, before any lifecycle callback runs.
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ValvozoFragmentMsgListBinding.bind(view)
        // A missing type falls back to 1, which is the system message type that the message centre
        // sends.
        val type = arguments?.getInt("type", 1) ?: 1
        binding.titleView.title = arguments?.getString("title") ?: "消息"
        binding.emptyDescText.text = "暂无消息"
        SourceManager.create(requireContext()).attach(binding.recyclerView).addSource(source)
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh(type) }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.load(type) }
        viewModel.getRefreshData().observe(viewLifecycleOwner) {
            source.replace(it).notifyDataSetChanged()
            binding.refreshLayout.finishRefresh()
            // Checked after replace, so it reflects the new data.
            binding.emptyLayout.isVisible = source.size() == 0
        }
        viewModel.getLoadMoreData().observe(viewLifecycleOwner) {
            // The insert position is taken before appending: with 20 rows and 10 new ones, rows 20
            // to 29 are notified.
            val start = source.size()
            source.add(it).notifyItemRangeInserted(start, it.size)
            binding.refreshLayout.finishLoadMore()
        }
        // Shows the refresh header and fires the refresh listener, which makes the first request.
        binding.refreshLayout.autoRefresh()
    }
}
