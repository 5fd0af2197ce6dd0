/*
 * Shows a paged list of sign-in income records with pull-to-refresh and load-more, driven by a
 * view model that publishes two separate streams. Refresh results replace the whole list, while
 * load results are appended and only the new range is announced to the adapter. After each update
 * the matching spinner is finished and the empty view is toggled. Listeners and observers are
 * registered before the first automatic refresh, so that refresh already reaches the view model.
 */
package com.valvozo.module.main.me.income

import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.valvozo.R
import com.valvozo.databinding.ValvozoFragmentSignRecordBinding
import com.valvozo.module.base.ValvozoBaseFragment
import com.x930073498.recycler.Source
import com.x930073498.recycler.SourceManager
import com.zx.common.utils.viewBinding

@Route(
    name = "签到收入列表，不是单独页面，在我的收益页面中使用",
    path = "/valvozo/module/main/me/activity/sign/record"
)
class SignRecordFragment() : ValvozoBaseFragment(R.layout.valvozo_fragment_sign_record) {
    private val binding: ValvozoFragmentSignRecordBinding by viewBinding()
    private val layoutHelper by lazy { LinearLayoutHelper() }
    private val source by lazy { Source.create(layoutHelper) }
    private val viewModel: SignRecordListViewModel by viewModels()
    /**
     * Called after every refresh or load, so the empty view tracks the current item count.
     */
    private fun ValvozoFragmentSignRecordBinding.refreshEmptyState() {
        if (source.size() == 0) {
            valvozoOrdersEmpty.visibility = View.VISIBLE
        } else {
            valvozoOrdersEmpty.visibility = View.GONE
        }
    }

    private fun ValvozoFragmentSignRecordBinding.setupRecycler() {
        valvozoOrdersRefresh.autoRefresh()
    }

    private fun ValvozoFragmentSignRecordBinding.handleRefresh(it: RefreshLayout) {
        viewModel.refresh()
    }

    private fun ValvozoFragmentSignRecordBinding.handleLoadMore(it: RefreshLayout) {
        viewModel.load()
    }

    private fun ValvozoFragmentSignRecordBinding.registerListeners() {


        valvozoOrdersRefresh.setOnRefreshListener {
            handleRefresh(it)
        }

        valvozoOrdersRefresh.setOnLoadMoreListener {
            handleLoadMore(it)
        }
        viewModel.refreshOrderData.observeViewLifecycle {
            // A null emission returns early, so the refresh spinner is not finished for it.
            it ?: return@observeViewLifecycle
            source.replace(it)
            source.notifyDataSetChanged()
            valvozoOrdersRefresh.finishRefresh()
            refreshEmptyState()
        }

        viewModel.loadOrderData.observeViewLifecycle {
            it ?: return@observeViewLifecycle
            // The start is read before adding: with 20 items and 10 loaded, the insert is
            // announced at position 20 for 10 items.
            val positionStart = source.size()
            source.add(it)
            val itemCount = it.size
            source.notifyItemRangeInserted(positionStart, itemCount)
            valvozoOrdersRefresh.finishLoadMore()
            refreshEmptyState()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            registerListeners()
            SourceManager.create(requireContext()).attach(valvozoWithdrawRecordRecycler).addSource(source)
            // Runs after registerListeners, so the automatic refresh triggers viewModel.refresh
            // and its observer.
            binding.setupRecycler()
        }
    }
}
