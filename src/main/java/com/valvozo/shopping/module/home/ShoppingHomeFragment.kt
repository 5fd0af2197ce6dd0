/*
 * Shopping home screen: a header with avatar, level badge, message dot and search, a gradient
 * background, and a tab bar over a pager of category pages. It also has an overlay list for
 * picking a category and a one-key login bar. onViewCreated builds the pager adapter, attaches the
 * header layout and registers every observer. onResume loads the category types if none are held
 * yet and rechecks whether login is needed. Each types emission fills the pager, tabs and overlay.
 * Back presses first close the overlay, then return to the first page.
 */
package com.valvozo.shopping.module.home

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.SimpleEpoxyController
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.tabs.TabLayout
import com.valvozo.business.Business
import com.valvozo.business.Module
import com.valvozo.business.bean.FragmentOptionBean
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.component.attachLoading
import com.valvozo.business.component.hasData
import com.valvozo.business.user.Login
import com.valvozo.business.user.Logout
import com.valvozo.business.user.UserLevel
import com.valvozo.business.view.viewpager.attachTabStyler
import com.valvozo.business.view.viewpager.FragmentAdapter
import com.valvozo.business.view.viewpager.setupWithViewPager
import com.valvozo.shopping.R
import com.valvozo.shopping.databinding.ShoppingFragmentMainBinding
import com.valvozo.shopping.databinding.ValvozoLayoutShoppingIndexHeaderBinding
import com.valvozo.shopping.epoxy.SingleTextViewModel_
import com.valvozo.shopping.module.business.FreeOrderTimerViewModel
import com.valvozo.shopping.module.business.ShoppingFloatTipsViewModel
import com.zx.common.layer.Direction
import com.zx.common.layer.LayerHandle
import com.zx.common.layer.forFragment
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.getColor
import com.zx.common.utils.toNoNullHolder
import com.zx.common.utils.viewBinding

/**
 * 主Fragment
 */
@Route(path = "/shopping/home", name = "购物模块首页")
open class ShoppingHomeFragment @Keep constructor() : BusinessFragment(R.layout.shopping_fragment_main) {
    /**
     * Filled in by the router. It is read only when types arrive and
     * homeViewModel.currentPageIndex is still 0, and it picks the first page shown.
     */
    @Autowired(name = "currentIndex", desc = "示例应用购物板块显示的index，默认显示“猜你喜欢”其值为0")
    @Keep
    @JvmField
    var currentIndex: Int = 0

