/*
 * Shows one platform tab of search results, paged by SearchListViewModel. The keyword, sort and
 * filter parameters come from the parent fragment's SearchViewModel. Each new set of parameters is
 * copied into this tab's view model, and the tab refreshes only when they differ from those it
 * last searched with. PDD errors from the view model go to the controller.
 */
package com.valvozo.shopping.module.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessBaseListFragment
import com.valvozo.business.component.attachFragmentToastObserver
import com.valvozo.business.component.replaceLoading
import com.valvozo.business.util.attachPreload
import com.valvozo.business.util.attachScroller

/**
 * One platform tab of the search screen (platform under "platform"). The keyword, sort and
 * filters come from the search screen's SearchViewModel.
 */
@Route(path = "/shopping/searchList", name = "商品搜索结果列表")
class SearchListFragment : BusinessBaseListFragment() {

    private val viewModel by viewModels<SearchListViewModel>()

    /**
     * Scoped to the parent fragment, so every platform tab observes the same parameters.
     */
    private val searchViewModel by viewModels<SearchViewModel>({ requireParentFragment() })

    private val controller by lazy { SearchListController() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The platform is read only on the first creation; a missing key keeps the view model's
        // platform.
        if (savedInstanceState == null) {
            viewModel.platform = arguments?.getString("platform") ?: viewModel.platform
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)
        recyclerView.setController(controller)
        recyclerView.attachScroller(this)
        attachFragmentToastObserver(viewModel)
        replaceLoading(viewModel) {
            if (!it) {
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
        }
        // Preload and load-more both call load for the next page; only the pull gesture calls
        // refresh.
        recyclerView.attachPreload { viewModel.load() }
        refreshLayout.setOnRefreshListener { viewModel.refresh() }
        refreshLayout.setOnLoadMoreListener { viewModel.load() }
        viewModel.goodsLiveData.observeViewLifecycle { controller.setResult(it, recyclerView) }
        viewModel.pddErrorLiveData.observeViewLifecycle { controller.setPddError(it) }
        searchViewModel.paramsLiveData.observeViewLifecycle {
            // Null parameters are ignored.
            it ?: return@observeViewLifecycle
            viewModel.searchGoodsParamsBean = it
            // The parameters are stored before the check, and a refresh runs only if
            // isParamsChanged reports a change, so an unchanged set does not reload the tab.
            if (viewModel.isParamsChanged()) viewModel.refresh()
        }
    }
}
