/*
 * Shows the articles of one operation category from OperationListViewModel, with both refresh and
 * load-more. The category comes from the "type" argument, or the view model's own when the
 * argument is missing. The title bar appears only when a "title" argument exists. One LiveData
 * feeds the controller for both refresh and load-more.
 */
package com.valvozo.module.main.operation

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessBaseListFragment

/**
 * The articles of one operation category (argument "type"), paged; with a title bar when opened
 * with a "title", as a tab page without.
 */
@Route(path = "/operation/bizzList", name = "运营分类文章列表")
class OperationListFragment : BusinessBaseListFragment() {
    private val viewModel by viewModels<OperationListViewModel>()
    private val controller = OperationListController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The chosen type goes to both the view model and the controller, so requests and rows use
        // the same category.
        val type = arguments?.getString("type") ?: viewModel.type
        val title = arguments?.getString("title")
        viewModel.type = type
        titleView.isVisible = title != null
        titleView.title = title
        controller.setType(type)
        recyclerView.setController(controller)
        refreshLayout.setOnRefreshListener { viewModel.refresh() }
        refreshLayout.setOnLoadMoreListener { viewModel.load() }
        viewModel.operations.observe(viewLifecycleOwner) {
            // One LiveData answers both refresh and load-more, so both indicators are stopped on
            // every result.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            controller.setOperations(it.orEmpty())
        }
        // The list is fetched only when the view model holds nothing; a null or empty list counts
        // as nothing.
        if (viewModel.operations.value.isNullOrEmpty()) viewModel.refresh()
    }
}
