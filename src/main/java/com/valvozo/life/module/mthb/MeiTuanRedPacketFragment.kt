/*
 * Shows the Meituan red packet list at route /life/mthb. The view model's bean list, rule title
 * and rule description feed the matching controller setters, and pull-to-refresh calls
 * viewModel.refresh. onViewCreated runs initView before registerListeners, so the controller is
 * attached to recyclerView before any data reaches it. onResume starts an auto refresh unless the
 * view model reports saved state, and createFragment sends logged-out users to the login page.
 */
package com.valvozo.life.module.mthb

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessBaseListFragment
import com.valvozo.business.component.attachFragmentToastObserver
import com.valvozo.business.component.bindRefreshLoading
import com.valvozo.life.R
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.getColor

@Route(
    path = "/life/mthb",
    name = "美团红包类型列表"
)
class MeiTuanRedPacketFragment : BusinessBaseListFragment(), IFragmentRouter<BaseFragment> {

    val viewModel by viewModels<MetuanRedPacketViewModel>()
    val controller: MeiTuanRedPacketController = MeiTuanRedPacketController()

    fun registerListeners() {
        attachFragmentToastObserver(viewModel)
        bindRefreshLoading(viewModel, refreshLayout)
        refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        // Each emission replaces the whole list in the controller and triggers a rebuild.
        viewModel.beans.observeViewLifecycle {
            controller.setList(it)
        }
        viewModel.ruleTitleLiveData.observeViewLifecycle {
            controller.setRuleTitle(it)
        }
        viewModel.ruleDescLiveData.observeViewLifecycle {
            controller.setRuleDesc(it)
        }
    }

    fun initView() {
        titleView.createLeftBackCenterTextView().setTitle("美团红包")
        setHeaderBackgroundRes(R.color.backGroundColor1)
        setBackgroundRes(R.color.backGroundColor2)
        recyclerView.setController(controller)
        // The controller's isStickyHeader only takes effect with this sticky header layout
        // manager.
        recyclerView.setLayoutManager(StickyHeaderLinearLayoutManager(requireContext()))
        refreshLayout.setEnableRefresh(true)
        // Only pull-to-refresh is enabled, so the list is never paged.
        refreshLayout.setEnableLoadMore(false)
    }

    override fun onResume() {
        super.onResume()
        titleView.setImmersion(getColor(R.color.backGroundColor1))
        // Without saved state, this refreshes on every resume, including each return to the page
        // and not just the first display.
        if (viewModel.hasSaveState.not()) {
            refreshLayout.autoRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        registerListeners()
    }

    /**
     * Returns this page when Business.isUserLoggedIn() is true. Otherwise it returns the login page,
     * passing this route as pendingIntent.
     */
    override suspend fun createFragment(parent: Any?): BaseFragment = when {
        Business.isUserLoggedIn() -> this
        else -> Business.getFragment("/ui/valvozo/login") {
            it.putArg("pendingIntent", Uri.parse("/life/mthb"))
        }
    }
}
