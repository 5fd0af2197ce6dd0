package com.valvozo.shopping.module.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.attachLoadingAndToast

/**
 * The rule page the incentive activity's header links to, for the activity type under "type": the
 * rule section the view model builds, on the activity's background, laid out as the activity page is.
 */
@Route(path = "/shopping/april/activity-rule", name = "激励活动规则界面")
class IncentiveActivityRuleFragment : IncentiveSectionsFragment() {

    private val viewModel by viewModels<IncentiveActivityRuleViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
