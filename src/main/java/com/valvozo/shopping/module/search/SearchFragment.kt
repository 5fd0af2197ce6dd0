/*
 * Runs the product search screen: a search box, one tab and ViewPager2 page per platform, and a
 * sort bar with overall, sales and price controls. onViewCreated calls initView, then initEvents,
 * then initImmersion. Each user action writes keyword, sort tab, coupon or price filter, platform
 * and category id into SearchViewModel, and records search words in the activity-scoped
 * SearchHistoryViewModel. The overall-sort dropdown and the hot-word suggestion list are overlay
 * layers. The dropdown, the sort bar and the click handlers share one mutable conditions list.
 */
package com.valvozo.shopping.module.search

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.EpoxyController
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.valvozo.business.Platform
import com.valvozo.business.platformFromName
import com.valvozo.business.bean.FragmentOptionBean
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.view.title.TitleView
import com.valvozo.business.view.viewpager.FragmentAdapter
import com.valvozo.business.view.viewpager.attachTabStyler
import com.valvozo.business.view.viewpager.fragmentAdapterLazy
import com.valvozo.business.view.viewpager.setupWithViewPager
import com.valvozo.shopping.R
import com.valvozo.shopping.bean.SelectedBean
import com.valvozo.shopping.epoxy.TextWithSelectableViewModel_
import com.valvozo.shopping.module.business.HotWordsLayerViewModel
import com.zx.common.layer.LayerHandle
import com.zx.common.layer.forFragment
import com.zx.common.layer.view.Visible
import com.zx.common.router.FragmentLaunchMode
import com.zx.common.utils.getColor
import com.zx.common.utils.toNoNullHolder

@Route(path = "/shopping/search", name = "商品搜索界面")
class SearchFragment : BusinessFragment(R.layout.shopping_fragment_search) {

    /**
     * Each view field is resolved once, on first access, through requireView(), which throws if
     * the fragment has no view yet; the found view is then cached for the life of this fragment
     * instance.
     */
    private val titleView: TitleView by lazy {
        requireView().findViewById<TitleView>(R.id.titleView)
    }
    private val tabLayout: TabLayout by lazy {
        requireView().findViewById<TabLayout>(R.id.tab)
    }

    private val layoutCondition: ViewGroup by lazy {
        requireView().findViewById<ViewGroup>(R.id.layoutCondition)
    }
    private val layoutSalesNumber: ViewGroup by lazy {
        requireView().findViewById<ViewGroup>(R.id.layoutSalesNumber)
    }
    private val layoutPrice: ViewGroup by lazy {
        requireView().findViewById<ViewGroup>(R.id.layoutPrice)
    }
    private val tvCondition: TextView by lazy {
        requireView().findViewById<TextView>(R.id.tvCondition)
    }
    private val tvSalesNumber: TextView by lazy {
        requireView().findViewById<TextView>(R.id.tvSalesNumber)
    }
    private val tvPrice: TextView by lazy {
        requireView().findViewById<TextView>(R.id.tvPrice)
    }
    private val imageCondition: ImageView by lazy {
        requireView().findViewById<ImageView>(R.id.imageCondition)
    }
    private val imageSalesNumberUp: ImageView by lazy {
        requireView().findViewById<ImageView>(R.id.imageSalesNumberUp)
    }
    private val imageSalesNumberDown: ImageView by lazy {
        requireView().findViewById<ImageView>(R.id.imageSalesNumberDown)
    }
    private val imagePriceUp: ImageView by lazy {
        requireView().findViewById<ImageView>(R.id.imagePriceUp)
    }
    private val imagePriceDown: ImageView by lazy {
        requireView().findViewById<ImageView>(R.id.imagePriceDown)
    }
    private val etSearch: EditText by lazy {
        requireView().findViewById<EditText>(R.id.etSearch)
    }
    private val btnSearch: View by lazy {
        requireView().findViewById<View>(R.id.btnSearch)
    }
    private val btnClearText: View by lazy {
        requireView().findViewById<View>(R.id.btnClearText)
    }

    private val viewPager: ViewPager2 by lazy {
        requireView().findViewById<ViewPager2>(R.id.viewPager)
    }
    /**
     * searchViewModel belongs to this fragment, while searchHistoryViewModel is scoped to the host
     * activity, so other fragments of that activity asking for the same type get the same history.
     */
    private val searchViewModel: SearchViewModel by viewModels()
    private val searchHistoryViewModel: SearchHistoryViewModel by activityViewModels()

    private val hotWordsLayerViewModel: HotWordsLayerViewModel by viewModels()

    @Keep
    @Autowired(desc = "搜索默认平台，可选", name = "platform")
    @JvmField
    var platform: String? = ""

