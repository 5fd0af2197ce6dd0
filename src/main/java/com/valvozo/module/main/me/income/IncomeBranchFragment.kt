/*
 * Shows one kind of income record in a paged list backed by IncomeBranchListViewModel. The
 * argument "type" is read once and passed to every refresh and load call. The title starts from
 * the "title" argument and is later replaced by the title and total the view model publishes.
 * Refresh results replace the rows of a single linear Source, load-more results are appended, and
 * a refresh starts when the view is created.
 */
package com.valvozo.module.main.me.income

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
 * The income records of one kind (argument "type"), paged, under the title passed as "title".
 */
@Route(path = "/valvozo/module/main/me/fragment/income/branch", name = "收益明细分类列表")
class IncomeBranchFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_msg_list) {
    private val viewModel by viewModels<IncomeBranchListViewModel>()
    private val source by lazy { Source.create(LinearLayoutHelper()) }

    init {
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ValvozoFragmentMsgListBinding.bind(view)
        // A missing type, or no arguments bundle, gives 0, and the lambdas below capture this
        // value.
        val type = arguments?.getInt("type", 0) ?: 0
        binding.titleView.title = arguments?.getString("title") ?: "收益详情"
        SourceManager.create(requireContext()).attach(binding.recyclerView).addSource(source)
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh(type) }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.load(type) }
        // For example, a title "A" with a total of 12 gives "A 12"; with a null total it gives "A
        // ", and trim drops the space. An empty or null title leaves the current title alone.
        viewModel.incomeBranchInfo.observe(viewLifecycleOwner) {
            // The server's own title and total of this kind, once the first page is in.
            if (!it?.title.isNullOrEmpty()) binding.titleView.title = "${it?.title} ${it?.total ?: ""}".trim()
        }
        viewModel.refreshList.observe(viewLifecycleOwner) {
            source.replace(it).notifyDataSetChanged()
            binding.refreshLayout.finishRefresh()
            // The empty view is decided only after a refresh, since load-more only adds rows.
            binding.emptyLayout.isVisible = source.size() == 0
        }
        viewModel.loadMoreList.observe(viewLifecycleOwner) {
            // The insert range starts at the old size, so existing positions keep their indices.
            val start = source.size()
            source.add(it).notifyItemRangeInserted(start, it.size)
            binding.refreshLayout.finishLoadMore()
        }
        binding.refreshLayout.autoRefresh()
    }
}
