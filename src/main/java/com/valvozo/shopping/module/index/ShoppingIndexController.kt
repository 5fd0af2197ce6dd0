/*
 * Builds the shopping home page as an Epoxy model list, in order: the first banner, a tab row,
 * paged icons, a type icon grid, image options, a platform selector, a Taobao type selector and
 * the goods. Each setter stores its data and calls requestModelBuild, and buildModels turns the
 * stored data into models. The banner's visibility and page callbacks mix gradient colors and push
 * them into the shared HomeColorViewModel, so the page color follows the banner. Tab, platform and
 * type clicks are sent back to ShoppingIndexViewModel; platform and type changes call reloadGoods
 * only when the value really changes.
 */
package com.valvozo.shopping.module.index

import android.content.res.ColorStateList
import android.view.View
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.VisibilityState
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.google.android.material.tabs.TabLayout
import com.valvozo.business.Platform
import com.valvozo.business.bean.GradientColorBean
import com.valvozo.business.bean.IconBean
import com.valvozo.business.bean.ImageViewOptionBean
import com.valvozo.business.bean.OldBannerBean
import com.valvozo.business.bean.PaddingDp
import com.valvozo.business.bean.firstBannerModel
import com.valvozo.business.epoxy.BusinessBanner
import com.valvozo.business.isSpecialPlatform
import com.valvozo.shopping.R
import com.valvozo.shopping.bean.GoodsBean
import com.valvozo.shopping.bean.Tabs
import com.valvozo.shopping.epoxy.HorizontalGridRecyclerViewModel_
import com.valvozo.shopping.epoxy.PlatformTabViewModel_
import com.valvozo.shopping.epoxy.ShoppingIndexTaoBaoTypeViewModel_
import com.valvozo.shopping.epoxy.TabLayoutItemViewModel_
import com.valvozo.shopping.epoxy.TabTypeClickListener
import com.valvozo.shopping.epoxy.VerticalGridRecyclerViewModel_
import com.valvozo.shopping.epoxy.ViewPagerItemViewModel_
import com.valvozo.shopping.module.home.HomeColorViewModel
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.getColor
import com.zx.common.utils.createWeakReference