    @Keep
    @Autowired(desc = "搜索关键字,必填", name = "keyword")
    @JvmField
    var keyword: String? = ""

    /**
     * Used only when keyword is null; an empty keyword still wins, because applyInitialSearch
     * tests with the elvis operator, which checks for null and not for emptiness.
     */
    @Keep
    @Autowired(desc = "默认关键字，可选", name = "hint")
    @JvmField
    var hint: String? = ""

    /**
     * Filled from the route key "id" and sent to SearchViewModel as the category id.
     */
    @Keep
    @Autowired(desc = "商品id", name = "id")
    @JvmField
    var goodsId: String? = ""

    private val pagerAdapter: FragmentAdapter by fragmentAdapterLazy()

    /**
     * An option's index is the sort tab passed to setSortTab, so reordering these changes the
     * value the view model receives. The first option starts selected, and resetCondition clears
     * all three.
     */
    private val conditions = arrayListOf(
        SelectedBean(name = "综合", isSelected = true),
        SelectedBean(name = "佣金比例由高到低"),
        SelectedBean(name = "佣金比例由低到高"),
    )

    /**
     * This order fixes the page order, because buildFragmentOptions makes one page per entry;
     * applyInitialSearch finds the start page with indexOf, so a platform resolving to PDD opens
     * page 1.
     */
    private val platforms = arrayListOf(
        Platform.TB, Platform.PDD, Platform.JD, Platform.WPH
    )

    private fun initEvents() {
        // 关键词联想层
        initHotWordsLayer()

        initConditionLayer()

        // 搜索
        btnSearch.setOnClickListener {

            // Makes the same call that onBackPressedSupport makes while the suggestion layer is
            // showing; the box text then becomes both the keyword and a history word.
            hotWordsLayerViewModel.showLayer()
            searchViewModel.setKeyword(etSearch.text.toString())
            searchHistoryViewModel.addHistoryWord(etSearch.text.toString())
        }

        // 点销量
        layoutSalesNumber.setOnClickListener {
            // filterOf updates the sales arrows first, then resetCondition clears every dropdown
            // selection and sends sort tab -1, so the dropdown shows no choice when it is next
            // opened.
            filterOf()
            resetCondition()
        }

        // 点价格
        layoutPrice.setOnClickListener {
            filterPrice()
            resetCondition()
        }
    }

    /**
     * Toggles the coupon filter and mirrors it in the sales arrows. From 0 it sets 1 and
     * highlights the up arrow; from any other value it sets 0 and highlights the down arrow, so a
     * stored 2 also goes to 0. The overall and price controls are greyed first.
     */
    private fun filterOf() {
        tvCondition.setTextColor(getColor(R.color.textColor4))
        tvSalesNumber.setTextColor(getColor(R.color.brandColor1))
        tvPrice.setTextColor(getColor(R.color.textColor4))

        imageCondition.setImageResource(R.drawable.valvozo_search_bottom_normal)
        imagePriceUp.setImageResource(R.drawable.valvozo_search_top_normal)
        imagePriceDown.setImageResource(R.drawable.valvozo_search_bottom_normal)
        if (searchViewModel.getCouponFilter() == 0) {
            searchViewModel.setCouponFilter(1)
            imageSalesNumberUp.setImageResource(R.drawable.valvozo_search_top_selected)
            imageSalesNumberDown.setImageResource(R.drawable.valvozo_search_bottom_normal)
        } else {
            searchViewModel.setCouponFilter(0)
            imageSalesNumberUp.setImageResource(R.drawable.valvozo_search_top_normal)
            imageSalesNumberDown.setImageResource(R.drawable.valvozo_search_bottom_selected)
        }
    }

    /**
     * Toggles the price filter like filterOf does for coupons, but with the arrows the other way
     * round. From 0 it sets 1 and highlights the down arrow; from anything else it sets 0 and
     * highlights the up arrow.
     */
    private fun filterPrice() {
        tvCondition.setTextColor(getColor(R.color.textColor4))
        tvPrice.setTextColor(getColor(R.color.brandColor1))
        tvSalesNumber.setTextColor(getColor(R.color.textColor4))

        imageCondition.setImageResource(R.drawable.valvozo_search_bottom_normal)
        imageSalesNumberUp.setImageResource(R.drawable.valvozo_search_top_normal)
        imageSalesNumberDown.setImageResource(R.drawable.valvozo_search_bottom_normal)

        if (searchViewModel.getPriceFilter() == 0) {
            searchViewModel.setPriceFilter(1)
            imagePriceUp.setImageResource(R.drawable.valvozo_search_top_normal)
            imagePriceDown.setImageResource(R.drawable.valvozo_search_bottom_selected)
        } else {
            searchViewModel.setPriceFilter(0)
            imagePriceUp.setImageResource(R.drawable.valvozo_search_top_selected)
            imagePriceDown.setImageResource(R.drawable.valvozo_search_bottom_normal)
        }
    }

