/*
 * Shows one category of the high-commission goods list with pull-to-refresh, load-more and
 * preloading, all handled by HighCommissionGoodsListViewModel. The view model's goods list is
 * handed to the controller as it changes.
 */
package com.valvozo.shopping.module.hCommission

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
 * One category page of the high-commission screen; the category comes under "type".
 */
@Route(path = "/shopping/highCommissionChild", name = "高佣专区分类商品列表")
class HighCommissionGoodsListFragment : BusinessBaseListFragment() {

    private val viewModel by viewModels<HighCommissionGoodsListViewModel>()

    private val controller by lazy { HighCommissionGoodsListController() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The category is read from the arguments only on the first creation; after a restore the
        // view model's keyword is left as it is.
        if (savedInstanceState == null) {
            viewModel.keyword = arguments?.get("type")?.toString() ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)
        recyclerView.setController(controller)
        recyclerView.attachScroller(this)
        attachFragmentToastObserver(viewModel)
        // When loading ends, both the refresh and the load-more indicators are stopped, whichever
        // of the two started it.
        replaceLoading(viewModel) {
            if (!it) {
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
        }
        // Scrolling near the end also loads the next page, without waiting for the load-more
        // gesture.
        recyclerView.attachPreload { viewModel.loadMore() }
        refreshLayout.setOnRefreshListener { viewModel.refresh() }
        refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        viewModel.goodsListLiveData.observeViewLifecycle { controller.setGoods(it) }
    }

    override fun onResume() {
        super.onResume()
        // Every resume starts a refresh unless the view model reports saved state.
        if (!viewModel.hasSaveState) {
            refreshLayout.autoRefresh()
        }
    }
}
