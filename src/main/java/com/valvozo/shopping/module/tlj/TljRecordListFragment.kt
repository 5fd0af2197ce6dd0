/*
 * Shows a paged list of records backed by TljRecordListViewModel and drawn by a controller
 * attached to the RecyclerView. As a route it resolves to itself only for a logged-in user, and
 * otherwise to the login screen. Pull-to-refresh, load-more and scroll preload all set the
 * refreshing flag before calling the view model, and the shared loading observer reads that flag
 * to decide whether to show a blocking loading dialog. Each recordLiveData emission is handed to
 * the controller.
 */
package com.valvozo.shopping.module.tlj

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessBaseListFragment
import com.valvozo.business.component.attachFragmentToastObserver
import com.valvozo.business.component.replaceLoading
import com.valvozo.business.util.attachPreload
import com.valvozo.business.util.attachScroller
import com.valvozo.shopping.R
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter

@Route(name = "淘礼金红包记录界面", path = "/shopping/tlj_record")
class TljRecordListFragment : BusinessBaseListFragment(), IFragmentRouter<BaseFragment> {

    private val viewModel by viewModels<TljRecordListViewModel>()

    // Set while a pull-to-refresh or preload request runs, so no loading dialog is shown for it
    private var refreshing = false

    private val controller by lazy { TljRecordListController(viewModel) }

    /**
     * Returns this fragment only when a user is logged in; otherwise it returns the fragment for
     * the login route instead.
     */
    override suspend fun createFragment(parent: Any?): BaseFragment{
        if (Business.isUserLoggedIn()) {
            return this
        } else {
            return Business.getFragment("/ui/valvozo/login")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        registerListeners()
    }

    override fun onResume() {
        super.onResume()
        // When the view model already holds saved state, the existing list is kept; otherwise
        // autoRefresh starts the header animation and reaches onRefresh through the refresh
        // listener.
        if (!viewModel.hasSaveState) {
            refreshLayout.autoRefresh()
        }
        titleView.setImmersion(-1)
    }

    private fun initView() {
        titleView.run {
            attachView(R.layout.shopping_layout_tlj_record_title)
            setBackViewId(R.id.shopping_tlj_record_title_back)
            setBackgroundResource(R.color.backGroundColor1)
            setTitleViewId(R.id.shopping_tlj_record_title)
            title = "红包使用记录"
            applyToViewById<TextView>(R.id.shopping_tlj_record_title_rule) { view ->
                view.setOnClickListener { Business.go(it, "/shopping/tlj_appealrule") }
            }
        }
        refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
        }
        recyclerView.setController(controller)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        setBackgroundRes(R.color.backGroundColor2)
    }

    private fun registerListeners() {
        attachFragmentToastObserver(viewModel)
        replaceLoading(viewModel) {
            if (it) {
                if (!refreshing) Business.showLoading(this)
            } else {
                if (!refreshing) Business.hideLoading(this)
                // Both finish calls run on every load end, so whichever of the header or footer
                // started the request stops animating.
                refreshLayout.finishLoadMore()
                refreshLayout.finishRefresh()
            }
            // Cleared after every loading change, including the start event.
            refreshing = false
        }
        recyclerView.attachScroller(this)
        // Scrolling near the end loads the next page the same way as a load-more pull, without a
        // loading dialog.
        recyclerView.attachPreload {
            refreshing = true
            viewModel.loadMore()
        }
        refreshLayout.setOnRefreshListener { onRefresh(it) }
        refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        viewModel.recordLiveData.observeViewLifecycle {
            controller.setRecord(it)
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        refreshing = true
        viewModel.refresh()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshing = true
        viewModel.loadMore()
    }

}