    /**
     * 清除综合排序的选中状态
     */
    private fun resetCondition() {
        selectedIndex = -1
        conditions.forEach {
            it.isSelected = false
        }

        // -1 lies outside the 0..2 indexes of conditions and is sent while sales or price ordering
        // is active.
        searchViewModel.setSortTab(-1)
    }

    /**
     * Gives the bar its overall-sort look after a dropdown pick. It leaves the coupon and price
     * filter values in SearchViewModel unchanged, so the next sales or price tap toggles from
     * whatever those filters last held.
     */
    private fun refreshConditionTab() {
        tvCondition.setTextColor(getColor(R.color.brandColor1))
        tvPrice.setTextColor(getColor(R.color.brandColor2))
        tvSalesNumber.setTextColor(getColor(R.color.brandColor2))

        imageCondition.setImageResource(R.drawable.valvozo_search_bottom_selected)
        imagePriceUp.setImageResource(R.drawable.valvozo_search_top_normal)
        imagePriceDown.setImageResource(R.drawable.valvozo_search_bottom_normal)
        imageSalesNumberUp.setImageResource(R.drawable.valvozo_search_top_normal)
        imageSalesNumberDown.setImageResource(R.drawable.valvozo_search_bottom_normal)
    }

    private var selectedIndex = 0

    /**
     * Builds the overall-sort dropdown as a layer over viewPager, bound to viewLifecycleOwner;
     * tapping layoutCondition shows or hides it. On Show the controller is filled from conditions,
     * and a tap on the level frame hides the layer. On Hide the list is emptied and the frame is
     * made non-clickable.
     */
    private fun initConditionLayer() {
        forFragment<View>(this)
            .setOnLocation {
                it.coverViews(viewPager)
            }
            .setOnAttached { viewHolder ->
                val controller = ConditionController(viewHolder.getLayerHandle())
                viewHolder.onActionChange {
                    when (it) {
                        LayerHandle.Action.Show -> {
                            controller.showData()
                            // 点击遮罩关闭
                            viewHolder.withLevelFrame {
                                getHolder().click {
                                    viewHolder.getLayerHandle().hide()
                                }
                            }
                        }
                        LayerHandle.Action.Hide -> {
                            controller.clear()
                            viewHolder.withLevelFrame {
                                getHolder().apply {
                                    isClickable = false
                                }
                            }
                        }
                        else -> {}
                    }
                }
                viewHolder.withView {
                    layoutCondition.toNoNullHolder().click {
                        if (viewHolder.getLayerHandle().isActive)
                            viewHolder.getLayerHandle().hide()
                        else
                            viewHolder.getLayerHandle().show()
                    }
                    // findViewById can return null, hence the safe call; the bottom padding is set
                    // to 0 and the other sides are kept.
                    val recycler = findViewById<RecyclerView>(R.id.recycler)
                    recycler?.let { rv ->
                        rv.setPadding(
                            rv.paddingLeft, rv.paddingTop, rv.paddingRight, 0
                        )
                    }
                    recycler.run {
                        // The Epoxy controller supplies the adapter, so rows change only through
                        // requestModelBuild in showData or clear.
                        adapter = controller.adapter
                        layoutManager = LinearLayoutManager(requireContext())
                    }
                }
            }
            .ofLayoutRes(R.layout.valvozo_layout_overlay_with_recycler)
            .show(viewLifecycleOwner)
    }

    /**
     * list holds the same SelectedBean objects as conditions, not copies, so a click that flips
     * isSelected on conditions also changes what the next build of list shows.
     */
    inner class ConditionController(val handle: LayerHandle) : EpoxyController() {

        val list = ArrayList<SelectedBean>()
        /**
         * Row ids come from each bean's hashCode. A click position indexes conditions directly,
         * which matches because showData copies conditions in the same order.
         */
        override fun buildModels() {
            list.map {
                TextWithSelectableViewModel_()
                    .setIds(it.hashCode())
                    .setText(it.name)
                    .setTextColorRes(
                        if (it.isSelected) {
                            R.color.brandColor1
                        } else {
                            R.color.textColor5
                        }
                    )
                    .setIsSelected(it.isSelected)
                    .setOnClickListener { model, parentView, clickedView, position ->
                        if (conditions[position].isSelected) {
                            return@setOnClickListener
                        }
                        // Only the tapped row stays selected: position 2 deselects the first two
                        // options and sends sort tab 2. Then the bar is restyled and the layer is
                        // hidden, which runs the Hide branch above and empties list.
                        conditions.forEachIndexed { index, selectedBean ->
                            selectedBean.isSelected = index == position
                        }
                        searchViewModel.setSortTab(position)
                        refreshConditionTab()
                        handle.hide()
                    }
            }.apply {
                add(this)
            }
        }

        fun clear() {
            list.clear()
            requestModelBuild()
        }

        fun showData() {
            list.clear()
            list.addAll(conditions)
            requestModelBuild()
        }
    }

