/*
 * Search results page whose header holds the search box. The initial keyword from the arguments
 * fills the box and runs a search on first creation. After that, the search button or the
 * keyboard's search action searches again with the box text. Refresh and load more go to the view
 * model. Each result list it publishes is handed to the shared goods list controller.
 */
package com.valvozo.shopping.module.tlj

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessBaseListFragment
import com.valvozo.business.component.attachFragmentToastObserver
import com.valvozo.business.component.replaceLoading
import com.valvozo.business.util.attachPreload
import com.valvozo.business.util.attachScroller
import com.valvozo.shopping.R

/**
 * Gift-money search results for the keyword under "keyword"; the header box searches again.
 */
@Route(path = "/shopping/TLJSearch", name = "淘礼金搜索结果界面")
class TaoLiJinSearchFragment : BusinessBaseListFragment() {

    private val viewModel by viewModels<TaoLiJinSearchViewModel>()

    private val controller by lazy { TaoLiJinIndexGoodsListController() }

    /**
     * Lazy and looked up in requireView, so it may only be touched after the view exists; here
     * that is inside onViewCreated.
     */
    private val etSearch by lazy { requireView().findViewById<EditText>(R.id.etSearch) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header layout is attached before the views below are looked up by id in the
        // fragment's view.
        titleView.attachView(R.layout.shopping_layout_search_history_header)
        titleView.setBackViewId(R.id.imageBack)
        setBackgroundRes(R.color.backGroundColor2)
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
        recyclerView.attachPreload { viewModel.loadMore() }
        refreshLayout.setOnRefreshListener { viewModel.refresh() }
        refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        viewModel.goodsListLiveData.observeViewLifecycle { controller.setGoods(it) }
        // Clearing the box does not start a search; the current results stay until the next
        // search.
        requireView().findViewById<View>(R.id.btnClearText).setOnClickListener { etSearch.setText("") }
        requireView().findViewById<View>(R.id.btnSearch).setOnClickListener { viewModel.search(etSearch.text.toString()) }
        // Returns true only for the search action, so the listener consumes that key and lets
        // every other editor action take its default handling.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) viewModel.search(etSearch.text.toString()) }
        }
        // Only on first creation, so a recreated fragment does not search again with the argument
        // keyword.
        if (savedInstanceState == null) {
            // A missing keyword fills an empty box and searches with an empty string.
            val keyword = arguments?.getString("keyword") ?: ""
            etSearch.setText(keyword)
            viewModel.search(keyword)
        }
    }
}
