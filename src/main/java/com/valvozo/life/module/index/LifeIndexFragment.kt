/*
 * Builds the life module's index screen: a title bar whose header content follows the login state,
 * a pull-to-refresh wrapper, and an index page view with top, left and right lists of Epoxy
 * models. The view model supplies three LiveData streams (page config, business types, business
 * actions), and each observer rebuilds its part of the page. A pull-to-refresh, or the automatic
 * refresh from onResume while data is not yet loaded, calls loadData. All observers and listeners
 * are registered in onViewCreated, so they are in place before onResume can start the first
 * refresh.
 */
package com.valvozo.life.module.index

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.coorchice.library.SuperTextView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.valvozo.business.Business
import com.valvozo.business.Module
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.component.attachFragmentToastObserver
import com.valvozo.business.component.bindRefreshLoadingProperty
import com.valvozo.business.user.Login
import com.valvozo.business.user.Logout
import com.valvozo.business.view.bindRefreshToLifecycle
import com.valvozo.business.view.title.TitleView
import com.valvozo.life.R
import com.valvozo.life.bean.LifePageConfigInfoBean
import com.valvozo.life.epoxy.LifeBizTypeItemViewStyle
import com.valvozo.life.epoxy.LifeIndexPageBizActionItemViewModel_
import com.valvozo.life.epoxy.LifeIndexPageBizTypeItemViewModel_
import com.valvozo.life.epoxy.LifeIndexPageView
import com.zx.common.utils.getColor

@Route(name = "生活模块首页", path = "/life/index")
class LifeIndexFragment : BusinessFragment(R.layout.life_fragment_life_index) {
    /**
     * Scoped to this fragment, so the loaded state survives view recreation while the fragment
     * lives.
     */
    private val viewModel by viewModels<LifeIndexViewModel>()
    /**
     * These lazy lookups call requireView, so they must first be touched after the view exists;
     * the first found view is then cached.
     */
    private val titleView by lazy { requireView().findViewById<TitleView>(R.id.titleView) }
    private val refreshLayout by lazy { requireView().findViewById<SmartRefreshLayout>(R.id.refresh) }
    private val indexPageView by lazy { requireView().findViewById<LifeIndexPageView>(R.id.indexPageView) }
    private val backgroundLayout by lazy { requireView().findViewById<FrameLayout>(com.valvozo.business.R.id.flBackground) }
    private val imageHeader by lazy { requireView().findViewById<ImageView>(com.valvozo.business.R.id.imageHeader) }
    /**
     * Holds the config's title image so the logged-in header, which can be attached after the
     * config arrives, can still load it.
     */
    private var imageUrl: String? = null

    /**
     * Every corner is half the bounds, so a square avatar is drawn as a circle.
     */
    private val shapeAppearance by lazy {
        ShapeAppearanceModel.builder()
            .setAllCornerSizes(RelativeCornerSize(0.5f))
            .build()
    }

    /**
     * A missing config or source clears the top list; otherwise each source entry expands into its
     * models, kept in source order.
     */
    private fun applyTopModels(config: LifePageConfigInfoBean?) {
        with(indexPageView) {
            if (config?.source == null) {
                setTopModels()
            } else {
                setTopModels(config.source.asSequence().map { it.toEpoxyModels() }.flatten()
                    .toMutableList())
            }
        }
    }

    /**
     * The id comes from hashCode, so equal beans share an id; a click hands the clicked view to
     * the bean's own onClick.
     */
    private fun buildRightModels(actions: LifeBizActionBeanList) =
        mutableListOf<EpoxyModel<*>>().apply {
            actions.list.forEach {
                add(LifeIndexPageBizActionItemViewModel_()
                    .ids(it.hashCode())
                    .desc(it.desc)
                    .image(it.image)
                    .title(it.name)
                    .subtitle(it.title)
                    .clickListener { _, v, _, _ ->
                        it.onClick(v)
                    })
            }
        }

