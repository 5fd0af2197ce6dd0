/*
 * Shows one hot ranking list, paged and refreshed by HotGoodsListViewModel. Each request combines
 * this page's fixed list type with the ranking type shared by the activity's HotStateViewModel, so
 * one radio group drives every page. A change of ranking type reloads the list.
 */
package com.valvozo.shopping.module.hot

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessBaseListFragment
import com.valvozo.business.component.attachFragmentToastObserver
import com.valvozo.business.component.replaceLoading
import com.valvozo.business.util.attachPreload
import com.valvozo.business.util.attachScroller

/**
 * One ranking page of the hot list: the list type comes under "itemType", the ranking type
 * ("1", "2", ...) from the radio group of the hot screen, shared through HotStateViewModel.
 */
@Route(path = "/shopping/hotList", name = "热门榜单商品列表")
class HotGoodsListFragment : BusinessBaseListFragment() {

    private val viewModel by viewModels<HotGoodsListViewModel>()

    /**
     * Scoped to the activity, so every ranking page reads the same ranking type.
     */
    private val hotStateViewModel by activityViewModels<HotStateViewModel>()

    private val controller by lazy { HotGoodsListController() }

    /**
     * Read once from the arguments; without the key it is "".
     */
    private val itemType by lazy { arguments?.get("itemType")?.toString() ?: "" }

    /**
     * Read at each request, so load-more uses whichever ranking type is current; before any is set
     * it is "1".
     */
    private val type get() = hotStateViewModel.typeLiveData.value ?: "1"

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
        // The preload, the refresh and the load-more each pass the current ranking type together
        // with the list type.
        recyclerView.attachPreload { viewModel.loadMore(type, itemType) }
        refreshLayout.setOnRefreshListener { viewModel.refresh(type, itemType) }
        refreshLayout.setOnLoadMoreListener { viewModel.loadMore(type, itemType) }
        viewModel.listLiveData.observeViewLifecycle { controller.setData(it, recyclerView) }
        // A new ranking type reloads the page from its first goods.
        hotStateViewModel.typeLiveData.observeViewLifecycle { viewModel.refresh(it ?: "1", itemType) }
    }
}
