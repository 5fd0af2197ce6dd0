/*
 * Shows daily-selection search results for the "keyword" argument as the title, using
 * FeatureSearchListViewModel and a FeatureSearchListController. Only load-more is enabled. Every
 * value of featureLiveData goes to the controller whole. The search runs once, when the view model
 * has no results yet.
 */
package com.valvozo.module.main.operation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessBaseListFragment

/**
 * The daily-selection articles found for the keyword passed as "keyword", paged.
 */
@Route(path = "/operation/searchFeatureList", name = "每日精选搜索结果")
class FeatureSearchListFragment : BusinessBaseListFragment() {
    private val viewModel by viewModels<FeatureSearchListViewModel>()
    private val controller = FeatureSearchListController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val keyword = arguments?.getString("keyword")
        titleView.title = keyword
        recyclerView.setController(controller)
        // Pull-to-refresh is off, so the first page comes only from search below.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setOnLoadMoreListener { viewModel.load() }
        viewModel.featureLiveData.observe(viewLifecycleOwner) {
            refreshLayout.finishLoadMore()
            controller.setData(it)
        }
        // A recreated view reuses results already held by the view model. An empty result list,
        // though, starts the search again.
        if (viewModel.featureLiveData.value.isNullOrEmpty()) viewModel.search(keyword)
    }
}
