/*
 * Shows the shopping index list through an Epoxy controller built from two activity-scoped view
 * models, with each section fed by its own LiveData observer. onViewCreated runs initView before
 * registerListener, so the grid and controller exist before any data arrives. Pull-to-refresh
 * calls refresh, while load-more and the preload hook call loadGoods. A shared refreshing flag
 * keeps these loads from showing the full-page loading indicator. Resume and pause switch the
 * custom color on and off.
 */
package com.valvozo.shopping.module.index

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessBaseListFragment
import com.valvozo.business.component.replaceLoading
import com.valvozo.business.util.attachPreload
import com.valvozo.business.util.attachScroller
import com.valvozo.shopping.R
import com.valvozo.shopping.module.home.HomeColorViewModel

@Route(path = "/shopping/index", name = "猜你喜欢对应的页面，一般不做外部调用")
class ShoppingIndexFragment : BusinessBaseListFragment() {

    /**
     * Scoped to the activity, so the loaded data outlives this fragment's view. onResume reads
     * hasSaveState to decide whether to skip the automatic refresh.
     */
    private val shoppingViewModel by activityViewModels<ShoppingIndexViewModel>()
    private val homeColorViewModel by activityViewModels<HomeColorViewModel>()

    private val controller by lazy { ShoppingIndexController(shoppingViewModel, homeColorViewModel, this) }

    /**
     * A field that outlives each view, so onDestroyView detaches it and initView attaches it again
     * to the new RecyclerView.
     */
    private val visibilityTracker = EpoxyVisibilityTracker()

    /**
     * True while a load was started by pull, load-more or preload. The loading observer then skips
     * the full-page indicator, and it clears the flag on every loading callback.
     */
    private var refreshing = false

    fun initView() {
        recyclerView.isFocusableInTouchMode = true
        recyclerView.isFocusable = true
        visibilityTracker.attach(recyclerView)

        setBackgroundRes(R.color.backGroundColor2)

        // 启用控制器
        recyclerView.setController(controller)

        recyclerView.attachScroller(this)

        // 支持上下拉刷新
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setEnableRefresh(true)

        // 初始化网格
        val layoutManager = GridLayoutManager(requireContext(), 1_000_000)
        recyclerView.layoutManager = layoutManager
        controller.spanCount = 1_000_000
        layoutManager.spanSizeLookup = controller.spanSizeLookup
    }

    fun registerListener() {
        recyclerView.attachPreload {
            refreshing = true
            shoppingViewModel.loadGoods()
        }
        refreshLayout.setOnRefreshListener { onRefresh(it) }
        refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        // When loading ends, both the refresh and the load-more animations are finished, whichever
        // one was running.
        replaceLoading(shoppingViewModel) {
            if (it) {
                if (!refreshing) Business.showLoading(this)
            } else {
                if (!refreshing) Business.hideLoading(this)
                refreshLayout.finishLoadMore()
                refreshLayout.finishRefresh()
            }
            refreshing = false
        }
        shoppingViewModel.bannerLiveData.observeViewLifecycle {
            controller.setBanner(it)
        }
        shoppingViewModel.iconLiveData.observeViewLifecycle {
            controller.setIcon(it)
        }
        shoppingViewModel.topIconsLiveData.observeViewLifecycle {
            controller.setTopIcon(it)
        }
        shoppingViewModel.platformLiveData.observeViewLifecycle {
            controller.setPlatform(it)
        }
        shoppingViewModel.taoBaoTypeLiveData.observeViewLifecycle {
            controller.setTaoBaoType(it)
        }
        shoppingViewModel.goodsLiveData.observeViewLifecycle {
            controller.setGoods(it)
        }
        shoppingViewModel.activitiesLiveData.observeViewLifecycle {
            controller.setImageOptions(it)
        }
        shoppingViewModel.typeIconTabsLiveData.observeViewLifecycle {
            controller.setTabs(it)
        }
        shoppingViewModel.otherIconsLiveData.observeViewLifecycle {
            controller.setTypeIcons(it)
        }
    }

    // 下拉刷新
    private fun onRefresh(refreshLayout: RefreshLayout) {
        refreshing = true
        shoppingViewModel.refresh()
    }

    // 上拉刷新
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshing = true
        shoppingViewModel.loadGoods()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached before the view goes away, so the tracker holds no reference to the old
        // RecyclerView.
        visibilityTracker.detach(recyclerView)
        recyclerView.clear()
    }

    override fun onPause() {
        super.onPause()
        homeColorViewModel.setUseCustomColor(false)
    }

    override fun onResume() {
        super.onResume()
        if (!shoppingViewModel.hasSaveState) {
            // autoRefresh triggers the refresh listener, which runs onRefresh and sets refreshing
            // before the load begins.
            refreshLayout.autoRefresh()
        }
        homeColorViewModel.setUseCustomColor(true)
        visibilityTracker.requestVisibilityCheck()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        registerListener()
    }
}
