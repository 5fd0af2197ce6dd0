/*
 * Shows a high-commission page whose header, tab pages and share controls fill in from a
 * fragment-scoped view model. On view creation it builds the title bar, turns off load-more and
 * binds a tab navigator to a ViewPager2, then registers observers. When info arrives, it sets the
 * header text, builds one child page and one tab per type in matching order, and shows the share
 * controls. Sharing sends logged-out users to login; otherwise it opens a dialog that is given
 * this fragment. The internal suspend methods render a layout to a bitmap, save it as a file, and
 * either toast the result or pass it to a WeChat share provider.
 */
package com.valvozo.shopping.module.hCommission

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Bundle
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.coorchice.library.SuperTextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.valvozo.business.Business
import com.valvozo.business.bean.FragmentOptionBean
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.component.attachFragmentToastObserver
import com.valvozo.business.component.bindRefreshLoading
import com.valvozo.business.provider.Share
import com.valvozo.business.provider.toShareImage
import com.valvozo.business.util.ImageFileWrapper
import com.valvozo.business.util.bitmapToImageFile
import com.valvozo.business.view.title.TitleView
import com.valvozo.business.view.viewpager.fragmentAdapterLazy
import com.valvozo.shopping.R
import com.valvozo.shopping.adapter.ImageTitleNavigatorAdapter
import com.valvozo.shopping.bean.HighCommissionMsgBean
import com.valvozo.shopping.epoxy.HighCommissionHeaderView
import com.zx.common.dialog.DialogManager
import com.zx.common.dialog.component
import com.zx.common.dialog.dialog
import com.zx.common.dialog.show
import com.zx.common.magicindicator.MagicIndicator
import com.zx.common.magicindicator.ViewPagerHelper
import com.zx.common.magicindicator.buildins.commonnavigator.CommonNavigator
import com.zx.common.utils.getColor
import com.zx.common.utils.layoutToBitmap
import com.zx.common.utils.toNoNullHolder

/**
 * ARouter registers this fragment under this path, the same kind of route string used for the
 * child pages and for the login redirect.
 */
@Route(path = "/shopping/highCommission")
class HighCommissionFragment : BusinessFragment(R.layout.shopping_fragment_high_commission_new) {

    /**
     * The view lookups below use requireView, so they must not be touched before the view is
     * created or they throw IllegalStateException.
     */
    private val fragmentAdapter by fragmentAdapterLazy()
    private val viewPager by lazy { requireView().findViewById<ViewPager2>(R.id.viewPager) }
    private val indicator by lazy { requireView().findViewById<MagicIndicator>(R.id.indicator) }
    private val refreshLayout by lazy { requireView().findViewById<SmartRefreshLayout>(R.id.refresh) }
    private val imageHeader by lazy { requireView().findViewById<ImageView>(R.id.imageHeader) }
    private val titleView by lazy { requireView().findViewById<TitleView>(R.id.titleView) }
    private val headerView by lazy { requireView().findViewById<HighCommissionHeaderView>(R.id.headerView) }
    private val btnShare by lazy { requireView().findViewById<SuperTextView>(R.id.btnShare) }
    private val groupBtnShare by lazy { requireView().findViewById<View>(R.id.groupBtnShare) }
    private val imageShare by lazy { requireView().findViewById<View>(R.id.imageShare) }
    /**
     * Tabs come from info.types in the same order as the pages given to fragmentAdapter, so tab i
     * matches page i.
     */
    private val navigatorAdapter by lazy { ImageTitleNavigatorAdapter(viewPager, 6) }
    private val viewModel by viewModels<HighCommissionViewModel>()

    /**
     * 显示分享的按钮，同时绑定监听事件
     */
    private fun bindShareButtons(info: HighCommissionMsgBean?) {
        // With null info, imageShare stays hidden as set up in initTitle and no click listeners
        // are attached.
        if (info == null) {
            return
        }
        groupBtnShare.isVisible = true
        imageShare.isVisible = true
        // Both listeners capture this info, so a later infoLiveData emission replaces them and
        // later clicks share the newer data.
        btnShare.setOnClickListener { shareOrLogin(info) }
        imageShare.setOnClickListener { shareOrLogin(info) }
    }

    private fun shareOrLogin(info: HighCommissionMsgBean) {
        if (Business.isUserLoggedIn()) {
            showShareDialog(info)
        } else {
            // Nothing here retries the share after login; the user has to tap again.
            Business.go(this, "/ui/valvozo/login")
        }
    }

    /**
     * 弹出分享的图片
     */
    private fun showShareDialog(b: HighCommissionMsgBean) {
        // The dialog's component and lifecycle owner are the activity, not this fragment.
        DialogManager.show {
            component(requireActivity())
            // The factory receives this fragment, which gives it access to the internal save and
            // share methods below.
            dialog { ShareDialogFactory(this@HighCommissionFragment, b)(it) }
            setLifecycleOwner(requireActivity())
        }
    }

    /**
     * 保存分享的图片
     */
    internal suspend fun saveImage(info: HighCommissionMsgBean) {
        // Saving is the only path that calls genShareImage with insert set to true and the only
        // one that reports the result in a toast.
        Business.showLoading(this)
        val file = genShareImage(info, true)
        if (file == null) {
            toast("保存失败")
        } else {
            toast("保存成功")
        }
        Business.hideLoading(owner = this)
    }

