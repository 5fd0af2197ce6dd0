/*
 * A debug screen that shows the view model's list of TestAction entries as items in a two-column
 * grid. The view model is refreshed on every resume and on every user-state change, and each new
 * action list replaces all grid models. A coroutine started with the view watches testProperty and
 * logs once each time it becomes true.
 */
package com.fenvevan.yangpijuan.android.module.test

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessBaseListFragment
import com.valvozo.business.component.attachLoadingAndToast
import com.fenvevan.yangpijuan.android.R
import com.zx.common.base.awaitStorePropertyEquals
import com.zx.common.router.FragmentLaunchMode
import com.zx.common.utils.launchMain
import com.zx.common.utils.logd
import com.zx.common.utils.setPaddingDimensions
import com.zx.common.utils.toDimension

/**
 * [TestFragment] for testing.
 */
@Route(path = "/ypj/module/fragment/test")
class TestFragment : BusinessBaseListFragment(), FragmentLaunchMode {

    /**
     * viewModels scopes the TestViewModel to this fragment, so one instance is shared by every
     * observer below and survives configuration changes.
     */
    private val viewModel by viewModels<TestViewModel>()

    /**
     * Must run after the view exists because it uses the view lifecycle owner; onViewCreated calls
     * it after initView.
     */
    private fun registerListeners() {
        attachLoadingAndToast(viewModel)
        viewModel.actionsLiveData.observeViewLifecycle {
            updateModels(it)
        }
        Business.observeUserState(viewLifecycleOwner) {
            viewModel.refresh()
        }
    }

    /**
     * A null list is turned into an empty list, so the grid is cleared rather than left showing
     * stale items.
     */
    private fun updateModels(actions: List<TestAction>?) {
        recyclerView.setModels(actions?.map {
            it.toEpoxyModel()
        } ?: emptyList())
    }

    fun initView() {
        titleView.title = "测试"
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // The same value 10 sets both the spacing between items and, through toDimension, all four
        // paddings of the list.
        val margin = 10
        recyclerView.setItemSpacingDp(margin)
        recyclerView.setPaddingDimensions(
            margin.toDimension(recyclerView),
            margin.toDimension(recyclerView),
            margin.toDimension(recyclerView),
            margin.toDimension(recyclerView)
        )
        setHeaderBackgroundRes(R.color.backGroundColor1)
        setBackgroundRes(R.color.md_deep_purple_900)
    }

    override val launchMode: FragmentLaunchMode.Mode
        get() = FragmentLaunchMode.Mode.SINGLE_TASK

    /**
     * Refreshing here reloads the list each time the screen comes back to the foreground, not only
     * when the user state changes.
     */
    override fun onResume() {
        super.onResume()
        titleView.setTitleTextColor(Color.WHITE)
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        registerListeners()
        // Setting the property back to false before waiting again means the next wait only ends on
        // a fresh change to true.
        launchMain {
            awaitStorePropertyEquals(viewModel, TestViewModel::testProperty, true)
            // 每次 testProperty 变为 true 时提示一次, 并重置为 false
            while (true) {
                logd("enter this line ")
                viewModel.testProperty = false
                awaitStorePropertyEquals(viewModel, TestViewModel::testProperty, true)
            }
        }
    }



}
