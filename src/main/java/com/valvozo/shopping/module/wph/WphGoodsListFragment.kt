/*
 * Shows the goods list screen in a pull-to-refresh list backed by WphGoodsListViewModel and
 * WphGoodsListController. When routed while logged out, the login fragment is returned instead.
 * onViewCreated calls initView first, so the controller and layout manager are in place before
 * bindListeners starts the observers. The refreshing flag links user-started loads to the loading
 * observer, which then skips the dialog. onResume starts an auto-refresh whenever the view model
 * has no saved state.
 */
package com.valvozo.shopping.module.wph

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.component.BusinessBaseListFragment
import com.valvozo.business.component.attachFragmentToastObserver
import com.valvozo.business.component.replaceLoading
import com.valvozo.business.util.attachPreload
import com.valvozo.business.util.attachScroller
import com.valvozo.shopping.R
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter

@Route(path = "/shopping/wph")
class WphGoodsListFragment : BusinessBaseListFragment(), IFragmentRouter<BaseFragment> {
    private val viewModel by viewModels<WphGoodsListViewModel>()
    /**
     * Lazy, so the controller is created on first use and bound to this fragment's view model.
     */
    private val controller by lazy { WphGoodsListController(viewModel) }
    /**
     * Looked up in the current view on each read. Calls requireView, so it must be read while the
     * view exists; only bindListeners reads it, from onViewCreated.
     */
    private val searchView
        get() = requireView().findViewById<View>(R.id.tvSearch)
    // Set while a pull-to-refresh or load-more runs, so the loading dialog is skipped
    private var refreshing = false
    override suspend fun createFragment(parent: Any?): BaseFragment {
        // A logged-out user is routed to the login fragment, not this list.
        return if (Business.isUserLoggedIn().not()) Business.getFragment("/ui/valvozo/login")
        else this
    }
    fun initView() {
        titleView.attachView(R.layout.shopping_layout_vp_list_header)
        titleView.setBackViewId(R.id.imageBack)
        setHeaderBackgroundRes(R.drawable.shape_gradient_header)
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)
        recyclerView.setController(controller)
        // The sticky layout manager is what lets the controller's isStickyHeader pin the tab row.
        recyclerView.layoutManager = StickyHeaderLinearLayoutManager(requireContext())
        setBackgroundRes(R.color.backGroundColor3)
    }
    fun bindListeners() {
        attachFragmentToastObserver(viewModel)
        // Receives the view model's loading state: true means loading started, false means it
        // ended.
        replaceLoading(viewModel) {
            if (it) {
                if (!refreshing) {
                    Business.showLoading(this)
                }
            } else {
                if (!refreshing) {
                    Business.hideLoading(this)
                }
                // Both indicators are finished on every end event, because either kind of load may
                // have been running.
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
            // Cleared after every loading event, so the next event shows the dialog unless a new
            // pull or preload sets the flag again.
            refreshing = false
        }
        recyclerView.attachScroller(this)
        // Preloading near the end of the list and the load-more gesture both set refreshing before
        // calling loadMore, so neither opens the dialog.
        recyclerView.attachPreload {
            refreshing = true
            viewModel.loadMore()
        }
        refreshLayout.setOnRefreshListener {
            refreshing = true
            viewModel.refresh()
        }
        refreshLayout.setOnLoadMoreListener {
            refreshing = true
            viewModel.loadMore()
        }
        viewModel.goodsLiveData.observeViewLifecycle {
            controller.setGoods(it)
        }
        viewModel.headerImageLiveData.observeViewLifecycle {
            controller.setHeader(it)
        }
        searchView.setOnClickListener {
            Business.go("/shopping/searchHistory") {
                // The search page receives this platform's code as its "platform" argument.
                it.putArg("platform", Platform.WPH.code)
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list refreshes each time it returns while the view model
        // reports no saved state.
        if (viewModel.hasSaveState.not()) {
            refreshLayout.autoRefresh()
        }
        titleView.setImmersion(0)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindListeners()
    }
}
