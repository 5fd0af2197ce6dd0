package com.valvozo.shopping.module.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessBaseListFragment
import com.valvozo.business.component.attachLoadingAndToast

/**
 * The incentive activity page of the activity type under "type": its sections (header,
 * countdown, orders, ranking, result, images, goods) are the view model's transfers, laid out
 * on a grid of 100 spans that the sections divide (goods 47, gaps 2).
 */
@Route(path = "/shopping/april/activity", name = "激励活动界面")
class IncentiveActivityFragment : IncentiveSectionsFragment() {

    private val viewModel by viewModels<IncentiveActivityViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachLoadingAndToast(viewModel)
        viewModel.pageInfoLiveData.observeViewLifecycle {
            it ?: return@observeViewLifecycle
            titleView.title = it.title
            setBackgroundColor(it.backgroundColorInt)
            controller.setTransfers(it.transfers)
        }
        if (viewModel.pageInfoLiveData.value == null) {
            viewModel.switchPageType(arguments?.get("type")?.toString() ?: "")
        }
    }
}

/** A page of incentive activity sections, laid out on a grid of 100 spans that they divide, with neither refresh nor load-more. */
abstract class IncentiveSectionsFragment : BusinessBaseListFragment() {

    protected val controller by lazy { IncentiveActivityController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        controller.spanCount = 100
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 100).apply {
            spanSizeLookup = controller.spanSizeLookup
        }
        recyclerView.setController(controller)
    }
}
