/*
 * Shows the study-center screen as a three-column grid with pull-to-refresh and load-more, backed
 * by OperationBizzStudyCenterViewModel and drawn by OperationBizzStudyCenterController. Once the
 * view exists, initView sets up the grid and attaches the controller. registerListeners then wires
 * refresh, load-more and preload to the view model and pushes its category and course lists into
 * the controller. onResume starts an automatic refresh unless the view model reports saved state.
 */
package com.valvozo.module.main.operation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.business.component.BusinessBaseListFragment
import com.valvozo.business.component.attachFragmentToastObserver
import com.valvozo.business.component.bindRefreshLoading
import com.valvozo.util.attachPreload
import com.valvozo.util.attachReturnTopButton

@Route(path = "/operation/bizz", name = "商学院界面")
class OperationBizzStudyCenterFragment : BusinessBaseListFragment() {
    private val viewModel by viewModels<OperationBizzStudyCenterViewModel>()
    private val controller = OperationBizzStudyCenterController()
    fun registerListeners() {
        /// 预加载
        recyclerView.attachPreload {
            // Preload reaches the same loadMore as the pull-up gesture.
            viewModel.loadMore()
        }
        // 刷新
        refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        // These observers are tied to the view lifecycle, so each new view registers them again
        // and gets the latest lists.
        viewModel.operationsLiveData.observeViewLifecycle {
            controller.setOperations(it)
        }
        viewModel.typeLiveData.observeViewLifecycle {
            controller.setTypes(it)
        }
    }

    fun initView() {
        setBackgroundRes(R.color.backGroundColor1)
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)
        attachFragmentToastObserver(viewModel)
        bindRefreshLoading(viewModel, refreshLayout)
        recyclerView.attachReturnTopButton(this)
        val layoutManager = GridLayoutManager(requireContext(), 3)
        recyclerView.layoutManager = layoutManager
        recyclerView.setController(controller)
        // This must equal the GridLayoutManager's 3 columns, because the controller's margin
        // choice is based on it.
        controller.spanCount = 3
        // Routes span sizes through the controller so each model's spanSizeOverride takes effect.
        layoutManager.spanSizeLookup = controller.spanSizeLookup
    }

    override fun onResume() {
        super.onResume()
        // Skips the automatic refresh when the view model already holds saved state.
        if (!viewModel.hasSaveState) {
            refreshLayout.autoRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so the grid and controller are in place before the observers start
        // delivering data.
        initView()
        registerListeners()
    }
}
