package com.valvozo.shopping.module.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessBaseListFragment
import com.valvozo.business.component.attachLoadingAndToast

/**
 * The rule page the incentive activity's header links to, for the activity type under "type": the
 * rule section the view model builds, on the activity's background, laid out like the activity page.
 */
@Route(path = "/shopping/april/activity-rule", name = "激励活动规则界面")
class IncentiveActivityRuleFragment : BusinessBaseListFragment() {

    private val viewModel by viewModels<IncentiveActivityRuleViewModel>()

    private val controller by lazy { IncentiveActivityController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        controller.spanCount = 100
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 100).apply {
            spanSizeLookup = controller.spanSizeLookup
        }
        recyclerView.setController(controller)
        attachLoadingAndToast(viewModel)
        viewModel.ruleLiveData.observeViewLifecycle {
            it ?: return@observeViewLifecycle
            setBackgroundColor(it.backgroundColor)
            controller.setTransfers(listOf(it.rule))
        }
        if (viewModel.ruleLiveData.value == null) {
            viewModel.loadRule(arguments?.get("type")?.toString() ?: "")
        }
    }
}
