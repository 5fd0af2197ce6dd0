/*
 * Shows a brand listing page with a list that supports pull to refresh and loading more. The title
 * is a single image, the list is driven by BrandController, and BrandViewModel supplies the goods
 * and banners. The refresh gesture, the load-more gesture and the preload hook all call the view
 * model, and its LiveData pushes results back into the controller. onResume starts a refresh while
 * no goods are loaded.
 */
package com.valvozo.module.main.home.content.favourite.icon.brand

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ImageSpan
import android.view.View
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyRecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.valvozo.R
import com.valvozo.business.component.attachFragmentToastObserver
import com.valvozo.business.component.bindRefreshLoading
import com.valvozo.business.util.ImmersionKt.resetFragmentImmersion
import com.valvozo.business.view.bindRefreshToLifecycle
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.util.attachReturnTopButton
import com.valvozo.util.attachPreload
import com.valvozo.business.view.title.LeftBackCenterTextTitleView

@Route(name = "品牌专场页面", path = "/valvozo/module/fragment/main/home/content/favourite/icon/brand")
class BrandFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_simple_red_title_list) {

    private val viewModel: BrandViewModel by viewModels()

    /**
     * requireView throws if the view does not exist yet, so these lazy views may only be touched
     * from onViewCreated onward.
     */
    private val titleView: LeftBackCenterTextTitleView by lazy { requireView().findViewById(R.id.titleView) }
    private val refreshLayout: SmartRefreshLayout by lazy { requireView().findViewById(R.id.refresh) }
    private val recycler: EpoxyRecyclerView by lazy { requireView().findViewById(R.id.recycler) }
    private val controller: BrandController by lazy { BrandController() }

    private fun initView() {
        titleView.setTitle(
            SpannableStringBuilder()
                .apply {
                    // length is read before the space is appended, so on this empty builder the
                    // span runs from 0 to 1 and covers exactly that space. The image is drawn in
                    // its place.
                    val length = this.length
                    val span = ImageSpan(
                        requireContext(),
                        R.drawable.valvozo_prefecture_special_brand
                    )
                    this.append(" ")
                    this.setSpan(span, length, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                .let(::SpannedString)
        )
        recycler.setController(controller)
        recycler.attachReturnTopButton(this)
        refreshLayout.bindRefreshToLifecycle(viewLifecycleOwner)
    }

    private fun registerListeners() {
        attachFragmentToastObserver(viewModel)
        bindRefreshLoading(viewModel, refreshLayout)
        recycler.attachPreload { viewModel.loadMore() }
        refreshLayout.setOnRefreshListener { viewModel.refresh() }
        refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        // A null list becomes an empty one, so the controller clears its items instead of keeping
        // stale ones.
        viewModel.goodsLiveData.observe(viewLifecycleOwner) { controller.setGoods(it.orEmpty()) }
        viewModel.bannerLiveData.observe(viewLifecycleOwner) { controller.setBanner(it.orEmpty()) }
    }

    override fun initImmersion() {
        super.initImmersion()
        resetFragmentImmersion(this)
    }

    override fun onResume() {
        super.onResume()
        // A refresh starts only when there are no goods, so goods already loaded survive a resume.
        // An empty result triggers another refresh on every resume.
        if (viewModel.goodsLiveData.value.isNullOrEmpty())
            refreshLayout.autoRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are configured before listeners are registered, so the refresh layout and recycler
        // are ready when the first callbacks arrive.
        initView()
        registerListeners()
    }
}