    private val binding by viewBinding<ShoppingFragmentMainBinding>()
    private val headerBinding by viewBinding<ValvozoLayoutShoppingIndexHeaderBinding>()
    // One per view: a re-created view's pager restores its saved pages into a fresh adapter.
    private lateinit var adapter: FragmentAdapter
    /**
     * One drawable shared by every color emission; each emission overwrites its gradient colors,
     * which run diagonally from top-left to bottom-right.
     */
    private val imageBackgroundDrawable by lazy {
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            orientation = GradientDrawable.Orientation.TL_BR
        }
    }
    /**
     * The color and float-tips models are shared with the host activity; the home and timer models
     * are scoped to this fragment, so currentPageIndex outlives view re-creation.
     */
    private val colorViewModel by activityViewModels<HomeColorViewModel>()
    private val homeViewModel by viewModels<ShoppingHomeViewModel>()
    private val floatTipsViewModel by activityViewModels<ShoppingFloatTipsViewModel>()
    private val freeOrderTimerViewModel by viewModels<FreeOrderTimerViewModel>()
    /**
     * 16dp rounded corners, applied to the avatar only while logged in; logout swaps in a plain
     * model.
     */
    private val headerModel by lazy {
        ShapeAppearanceModel.builder()
            .setAllCornerSizes(ExtensionsUtils.dpValueToPx(16).toFloat())
            .build()
    }

    /**
     * Starts as a fresh handle so back and pause calls work before any types have loaded; each
     * attachSelectOverlay call replaces it.
     */
    private var layerHandle = LayerHandle()

    /**
     * Consumes the press when it can close the overlay or return to page 0; otherwise defers to
     * the base class.
     */
    override fun onBackPressedSupport(): Boolean {
        return when {
            layerHandle.isActive -> {
                layerHandle.hide()
                true
            }

            binding.viewpager.currentItem != 0 -> {
                // Jumps without animation, matching the overlay's page switches.
                binding.viewpager.setCurrentItem(0, false)
                true
            }

            else -> super.onBackPressedSupport()
        }
    }

    /**
     * 附加分类选择
     */
    private fun attachSelectOverlay(list: List<FragmentOptionBean>?) {
        // A null list leaves any previous overlay and handle in place.
        list ?: return
        layerHandle = forFragment<View>(this)
            .ofLayoutRes(R.layout.valvozo_layout_overlay_with_recycler)
            .setOnLocation {
                // The overlay sits over the pager and stretches down to the parent's bottom.
                it.coverViews(binding.viewpager)
                it.resizeToParent(Direction.Bottom)
            }
            .setOnAttached { holder ->
                val controller = SimpleEpoxyController()
                // Selected position for this overlay instance, captured by buildModels and kept in
                // step with the pager.
                var index = binding.viewpager.currentItem

                // Rebuilds the option list, highlighting the currently selected page
                fun buildModels() {
                    // Example: with index 2, row 2 gets brandColor1 in bold and every other row
                    // gets brandColor2 in normal weight.
                    controller.setModels(list.mapIndexed { position, bean ->
                        SingleTextViewModel_()
                            .id(bean.hashCode())
                            .setText(bean.title)
                            .setOnClickListener { _, _, _, clickedPosition ->
                                holder.getLayerHandle().hide()
                                // Hides the overlay, records the choice and restyles the rows
                                // before moving the pager, so the list is already correct when
                                // next shown.
                                index = clickedPosition
                                buildModels()
                                binding.viewpager.setCurrentItem(clickedPosition, false)
                            }.setTextColor(getColor(if (position == index) R.color.brandColor1 else R.color.brandColor2))
                            .setTypeface(if (position == index) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL))
                    })
                }

                // The tab-bar arrow toggles the overlay; each new attachment rebinds this click to
                // the new holder.
                binding.ivTabDown.toNoNullHolder().click {
                    holder.getLayerHandle().run { if (isActive) hide() else show() }
                }
                // The page may have changed by swipe or tab tap while hidden, so the highlight is
                // resynced from the pager.
                holder.onActionChange {
                    index = binding.viewpager.currentItem
                    buildModels()
                }
                holder.withView {
                    // The controller is bound to the recycler before the first build so the models
                    // render at once.
                    findViewById<EpoxyRecyclerView>(R.id.recycler).setController(controller)
                    buildModels()
                }
            }.show(viewLifecycleOwner)
    }

    private fun initView() {
        // Inflates the header layout into the title view, which headerBinding then reads; the
        // level badge stays hidden until a login state shows it.
        binding.titleView.attachView(R.layout.valvozo_layout_shopping_index_header)
        headerBinding.tvLevel.isVisible = false
        attachTabStyler(binding.tab, textColor = R.color.textColor1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the free-order timer when the fragment is created, not per view.
        freeOrderTimerViewModel.attach(this, -1)
    }

    override fun onPause() {
        super.onPause()
        // Closes the overlay so it is not left open on return.
        layerHandle.hide()
    }


    override fun onResume() {
        super.onResume()
        // Types survive in the view model, so they load only once, while the login check reruns on
        // every resume.
        if (!homeViewModel.typesLiveData.hasData()) {
            homeViewModel.loadData()
        }
        homeViewModel.checkLoginRequired()

        // Transparent immersive title so the gradient background shows through.
        binding.titleView.setImmersion(getColor(R.color.transparent), false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter per view, tied to the view lifecycle, because the old one belongs to the
        // destroyed pager.
        adapter = FragmentAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        initView()
        registerListener()
    }

    private fun registerListener() {
        // A null color pair falls back to a flat brandColor1 fill, given as the same color at both
        // ends.
        colorViewModel.colorLiveData.observeViewLifecycle { colors ->
            if (colors == null) {
                imageBackgroundDrawable.mutate().let {
                    (it as GradientDrawable).setColors(intArrayOf(getColor(R.color.brandColor1), getColor(R.color.brandColor1)))
                    binding.imageBackground.setImageDrawable(it)
                }
            } else {
                imageBackgroundDrawable.mutate().let {
                    (it as GradientDrawable).setColors(intArrayOf(colors.startColor, colors.endColor))
                    binding.imageBackground.setImageDrawable(it)
                }
            }
        }
        floatTipsViewModel.attachFragment(this)
        headerBinding.tvMsg.setOnClickListener {
            Business.go(it, "/user/msg/sum")
        }
        headerBinding.imageHeader.setOnClickListener {
            Business.go(it, "/user/personalInfo")
        }
        headerBinding.imageSign.setOnClickListener {
            Business.go(it, "/task/gold")
        }
        // Every user-state change rechecks login. Logout resets the avatar to a square without
        // stroke; Login rounds it.
        Business.observeUserState(viewLifecycleOwner) {
            homeViewModel.checkLoginRequired()
            when (it) {
                Logout -> {
                    headerBinding.imageHeader.shapeAppearanceModel = ShapeAppearanceModel()
                    headerBinding.imageHeader.strokeWidth = 0F
                    headerBinding.imageHeader.setStrokeColorResource(R.color.backGroundColor1)
                    headerBinding.tvLevel.isVisible = false
                }

                Login -> {
                    headerBinding.imageHeader.shapeAppearanceModel = headerModel
                    // The 1dp stroke is drawn only when the sign icon is hidden.
                    headerBinding.imageHeader.strokeWidth = if (headerBinding.imageSign.isVisible) 0F else ExtensionsUtils.dpValueToPx(1).toFloat()
                    headerBinding.imageHeader.setStrokeColorResource(R.color.backGroundColor1)
                    // A visible sign icon forces the default level, which hides the badge below.
                    val level = if (headerBinding.imageSign.isVisible) UserLevel.default else Business.getCurrentUser().getModuleUserLevel(Module.Shopping.instance)
                    if (!level.isDefault()) {
                        headerBinding.tvLevel.isVisible = true
                        headerBinding.tvLevel.text = level.name
                        headerBinding.tvLevel.setDrawable(level.icon)
                    } else {
                        headerBinding.tvLevel.isVisible = false
                    }
                }
            }
            Glide.with(this@ShoppingHomeFragment)
                .load(it.getUser()?.userHeader)
                .placeholder(R.drawable.icon_default_header)
                .error(R.drawable.icon_default_header)
                .into(headerBinding.imageHeader)
            // The message dot is shown only when the user has unread messages; a null user counts
            // as none.
            headerBinding.tvMsg.setShowState(it.getUser()?.hasMessage == true)
        }
        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Stored in the view model so it survives view re-creation and feeds the login-bar
                // decision.
                homeViewModel.currentPageIndex = tab.position
                homeViewModel.checkLoginRequired()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        attachLoading(homeViewModel)
        homeViewModel.typesLiveData.observeViewLifecycle { types ->
            if (types == null) return@observeViewLifecycle
            binding.layoutTab.isVisible = true
            adapter.setItems(types)
            // Keeps one neighbour page alive on each side of the current one.
            binding.viewpager.offscreenPageLimit = 1
            binding.viewpager.adapter = adapter
            // Example: router index 2 and stored index 0 open page 2; a stored index of 3 keeps
            // page 3. A stored 0 always yields to the router value.
            if (homeViewModel.currentPageIndex == 0) homeViewModel.currentPageIndex = currentIndex
            binding.viewpager.setCurrentItem(homeViewModel.currentPageIndex)
            // Tabs are linked only after the adapter and current item are set, so they start on
            // the right page.
            binding.tab.setupWithViewPager(binding.viewpager)
            // Each types emission builds a new overlay from the new list.
            attachSelectOverlay(types)
        }
        headerBinding.tvSearch.setOnClickListener {
            Business.go(it, "/shopping/searchHistory")
        }
        binding.btnOneKeyLogin.setOnClickListener {
            // Opens login only for a logged-out user, but the check is marked done either way.
            if (!Business.isUserLoggedIn()) {
                Business.go(it, "/ui/valvozo/login")
            }
            homeViewModel.setLoginChecked(true)
        }
        homeViewModel.shouldShowLogin.observeViewLifecycle {
            if (it == null) return@observeViewLifecycle
            // The login bar appears only when login is wanted and the first tab is selected; every
            // other case hides it.
            if (it && binding.tab.selectedTabPosition == 0) {
                binding.layoutOneKeyLogin.visibility = View.VISIBLE
            } else {
                binding.layoutOneKeyLogin.visibility = View.GONE
            }
        }
    }
}