class ShoppingIndexController(
    viewModel: ShoppingIndexViewModel,
    private val colorViewModel: HomeColorViewModel,
    fragment: ShoppingIndexFragment,
) :
    EpoxyController() {

    /**
     * Every use goes through get() with safe calls, so once this yields null, tab, platform and
     * type clicks do nothing.
     */
    private val viewModelRef = viewModel.createWeakReference()
    /**
     * Used only to give the first banner the fragment's view lifecycle owner.
     */
    private val fragmentRef = fragment.createWeakReference()
    /**
     * These lists are swapped for new ones by the setters and never changed in place; buildModels
     * reads whatever each field holds when it runs.
     */
    private var banners = arrayListOf<OldBannerBean>()
    private var icons = arrayListOf<IconBean>()
    private var typeIcons = arrayListOf<IconBean>()
    private var options = arrayListOf<ImageViewOptionBean>()
    private var goods = arrayListOf<GoodsBean>()
    private var platform: Platform? = null
    private var topIcons = arrayListOf<IconBean>()
    private var tabs: Tabs? = null
    private val evaluator = ArgbEvaluatorCompat.getInstance()
    /**
     * The current Taobao type; while it is null, the Taobao type selector is left out.
     */
    private var tabBaoType: HomeTaobaoType? = null
    /**
     * Mixes each end of the gradient on its own by ARGB. Fraction 0 gives start, 1 gives end, and
     * 0.5 gives the halfway color for both ends.
     */
    private fun evaluate(
        start: GradientColorBean,
        end: GradientColorBean,
        fraction: Float,
    ): GradientColorBean {
        val startColor =
            evaluator.evaluate(fraction, start.startColor, end.startColor)
        val endColor = evaluator.evaluate(fraction, start.endColor, end.endColor)
        return GradientColorBean(startColor, endColor)
    }

    /**
     * The position wraps by modulo, so reading position + 1 on the last banner returns the first
     * one: with 3 banners, 2 + 1 = 3 maps to index 0. The list must not be empty, since a size of
     * 0 makes the modulo throw.
     */
    private fun getColorInternal(
        position: Int,
        banners: List<OldBannerBean>,
    ): GradientColorBean {
        return banners[position % banners.size].gradientColor()
    }

    /**
     * Turns the platform into the selector index: PDD is 1, JD is 2, and any other value,
     * including TB and null, is 0.
     */
    private fun getPlatformIndex() = when (platform) {
        Platform.PDD -> 1
        Platform.JD -> 2
        else -> 0
    }

    /**
     * The reverse of getPlatformIndex: any index other than 1 or 2 becomes TB. LiveData is written
     * and goods reloaded only when the platform differs, so clicking the selected platform again
     * does nothing.
     */
    private fun setPlatFormIndex(index: Int) {
        val p = when (index) {
            1 -> Platform.PDD
            2 -> Platform.JD
            else -> Platform.TB
        }
        if (p != viewModelRef.get()?.platformLiveData?.value) {
            viewModelRef.get()?.platformLiveData?.value = p
            viewModelRef.get()?.reloadGoods()
        }
    }

    override fun buildModels() {
        // The listeners below keep this copy, so colors stay tied to the banners that were present
        // when this build ran.
        val bannerSnapshot = banners.toList()
        val firstBannerModel = bannerSnapshot.firstBannerModel()
        if (firstBannerModel != null) {
            firstBannerModel.setLifecycleOwner(fragmentRef.get()?.viewLifecycleOwner)
            firstBannerModel.setOnVisibilityStateChangedListener { _, banner, visibilityState ->
                when (visibilityState) {
                    // On becoming visible, the color of the banner's current page turns color mode
                    // on, and the banner is tinted with the end color of the resolved gradient.
                    VisibilityState.VISIBLE -> {
                        banner as BusinessBanner
                        val color = getColorInternal(banner.currentPosition, bannerSnapshot)
                        colorViewModel.setColorEnabled(true)
                        colorViewModel.setCurrentColor(color)
                        banner.backgroundTintList =
                            ColorStateList.valueOf(colorViewModel.resolveColor().endColor)
                    }
                    // On leaving the screen, color mode is turned off and postColor is called so
                    // the page can drop the banner's color.
                    VisibilityState.INVISIBLE -> {
                        colorViewModel.setColorEnabled(false)
                        colorViewModel.postColor()
                    }
                    else -> {
                    }
                }
            }
            firstBannerModel.setChangeListener("homeTop")
            firstBannerModel.setOnBannerChangeListener(object :
                BusinessBanner.BusinessBannerPageChangeListener() {
                override fun onScrollStateChanged(banner: BusinessBanner, state: Int) {
                    super.onScrollStateChanged(banner, state)
                }

                // Blends the current page's color toward the next page's by the scroll offset;
                // position 0 with offset 0.25 gives a color a quarter of the way from banner 0 to
                // banner 1.
                override fun onPageScrolled(
                    banner: BusinessBanner,
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                    val c1 = getColorInternal(position, bannerSnapshot)
                    val c2 = getColorInternal(position + 1, bannerSnapshot)
                    val colorBean = evaluate(c1, c2, positionOffset)
                    colorViewModel.setCurrentColor(colorBean)
                    banner.backgroundTintList =
                        ColorStateList.valueOf(colorViewModel.resolveColor().endColor)
                }

                // Once a page settles, its own color is applied, with no blending.
                override fun onPageSelected(banner: BusinessBanner, position: Int) {
                    val colorBean = getColorInternal(position, bannerSnapshot)
                    colorViewModel.setCurrentColor(colorBean)
                    banner.backgroundTintList =
                        ColorStateList.valueOf(colorViewModel.resolveColor().endColor)
                }
            })
            firstBannerModel.addTo(this)
        }
        // The tab row is added only when tabs are set. The selected tab's position goes to
        // setIconType, and the model id comes from the Tabs hashCode.
        tabs?.also { tab ->
            val tabModel = TabLayoutItemViewModel_()
            tabModel.setTabs(tab)
            tabModel.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab ?: return
                    viewModelRef.get()?.setIconType(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            })
            tabModel.id(tab.hashCode())
            add(tabModel)
        }
        val icon = arrayListOf<EpoxyModel<*>>()
        // The icon section needs at least 10 icons; with fewer, neither the top carousel nor the
        // icon pages are shown.
        if (icons.size >= 10) {
            // The top carousel fits every top icon on screen at once: each item is the screen
            // width divided by the count, and numViewsToShowOnScreen equals the count.
            val toList = topIcons.toList()
            if (toList.isNotEmpty()) {
                CarouselModel_()
                    .id("topIcon")
                    .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    .initialPrefetchItemCount(0)
                    .numViewsToShowOnScreen(toList.size.toFloat())
                    .models(toList.map {
                        it.toEpoxyModel(ExtensionsUtils.getScreenWidth() / toList.size)
                    })
                    .addTo(this)
            }
            // Pages of 10 icons each, shown as a horizontal grid with 5 icons per line
            icon.addAll(icons.toList().asSequence().chunked(10).map { list: List<IconBean> ->
                HorizontalGridRecyclerViewModel_()
                    .key("icon")
                    .spanSizeOverride { _, _, _ -> 1 }
                    .backgroundColor(getColor(R.color.backGroundColor2))
                    .spanCount(5)
                    .models(list.map {
                        // Each icon is a fifth of the screen width, to match the spanCount of 5.
                        it.toEpoxyModel(ExtensionsUtils.getScreenWidth() / 5)
                    })
                    .orientation(1)
            })
            // The pager's id is the deep hash of its page models, so changed icons give a new id.
            // Example: 23 icons make pages of 10, 10 and 3.
            ViewPagerItemViewModel_()
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                .indicatorVisible(true)
                .paddingDp(PaddingDp(0, 4, 0, 4))
                .id(icon.toTypedArray().contentDeepHashCode())
                .backgroundResource(R.color.backGroundColor2)
                .models(icon)
                .addIf({ icon.isNotEmpty() }, this)
        }

        // Type icons are shown in a five-column grid. Its id comes from the content hash of the
        // icon array.
        if (typeIcons.size > 0) {
            val verticalGridRecyclerViewModel = VerticalGridRecyclerViewModel_()
            verticalGridRecyclerViewModel.setIds(typeIcons.toTypedArray().contentHashCode())
            verticalGridRecyclerViewModel.setBackgroundColor(getColor(R.color.backGroundColor2))
            verticalGridRecyclerViewModel.setSpanCount(5)
            val element = typeIcons.map { icon ->
                icon.toEpoxyModel(ExtensionsUtils.getScreenWidth() / 5)
            }
            verticalGridRecyclerViewModel.setModels(element)
            verticalGridRecyclerViewModel.addTo(this)
        }
        // A single option bean can expand into several models; they are added in their given
        // order.
        options.toList().forEach { bean ->
            bean.toEpoxyModels().forEach { model ->
                add(model)
            }
        }

        // Both the platform selector and the Taobao type selector appear only when there is at
        // least one banner or icon.
        val showPlatform = banners.isNotEmpty() || icons.isNotEmpty()
        // Shown only when a platform is set; its highlighted index comes from getPlatformIndex.
        PlatformTabViewModel_()
            .id("platformTab")
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .select(getPlatformIndex())
            .onClickListener { _, index ->
                setPlatFormIndex(index)
            }
            .addIf({ platform != null && showPlatform }, this)
        // Needs a platform that isSpecialPlatform accepts (null is checked as NONE), a non-null
        // type, and showPlatform.
        ShoppingIndexTaoBaoTypeViewModel_()
            .id("taoBaoType")
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .tabClickListener(object : TabTypeClickListener {
                override fun onTabTypeClick(view: View, type: HomeTaobaoType) {
                    // Same guard as for the platform: reselecting the current type neither writes
                    // LiveData nor reloads goods.
                    if (type != viewModelRef.get()?.taoBaoTypeLiveData?.value) {
                        viewModelRef.get()?.taoBaoTypeLiveData?.value = type
                        viewModelRef.get()?.reloadGoods()
                    }
                }
            })
            .currentTaoBaoType(tabBaoType)
            .addIf({ isSpecialPlatform(platform ?: Platform.NONE) && tabBaoType != null && showPlatform }, this)

        // Goods always come last, one model per bean.
        goods.toList().forEach { info ->
            info.toGoodItemModel().addTo(this)
        }
    }

    /**
     * A null list becomes empty. Items are copied into a new list, so later changes to the
     * caller's list are not seen. Every call triggers a rebuild.
     */
    fun setBanner(banners: List<OldBannerBean>?) {
        this.banners = arrayListOf<OldBannerBean>().apply {
            if (banners != null) {
                addAll(banners)
            }
        }
        requestModelBuild()
    }

    fun setGoods(goods: List<GoodsBean>?) {
        this.goods = arrayListOf<GoodsBean>().apply {
            if (goods != null) {
                addAll(goods)
            }
        }
        requestModelBuild()
    }

    fun setIcon(icons: List<IconBean>?) {
        this.icons = arrayListOf<IconBean>().apply {
            if (icons != null) {
                addAll(icons)
            }
        }
        requestModelBuild()
    }

    fun setImageOptions(options: List<ImageViewOptionBean>?) {
        this.options = arrayListOf<ImageViewOptionBean>().apply {
            if (options != null) {
                addAll(options)
            }
        }
        requestModelBuild()
    }

    /**
     * A rebuild is requested only when the platform actually changes.
     */
    fun setPlatform(platform: Platform?) {
        if (this.platform != platform) {
            this.platform = platform
            requestModelBuild()
        }
    }

    fun setTopIcon(icons: List<IconBean>?) {
        this.topIcons = arrayListOf<IconBean>().apply {
            if (icons != null) {
                addAll(icons)
            }
        }
        requestModelBuild()
    }

    /**
     * Unlike the list setters, this keeps the given object as is and rebuilds on every call, even
     * for the same value.
     */
    fun setTabs(tabs: Tabs?) {
        this.tabs = tabs
        requestModelBuild()
    }

    fun setTypeIcons(icons: List<IconBean>?) {
        this.typeIcons = arrayListOf<IconBean>().apply {
            if (icons != null) {
                addAll(icons)
            }
        }
        requestModelBuild()
    }

    /**
     * A rebuild is requested only when the type changes; null hides the Taobao type selector.
     */
    fun setTaoBaoType(type: HomeTaobaoType?) {
        if (tabBaoType != type) {
            tabBaoType = type
            requestModelBuild()
        }
    }
}