    internal suspend fun shareImageToFriend(info: HighCommissionMsgBean) {
        Business.showLoading(this)
        val file = genShareImage(info, false)
        // Loading is hidden before the null check, so it is dismissed even when no image was made;
        // in that case the share ends without any message.
        Business.hideLoading(owner = this)
        val image = file?.toShareImage() ?: return
        Business.wxFriendShareProvider(Share.Type.WxFriend).shareImage(image = image)
    }

    internal suspend fun shareImageToTimeLine(info: HighCommissionMsgBean) {
        Business.showLoading(this)
        val file = genShareImage(info, false)
        Business.hideLoading(owner = this)
        val image = file?.toShareImage() ?: return
        Business.wxMomentProvider(Share.Type.WxMoment).shareImage(image = image)
    }

    /**
     * 生成和保存分享的图片
     */
    private suspend fun genShareImage(info: HighCommissionMsgBean, insert: Boolean): ImageFileWrapper? {
        // A null bitmap makes this return null, and every caller treats null as a failure. RGB_565
        // stores no alpha channel, so transparent parts of the layout are not kept.
        val bitmap = layoutToBitmap(R.layout.shopping_layout_high_commission_share, ShareImageConfigLambda(1280, 720, Bitmap.Config.RGB_565, info))
        return bitmap?.bitmapToImageFile(
            insert = insert,
            nameHandler = ShareImageMd5Lambda(info)
        )
    }

    private fun initView() {
        initTitle()

        initRefresh()

        initNavigator()
    }

    override fun onResume() {
        super.onResume()
        // The refresh runs on every resume unless the view model reports saved state, so returning
        // to the page reloads it only when there is nothing kept.
        if (!viewModel.hasSaveState) {
            refreshLayout.autoRefresh()
        }
        titleView.setImmersion(0, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, because the share icon with id imageShare is created in
        // initTitle. Observers registered afterwards may show it via findLazy.
        initView()
        registerListeners()
    }

    private fun initNavigator() {
        val commonNavigator = CommonNavigator(requireContext())
        // The navigator is attached to the indicator and both adapters are set before
        // ViewPagerHelper.bind links page scrolling to the indicator.
        indicator.navigator = commonNavigator
        commonNavigator.setBackgroundResource(R.drawable.shopping_home_gyzq_bj2)
        commonNavigator.adapter = navigatorAdapter
        viewPager.adapter = fragmentAdapter
        ViewPagerHelper.bind(indicator, viewPager)
    }

    private fun initRefresh() {
        // Only pull-to-refresh remains; paging is left to the child pages.
        refreshLayout.setEnableLoadMore(false)
    }

    private fun initTitle() {
        imageHeader.setImageResource(R.drawable.gw_head_nav_bj)
        titleView.setCenterView { context, parent ->
            LayoutInflater.from(context).inflate(R.layout.layout_simple_title_center_text, parent, false)
                .toNoNullHolder()
                .apply {
                    // The inflated view gets a fixed id and is registered with titleView under
                    // that id.
                    id = R.id.tvTitle
                    titleView.setTitleViewId(id)
                }.over()!!
        }
        titleView.setLeftView { context, parent ->
            LayoutInflater.from(context).inflate(R.layout.layout_simple_title_left_icon, parent, false)
                .toNoNullHolder()
                .apply {
                    // The cast requires the inflated root to be an ImageView, otherwise it throws
                    // ClassCastException.
                    this as ImageView
                    id = R.id.imageBack
                    imageTintList = ColorStateList.valueOf(getColor(R.color.backGroundColor1))
                    titleView.setBackViewId(id)
                }.over()!!
        }
        // The right view reuses the left-icon layout but gets the share id and starts hidden until
        // bindShareButtons shows it.
        titleView.setRightView { context, parent ->
            LayoutInflater.from(context).inflate(R.layout.layout_simple_title_left_icon, parent, false)
                .toNoNullHolder()
                .apply {
                    this as ImageView
                    id = R.id.imageShare
                    isVisible = false
                    setImageResource(R.drawable.shopping_home_gyzq_share)
                }.over()!!
        }
        // 初始化大标题
        titleView.title = buildSpannedString {
            // The title text is a single space covered by an ImageSpan, so only the drawable
            // shows; a span over empty text would draw nothing.
            inSpans(ImageSpan(requireContext(), R.drawable.shopping_home_gyzq)) {
                append(" ")
            }
        }
    }

    private fun registerListeners() {
        attachFragmentToastObserver(viewModel)
        bindRefreshLoading(viewModel, refreshLayout)

        // Pull-to-refresh and the onResume autoRefresh both end up in viewModel.refresh.
        refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        viewModel.avatarListLiveData.observeViewLifecycle {
            // A null list leaves the header as it was; otherwise images are set before resetView
            // runs.
            if (it == null) {
                return@observeViewLifecycle
            }
            headerView.isVisible = true
            headerView.setImages(it)
            headerView.resetView()
        }

        viewModel.infoLiveData.observeViewLifecycle { info ->
            if (info == null) {
                return@observeViewLifecycle
            }

            // The indicator becomes visible only once info is available.
            indicator.isVisible = true

            headerView.setSubtitle(info.subtitle)
            headerView.setTitle(info.title)

            // Each type becomes a page routed to the child path, with its type passed under the
            // bundle key "type".
            val fragmentBean = info.types.map {
                FragmentOptionBean(
                    "/shopping/highCommissionChild",
                    it.name.toString(),
                    bundleOf("type" to it.type)
                )
            }
            fragmentAdapter.setItems(fragmentBean)

            navigatorAdapter.setItems(info.types)

            // The share controls are bound last, after the pages and tabs are in place.
            bindShareButtons(info)
        }
    }
}
