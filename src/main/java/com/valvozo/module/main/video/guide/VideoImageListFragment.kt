/*
 * Shows the video guide list as a pull-to-refresh layout around an Epoxy recycler driven by
 * VideoImageListController. A pull or autoRefresh calls onRefresh, which starts the view model's
 * fetch. The result comes back through videoListLiveData, goes to the controller, and ends the
 * refresh animation. initView and bindViewModel run in onViewCreated, before the lifecycle hooks
 * that may start an automatic refresh when no list is held.
 */
package com.valvozo.module.main.video.guide

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyRecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.valvozo.R
import com.valvozo.business.component.attachLoadingAndToast
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.business.view.bindRefreshToLifecycle
import com.valvozo.dto.VideoImageItemDto
import com.valvozo.module.base.ValvozoBaseFragment

/**
 * @Package com.valvozo.module.main.video.guide
 */

@Route(
    path = "/valvozo/module/main/video/thumbList",
    name = "视频教程列表页面"
)
class VideoImageListFragment : ValvozoBaseFragment(R.layout.valvozo_layout_single_epoxy_recycler) {
    /**
     * requireView makes these lazy lookups valid only once the view exists; the first access
     * happens in initView.
     */
    private val recyclerView: EpoxyRecyclerView by lazy {
        requireView().findViewById(R.id.recycler);
    };

    private val refreshLayout: SmartRefreshLayout by lazy {
        requireView().findViewById(R.id.refresh)
    };

    private val viewModel by viewModels<VideoImageListViewModel>();

    private val controller by lazy { VideoImageListController() }

    /**
     * Turns off the view model's loading indicator so only the refresh header shows.
     * onVideosChanged turns it back on.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.setLoadingEnabled(false)
        viewModel.refresh();
    }

    private fun onVideosChanged(videos: List<VideoImageItemDto>) {
        controller.setVideos(videos)
        viewModel.setLoadingEnabled(true)
        // Runs for every emission, including the empty list posted on failure, so the header never
        // keeps spinning after a load ends.
        refreshLayout.finishRefresh();
    }

    private fun bindViewModel() {
        this.attachLoadingAndToast(viewModel);
        viewModel.videoListLiveData.observe(viewLifecycleOwner) {
            // A null value is treated as an empty list.
            onVideosChanged(it.orEmpty());
        }
    }

    private fun initView() {
        refreshLayout.bindRefreshToLifecycle(viewLifecycleOwner);
        recyclerView.setController(controller);
        // Only pull-down refresh is enabled, because the whole list comes from one request.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Refreshes on first creation, or on restore when no list is held. A restored state that
        // still has data keeps that list.
        if ((savedInstanceState == null) || (viewModel.videoListLiveData.value.isNullOrEmpty())) {
            refreshLayout.autoRefresh();
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        applyFragmentImmersion(this)
        // Fetches again whenever the page becomes visible with no data, for example after an
        // earlier load came back empty.
        if ((viewModel.videoListLiveData.value.isNullOrEmpty())) {
            refreshLayout.autoRefresh();
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView();
        bindViewModel();
    }
}