    /**
     * Attaches the suggestion layer to the search box and places it over both the tabs and the
     * pager. onVisible sets how the layer's visibility follows the box on resume and on pause.
     */
    private fun initHotWordsLayer() {
        hotWordsLayerViewModel.attach(etSearch) {
            onLocation {
                it.coverViews(tabLayout, viewPager)
            }
            onVisible {
                onResume {
                    Visible.keepAlive(it.focused)
                }
                onPause {
                    Visible.keepAlive(false)
                        .setOverride(it.visible)
                }
            }
            // Picking a suggestion puts it in the box and moves the cursor to the end. It then
            // searches with that word and records it, as the search button does, without the
            // showLayer call.
            onSelected {
                etSearch.setText(it)
                etSearch.setSelection(etSearch.length())
                searchViewModel.setKeyword(it)
                searchHistoryViewModel.addHistoryWord(etSearch.text.toString())
            }
        }
    }

    override val launchMode: FragmentLaunchMode.Mode get() {
        // The instance is reused; a new route call arrives through onNewBundle instead of a new
        // fragment.
        return FragmentLaunchMode.Mode.SINGLE_TASK
    }

    /**
     * Unlike injection, getString here has no default, so a key missing from args sets its field
     * to null. applyInitialSearch then picks the box text in this order: keyword, then hint, then
     * empty.
     */
    override fun onNewBundle(args: Bundle) {
        super.onNewBundle(args)
        platform = args.getString("platform")
        keyword = args.getString("keyword")
        hint = args.getString("hint")
        goodsId = args.getString("id")
        applyInitialSearch()
    }

    /**
     * 处理是否处于联想词栏
     */
    override fun onBackPressedSupport(): Boolean {
        // The back press is spent on the suggestion layer instead of leaving the screen while that
        // layer is showing.
        if (hotWordsLayerViewModel.isLayerShowing) {
            hotWordsLayerViewModel.showLayer()
            return true
        }
        return super.onBackPressedSupport()
    }

    private fun initView() {
        attachTabStyler(tabLayout, textColor = R.color.brandColor2)

        // 设置头部
        titleView.run {
            attachView(R.layout.shopping_layout_search_history_header)
            setBackViewId(R.id.imageBack)
        }

        // Pages are set and the tabs linked before applyInitialSearch chooses the start page by
        // index.
        pagerAdapter.setItems(buildFragmentOptions())

        viewPager.adapter = pagerAdapter

        tabLayout.setupWithViewPager(viewPager)
        applyInitialSearch()
    }

    /**
     * Pushes the routing parameters into the view models and history. The boolean argument is
     * false for the first three setters and true only for setPlatform, which is called last.
     */
    private fun applyInitialSearch() {
        etSearch.setText(keyword ?: hint ?: "")
        // If the resolved platform is not in platforms, indexOf returns -1, and ViewPager2 clamps
        // that to the first page.
        viewPager.setCurrentItem(
            platforms.indexOf(platformFromName(platform)), false
        )
        searchViewModel.setKeyword(etSearch.text.toString(), false)
        searchViewModel.setCategoryId(goodsId ?: "", false)
        searchViewModel.setBindKeyword(keyword ?: "", false)
        searchViewModel.setPlatform(platform ?: "", true)
        searchHistoryViewModel.addHistoryWord(etSearch.text.toString())
    }

    /**
     * Each page routes to /shopping/searchList, with the platform's toString as its "platform"
     * argument; its tab title comes from displayName.
     */
    private fun buildFragmentOptions() =
        platforms.map {
            FragmentOptionBean(
                url = "/shopping/searchList",
                title = it.displayName,
                bundle = bundleOf("platform" to it.toString())
            )
        }

    private fun initImmersion() {
        titleView.setImmersion(getColor(R.color.brandColor1), true)
    }


    /**
     * initView builds the pages and applies the initial search before initEvents adds the
     * listeners and layers, and initImmersion tints the title bar last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvents()
        initImmersion()
    }
}
