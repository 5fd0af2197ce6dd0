/*
 * One tab of the gift-money goods list. The tab type is read into the view model's keyword once,
 * on first creation. Pull to refresh reloads the list. A load-more gesture, or reaching the
 * preload point while scrolling, both fetch the next page. Each goods list the view model
 * publishes is handed to the controller.
 */
package com.valvozo.shopping.module.tlj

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
 * One tab page of the gift-money home: its goods list; the tab type comes under "type".
 */
@Route(path = "/shopping/tljGoodsList", name = "淘礼金专区商品列表")
class TaoLiJinIndexGoodsListFragment : BusinessBaseListFragment() {

    private val viewModel by viewModels<TaoLiJinIndexGoodsListViewModel>()

    private val controller by lazy { TaoLiJinIndexGoodsListController() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // A missing type gives an empty keyword; on recreation the view model keeps its
            // keyword.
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
        // Once loading reports false, both the refresh and the load-more indicators are stopped,
        // whichever one started it.
        replaceLoading(viewModel) {
            if (!it) {
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
        }
        // Preloading asks for the next page before the user reaches the list end, through the same
        // loadMore as the gesture.
        recyclerView.attachPreload { viewModel.loadMore() }
        refreshLayout.setOnRefreshListener { viewModel.refresh() }
        refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        viewModel.goodsLiveData.observeViewLifecycle { controller.setGoods(it) }
    }

    override fun onResume() {
        super.onResume()
        // The automatic refresh is repeated on every resume until the view model reports saved
        // state.
        if (!viewModel.hasSaveState) {
            refreshLayout.autoRefresh()
        }
    }
}
