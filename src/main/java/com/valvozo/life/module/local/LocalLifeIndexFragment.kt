/*
 * Builds a local-life home screen with a gradient title bar, a banner, a horizontally scrolling
 * two-row icon grid with a scroll indicator, pull-to-refresh and a child fragment. onViewCreated
 * runs initView before registerListeners, so the grid's layout manager and adapter exist before
 * the LiveData observers push models into the shared SimpleEpoxyController. Banner and icon data
 * come from LocalLifeIndexViewModel's LiveData. onResume either sends logged-out users to another
 * route or triggers a refresh when the view model has no saved state.
 */
package com.valvozo.life.module.local

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.valvozo.business.Business
import com.valvozo.business.bean.bindBanner
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.component.attachFragmentToastObserver
import com.valvozo.business.component.bindRefreshLoadingProperty
import com.valvozo.business.epoxy.BusinessBanner
import com.valvozo.business.epoxy.HorizontalSpaceViewModel_
import com.valvozo.business.view.title.TitleView
import com.valvozo.life.R
import com.zx.common.base.awaitStorePropertyChangedMatchCondition
import com.zx.common.utils.Dimension
import com.zx.common.utils.DimensionUnit
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.launchMain
import com.zx.common.view.HIndicator

@Route(path = "/local/index", name = "本地生活主界面")
class LocalLifeIndexFragment : BusinessFragment(R.layout.life_fragment_local_life_index_new) {

    /**
     * Passed as a property reference to bindRefreshLoadingProperty, and set to true by the
     * pull-to-refresh listener before each refresh.
     */
    private var isShowRefresh = false
    private val viewModel by viewModels<LocalLifeIndexViewModel>()
    private val recyclerView by lazy { requireView().findViewById<RecyclerView>(R.id.recycler) }
    private val indicator by lazy { requireView().findViewById<HIndicator>(R.id.indicator) }
    private val businessBanner by lazy { requireView().findViewById<BusinessBanner>(R.id.businessBanner) }
    private val titleView by lazy { requireView().findViewById<TitleView>(R.id.titleView) }
    private val refreshLayout by lazy { requireView().findViewById<SmartRefreshLayout>(R.id.refresh) }
    private val controller = SimpleEpoxyController()
    /**
     * Tag used both to look up and to add the child fragment, so the two places must stay in sync.
     */
    private val tag = "_local_"

    /**
     * Spacer that takes every span of its column, so in the horizontal grid it fills the full
     * height and adds 10dp of empty width.
     */
    private fun createSpaceModel(key: String): EpoxyModel<*> {
        return HorizontalSpaceViewModel_()
            .key(key)
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .backgroundResource(R.color.transparent)
            .width(Dimension(10, DimensionUnit.DIP))
    }


    private fun initView() {
        bindRefreshLoadingProperty(
            viewModel = viewModel,
            refresh = refreshLayout,
            isRefreshShowingProperty = LocalLifeIndexFragment::isShowRefresh
        )
        attachFragmentToastObserver(viewModel)
        //指示器
        indicator.bindRecyclerView(recyclerView)
        indicator.visibility = View.GONE
        // spanCount is set before the GridLayoutManager is built and the controller's
        // spanSizeLookup is attached, so that the spanSizeOverride values on the models are
        // honoured.
        controller.spanCount = 2
        val layoutManager = GridLayoutManager(requireContext(), controller.spanCount, RecyclerView.HORIZONTAL, false)
        layoutManager.spanSizeLookup = controller.spanSizeLookup
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = controller.adapter
        //标题
        val barView = titleView.createLeftBackCenterTextView()
        barView.setLeftIcon(0)
        barView.setTitle("本地生活")
        barView.setTitleColorRes(R.color.textColor1)
        barView.setContainerBackground(
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    Color.parseColor("#3F3A39"),
                    Color.parseColor("#151515"),
                )
            )
        )
        launchMain {
            // The child is added only once hasSaveState becomes true.
            awaitStorePropertyChangedMatchCondition(viewModel) { it.hasSaveState }
            val fragment = childFragmentManager.findFragmentByTag(tag)
            // The child fragment manager may already hold the fragment, for example after
            // recreation, and adding it again would stack a duplicate.
            if (fragment != null) {
                return@launchMain
            }
            val localFragment = Business.getFragment("/valvozo/module/life/local")
            childFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.fragmentContainerView, localFragment, tag)
                .commitAllowingStateLoss()
        }
    }

    private fun registerListeners() {
        refreshLayout.setOnRefreshListener {
            isShowRefresh = true
            viewModel.refresh()
        }
        //banner
        viewModel.bannerLiveData.observeViewLifecycle {
            // A null banner leaves the previous banner on screen.
            it?.let {
                it.bindBanner(businessBanner, 70f)
                businessBanner.resetPosition()
                businessBanner.bindLifecycle(viewLifecycleOwner)
            }
        }
        //icon
        viewModel.iconLiveData.observeViewLifecycle { allIcon ->
            indicator.visibility = if (allIcon.isNullOrEmpty()) View.GONE else View.VISIBLE
            // An empty list still yields the two spacers but hides the indicator, while null
            // clears all models.
            allIcon?.let { list ->
                val models = mutableListOf<EpoxyModel<*>>()
                models.add(createSpaceModel("b0a764d3-4e45-4df8-832d-5933a42712b0"))
                // Each icon takes one of the two spans, and its width is (screen width minus 10dp
                // in px) / 4.5, truncated. For example, with a 1080px screen and 30px for 10dp
                // this gives 1050 / 4.5 = 233px, so about four and a half icons are visible. Icons
                // whose toEpoxyModel returns null are dropped.
                models.addAll(list.mapNotNull { it.toEpoxyModel(((ExtensionsUtils.getScreenWidth() - Dimension(10, DimensionUnit.DIP).valueAs(DimensionUnit.PX, Int::class.javaObjectType)) / 4.5).toInt(), false)?.spanSizeOverride { _, _, _ -> 1 } })
                models.add(createSpaceModel("a8ab7ffd-6b19-4607-b2af-91ab77c813b9"))
                controller.setModels(models)
            } ?: controller.setModels(emptyList())
        }
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so logging out elsewhere redirects here with
        // currentIndex 0.
        if (!Business.isUserLoggedIn()) {
            Business.go(this, "/valvozo/module/fragment/main") {
                it.putArg("currentIndex", 0)
            }
        } else {
            // Only auto-refreshes while the view model reports no saved state, which also holds
            // back the child fragment added in initView.
            if (!viewModel.hasSaveState) {
                refreshLayout.autoRefresh()
            }
            titleView.createLeftBackCenterTextView().setImmersion(0, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        registerListeners()
    }

}