    /**
     * The click selects by adapter position, while the style below is chosen from the loop index
     * and the focused types.index.
     */
    private fun buildLeftModels(types: LifeBizSelectedTypeNameBeanList) =
        mutableListOf<EpoxyModel<*>>().apply {
            types.types.forEachIndexed { index, it ->
                add(LifeIndexPageBizTypeItemViewModel_()
                    .ids(it.hashCode())
                    .text(it.name)
                    .clickListener { _, _, _, position ->
                        viewModel.selectType(position)
                    }.also { m ->
                        when (index) {
                            // The when branches are tried in order, so focus wins over the
                            // neighbour rules, and neighbours win over the first/last rules. With
                            // 5 types and index 2, items 0–4 get HEADER, FOOTER, FOCUS, HEADER,
                            // FOOTER.
                            types.index -> m.style(LifeBizTypeItemViewStyle.FOCUS)
                            // Above the focus, the item gets FOOTER, or CORNER when it is item 0;
                            // for example, index 1 gives item 0 CORNER.
                            types.index - 1 -> m.style(if (index == 0) LifeBizTypeItemViewStyle.CORNER else LifeBizTypeItemViewStyle.FOOTER)
                            // Below the focus, the item gets HEADER, or CORNER when it is the last
                            // one; with 3 types and index 1, item 2 gets CORNER.
                            types.index + 1 -> m.style(if (index == types.types.size - 1) LifeBizTypeItemViewStyle.CORNER else LifeBizTypeItemViewStyle.HEADER)
                            0 -> m.style(LifeBizTypeItemViewStyle.HEADER)
                            types.types.size - 1 -> m.style(LifeBizTypeItemViewStyle.FOOTER)
                            else -> m.style(LifeBizTypeItemViewStyle.DEFAULT)
                        }
                    })
            }
        }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reapplied each time the fragment becomes visible again.
        titleView.setImmersion(0, true)
    }

    override fun onResume() {
        super.onResume()
        //自动刷新
        if (!viewModel.isDataLoaded) {
            // Refreshing triggers the refresh listener, and through it loadData; once isDataLoaded
            // is true, later resumes skip this.
            refreshLayout.autoRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(refreshLayout) {
            setEnableRefresh(true)
        }
        registerListeners()
    }

    private fun registerListeners() {
        refreshLayout.bindRefreshToLifecycle(viewLifecycleOwner)  // 自动绑定下拉刷新生命周期
        // Ties the refresh indicator to the view model's loading state, using the flag that
        // records a user-started refresh.
        bindRefreshLoadingProperty(
            viewModel,
            refreshLayout,
            LifeIndexFragment::isShowLoadingWithRefresh
        )

        attachFragmentToastObserver(viewModel)

        with(Business) {
            // Runs on every user state change: it swaps the header layout for the state, then
            // refills the widgets below for both states.
            observeUserState(viewLifecycleOwner) { userState ->
                when (userState) {
                    Logout -> {
                        // The logged-out header makes the whole title view a link to the login
                        // route.
                        titleView.attachView(R.layout.layout_item_life_index_header_logout).also { _ ->
                            with(titleView) {
                                applyToViewById<TextView>(R.id.tvTitle) { it.run {
                                    text = "未登录"
                                } }
                                setOnClickListener {
                                    go(it, "/ui/valvozo/login")
                                }
                            }
                        }
                    }
                    Login -> {
                        with(titleView) {
                            // The logout click listener is cleared first; otherwise tapping the
                            // logged-in title would still open login.
                            setOnClickListener(null)
                            attachView(R.layout.layout_item_life_index_header_login).also { _ ->
                                // 填充 imageTitle，tvSubTitle，tvLevel，
                                applyToViewById<TextView>(R.id.tvSubTitle) { it.run {
                                    text = "赚钱，是最体面的生活方式"
                                } }
                                applyToViewById<ImageView>(R.id.imageTitle) { it.run {
                                    // If the config has not arrived yet, nothing is loaded here;
                                    // the config observer loads the image later.
                                    imageUrl?.let {
                                        Glide.with(this).load(it).into(this)
                                    }
                                } }
                                applyToViewById<SuperTextView>(R.id.tvLevel) { it.run {
                                    val userLevel = Business.getCurrentUser().getModuleUserLevel(Module.Life.instance)
                                    // The level badge is shown only for a non-default level and is
                                    // hidden otherwise.
                                    if (!userLevel.isDefault()) {
                                        visibility = View.VISIBLE
                                        text = userLevel.name
                                        setDrawable(userLevel.icon)
                                    } else {
                                        visibility = View.GONE
                                    }
                                } }
                            }
                        }
                    }
                }
                // 填充 tvSearch，tvMsg，imageHeader
                titleView.apply {
                    // Filled after the layout swap, so it runs on whichever header is attached. A
                    // null user or a failed load shows the default header image.
                    applyToViewById<ShapeableImageView>(R.id.imageHeader) { it.run {
                        shapeAppearanceModel = shapeAppearance

                        Glide.with(this)
                            .load(userState.getUser()?.userHeader)
                            .placeholder(R.drawable.icon_default_header)
                            .error(R.drawable.icon_default_header)
                            .into(this)
                        setOnClickListener {
                            go(it, "/user/personalInfo")
                        }
                    } }
                    applyToViewById<SuperTextView>(R.id.tvMsg) { it.run {
                        // The badge shows only when hasMessage is exactly true; a null user counts
                        // as no message.
                        setShowState(userState.getUser()?.hasMessage == true)
                        setOnClickListener {
                            go(it, "/user/msg/sum")
                        }
                    } }
                    applyToViewById<TextView>(R.id.tvSearch) { it.run {
                        hint = "搜索业务关键字"
                        setOnClickListener {
                            go(it, "/life/biz_search")
                        }
                    } }
                }
            }
        }

        // 刷新控件
        refreshLayout.setOnRefreshListener {
            // 用户刷新
            isShowLoadingWithRefresh = true
            // The flag is set before loading, so the loading binding sees a user-started refresh.
            viewModel.loadData()
        }

        // config 配置数据 （top 部分）
        viewModel.configLiveData().observeViewLifecycle {
            // The config drives the top list, background, header image and title image. imageUrl
            // is stored first so a later login header can reuse it.
            applyTopModels(it)
            applyBackgroundColorString(it?.pageBackgroundColor)
            loadHeaderImage(it?.headerImageUrl)
            imageUrl = it?.titleImageUrl
            // 填充 imageTitle
            titleView.applyToViewById<ImageView>(R.id.imageTitle) { it.run {
                Glide.with(this).load(imageUrl).into(this)
            } }
        }                                           // 获取config相关的数据

        // left right 分别有不同的
        viewModel.actionsLiveData().observeViewLifecycle {
            // Action and type lists update their halves of the page on their own, with no shared
            // state.
            applyRightModels(it)
        }
        viewModel.typesLiveData().observeViewLifecycle {
            applyLeftModels(it)
        }
    }

    private fun applyBackgroundColor(@ColorInt color: Int) {
        backgroundLayout.setBackgroundColor(color)
    }

    private fun applyBackgroundColorString(color: String?) {
        // A null color leaves the current background unchanged.
        if (color == null) {
            return
        }
        // parseColor throws for an unknown format, for example "#12". runCatching turns that into
        // null, so the business fallback color is used.
        val parsedColor = kotlin.runCatching {
            Color.parseColor(color)
        }.getOrNull()
        applyBackgroundColor(parsedColor ?: getColor(com.valvozo.business.R.color.backGroundColor2))
    }

    private fun loadHeaderImage(url: String?) {
        Glide.with(this).load(url).into(imageHeader)
    }

    private fun applyLeftModels(types: LifeBizSelectedTypeNameBeanList?) {
        // Both null and an empty list clear the left list.
        if (types == null || types.types.isEmpty()) {
            indexPageView.setLeftModels()
        } else {
            indexPageView.setLeftModels(buildLeftModels(types))
        }
    }

    private fun applyRightModels(actions: LifeBizActionBeanList?) {
        if (actions == null || actions.list.isEmpty()) {
            indexPageView.setRightModels()
        } else {
            with(indexPageView) {
                // The right title changes only here; clearing the list leaves the last title in
                // place.
                setRightTitle(actions.name)
                setRightModels(buildRightModels(actions))
            }
        }
    }

    /**
     * Only ever set to true in this class, on a user pull; read by the refresh loading binding
     * through its property reference.
     */
    private var isShowLoadingWithRefresh = false
}
