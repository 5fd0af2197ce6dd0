/*
 * Shows an invite-friends screen for the logged-in user, with a nickname, a copyable invite link,
 * a QR code made from that link and a horizontal list of poster templates loaded by
 * InviteListViewModel. onViewCreated binds views and clicks, observes the view model's LiveData,
 * asks for a WeChat id when none is stored, and then passes the QR bitmap to the view model before
 * loading data. Tapping share renders an off-screen poster for the selected template and caches it
 * under the selected index. The poster then goes to a bottom dialog that posts it on LiveEventBus
 * or saves it to a file. onDestroyView recycles both bitmaps and resets the cache key.
 */
package com.valvozo.module.main.me.invite

import android.graphics.Bitmap
import com.valvozo.util.showBusinessDialog
import com.zx.common.utils.viewBinding
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.R
import com.valvozo.shareUrl
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.business.util.ImageKt.isUsableImage
import com.valvozo.business.util.saveBitmapToFile
import com.valvozo.common.ApiInterface
import com.valvozo.databinding.ValvozoDialogShareBinding
import com.valvozo.databinding.ValvozoFragmentInviteBinding
import com.valvozo.dto.InviteDto
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors
import com.valvozo.module.common.CommonDialog
import com.valvozo.util.bindBusinessToFragment
import com.valvozo.util.genDRCodeImg
import com.valvozo.util.syncImageWithTimeout
import com.x930073498.recycler.Source
import com.zx.common.utils.ViewToBitmap
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.launchMain
import com.zx.common.utils.launchInScope

/**
 * 邀请好友页面 — 界面展示 Fragment
 *
 * 职责：
 * - 绑定 View
 * - 绑定点击事件
 * - 展示 UI（昵称、邀请码、二维码、海报）
 * - 观察 ViewModel 数据变化
 *
 * 核心业务逻辑（邀请数据加载、微信号设置）已委托给 [com.valvozo.module.main.me.invite.InviteListViewModel]。
 */
@Route(
    path = "/valvozo/module/main/me/activity/invite",
    name = "邀请好友页面"
)
class InviteFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_invite) {
    private val binding: ValvozoFragmentInviteBinding by viewBinding<ValvozoFragmentInviteBinding>()

    /** 邀请好友页面展示是与用户是否登录有关的 */
    init {
        // Registered in the initializer so the interceptor is in place before any lifecycle
        // callback of this fragment runs.
        this.registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    /**
     * Set from shareUrl in bindViews; the QR code encodes it and the invite-code button copies it,
     * unlike the inviteCode passed to the view model in onViewCreated.
     */
    var inviteCode: String? = null
    /**
     * Stays null when inviteCode is null or empty; the poster renderer skips it when null or
     * recycled.
     */
    private var qrCodeBitmap: Bitmap? = null

    /** 数据源 */
    private val source by lazy {
        Source.create()
    }
    /**
     * Reused across share taps while cachedUserId equals viewModel.selectedIndex; otherwise
     * recycled and rendered again.
     */
    private var posterBitmap: Bitmap? = null
    /**
     * generatePoster rejects taps within 1000 ms of this; share actions push it 4000 ms ahead, so
     * after sharing at t further taps fail until t+5000.
     */
    private var lastClickTime = 0L

    //已生成的海报对应的选中位置，-1 表示尚未生成
    private var cachedUserId = -1

    private val viewModel: InviteListViewModel by viewModels()


    /** 绑定所有 View 显示 */
    private fun bindViews(binding: ValvozoFragmentInviteBinding) {
        binding.valvozoInviteFriendsTxt.text = ApiInterface.userDetailInfo?.nickname
        val options =
            RequestOptions().skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565)

        // Skipping the memory cache and decoding as RGB_565 keeps this large background out of
        // Glide's memory cache at two bytes per pixel.
        Glide.with(binding.valvozoInviteFriendsBg).load(R.drawable.valvozo_invite_friends_bg)
            .apply(options)
            .into(binding.valvozoInviteFriendsBg)
        binding.valvozoInviteFriendsRecyclerview.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.valvozoInviteFriendsRecyclerview.adapter = source.adapter
        binding.valvozoInviteFriendsRecyclerview.isNestedScrollingEnabled = false
        inviteCode = shareUrl
        if (!inviteCode.isNullOrEmpty()) {
            // Must run before onViewCreated calls setupPoster, which receives this bitmap.
            qrCodeBitmap = genDRCodeImg(
                inviteCode,
                140f,
                140f,
                0
            )
        }

        // Both calls change the same background drawable of the nickname text: first its stroke,
        // then its fill color.
        ExtensionsUtils.setDrawableStroke(
            binding.valvozoInviteFriendsTxt.background,
            1f,
            Color.parseColor("#C50000")
        )
        ExtensionsUtils.setDrawableBg(
            binding.valvozoInviteFriendsTxt.background, Color.parseColor("#CB1F1A")
        )

    }

    /** 观察 ViewModel 数据变化 */
    private fun observeData() {
        // bindBusinessToFragment is called before the null check, so it runs on every emission; a
        // null list leaves the adapter's current items untouched.
        viewModel.inviteLiveData.observeViewLifecycle { list ->
            bindBusinessToFragment()
            list ?: return@observeViewLifecycle
            source.replace(list)
            source.notifyDataSetChanged()
        }

        // Success is judged by re-reading userDetailInfo.wxId, not by the emitted value; an empty
        // id reopens the dialog, which repeats until an id is set or the dialog closes the page.
        viewModel.wxSet.observeViewLifecycle {
            bindBusinessToFragment()
            if (ApiInterface.userDetailInfo?.wxId.isNullOrEmpty()) {
                toast2("微信号设置失败")
                showSetWxDialog()
            } else {
                toast2("微信号设置成功")
            }
        }
    }

    /** 绑定点击事件 */
    private fun bindClickListeners(binding: ValvozoFragmentInviteBinding) {
        binding.valvozoInviteFriendsTxt.setOnClickListener {
            copyNickname(it)
        }

        binding.valvozoInviteFriendsCode.setOnClickListener {
            copyInviteCode(it)
        }

        binding.valvozoInviteSharePosterBtn.setOnClickListener {
            generatePoster(it)
        }
    }

    override fun initImmersion() {
        super.initImmersion()
        applyFragmentImmersion(this)
        // posterBitmap is non-null only once a poster has been rendered in this view.
        posterBitmap?.let { bindBusinessToFragment() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Bitmaps are recycled but not set to null, so generatePoster relies on isRecycled to
        // re-render; resetting cachedUserId to -1 forces that path.
        viewModel.removeEventObserver()
        qrCodeBitmap?.recycle()
        posterBitmap?.recycle()
        cachedUserId = -1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding

        /** 初始化页面所有内容 */
        bindViews(binding)
        bindClickListeners(binding)
        observeData()

        // Exactly one dialog is shown: the WeChat id prompt when no id is stored, otherwise
        // showBusinessDialog.
        if (ApiInterface.userDetailInfo?.wxId.isNullOrEmpty()) {
            showSetWxDialog()
        } else {
            showBusinessDialog()
        }

        viewModel.setupPoster(qrCodeBitmap, ApiInterface.userDetailInfo?.inviteCode)
        viewModel.loadInviteData()

        // Starts the root view fully transparent and animates it to opaque.
        view.alpha = 0f
        view.animate().alpha(1f).start()
    }

    /**
     * 复制邀请人名称
     * @param view 当前点击的view
     */
    private fun copyNickname(view: View) {
        ExtensionsUtils.setClipBoard(ApiInterface.userDetailInfo?.nickname)
    }

    /**
     * 复制邀请码
     * @param view 当前点击的view
     */
    private fun copyInviteCode(view: View) {
        ExtensionsUtils.setClipBoard(inviteCode)
    }

    /**
     * 生成海报分享弹框：
     * 1. 检验点击是否过于频繁
     * 2. 判断缓存的海报对应的选中位置是否和当前选中位置不一致，
     * 不一致则销毁海报，清空缓存。
     * 3. 如果海报不存在或已被回收，就生成一张分享海报供用户分享（这一步是异步的），可以看到inflateToBitmap
     * 方法是有回调的。
     * 4. 启动分享海报弹框，采用统一的分享（分享到朋友圈、微信、相册）
     *
     * @param view 当前点击的view
     */
    private fun generatePoster(view: View) {
        // Example: lastClickTime 5000 and a tap at 5800 is rejected because 5800 < 6000.
        if (System.currentTimeMillis() < lastClickTime + 1000) {
            toast2("点击过于频繁，请稍候点击")
            return
        }
        lastClickTime = System.currentTimeMillis()
        // Runs in the view lifecycle's scope, so the rendering and dialog work is tied to the
        // fragment's view.
        viewLifecycleOwner.launchInScope {

            //第一次生成也会进,默认值是-1
            if (cachedUserId != viewModel.selectedIndex) {
                posterBitmap?.recycle()
                cachedUserId = -1
            }

            // An empty source means the templates have not loaded yet, so there is nothing to
            // index with selectedIndex.
            if (source.size() == 0) {
                toast2("专属海报加载中，请稍候...")
                return@launchInScope
            }

            if (posterBitmap == null || posterBitmap?.isRecycled == true) {
                // The lambda fills the inflated poster layout from the selected InviteDto and
                // returns true; the cast fails if the bundle data is of another type.
                posterBitmap = ViewToBitmap.inflateToBitmap(
                    R.layout.valvozo_layout_item_invite_share_poster,
                    1000L,
                    Bitmap.Config.RGB_565
                ) { view ->
                    val bean = source.getBundle(viewModel.selectedIndex).data as InviteDto
                    val posterBgImg =
                        view.findViewById<ImageView>(R.id.valvozo_invite_share_poster_bg)
                    val myOptions =
                        RequestOptions().skipMemoryCache(true)
                            .format(DecodeFormat.PREFER_RGB_565)
                    val requestBuilder =
                        Glide.with(posterBgImg.context).load(bean.img).apply(
                            myOptions
                        )
                    // The background is loaded through syncImageWithTimeout inside the render
                    // callback rather than with into().
                    requestBuilder.syncImageWithTimeout(posterBgImg)


                    val qrCodeImg =
                        view.findViewById<ImageView>(R.id.valvozo_invite_share_poster_qr_code)
                    val radius = 2f
                    val qrOptions =
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                dpValueToPx(radius)
                            )
                        )
                            .skipMemoryCache(true)
                            .format(DecodeFormat.PREFER_RGB_565)
                    // When the QR bitmap is null or recycled, the QR image view keeps whatever the
                    // layout inflated with.
                    if (ExtensionsUtils.isNotNull(qrCodeBitmap) && !qrCodeBitmap!!.isRecycled) qrCodeImg.context.let {
                        Glide.with(it).load(qrCodeBitmap).apply(
                            qrOptions
                        )
                    }.let { it.syncImageWithTimeout(qrCodeImg) }

                    // The safe call leaves the poster without a code line if the layout lacks this
                    // view.
                    view.findViewById<TextView>(R.id.valvozo_invite_share_poster_code)
                        ?.text = "邀请码：${bean.shareText}"
                    true
                }
            }

            // A null result and a recycled result both end with the same toast and no dialog.
            if (posterBitmap == null) {
                toast2("内存不足，无法生成邀请海报！")
                return@launchInScope
            } else if (posterBitmap!!.isRecycled) {
                toast2("内存不足，无法生成邀请海报！")
                return@launchInScope
            } else {
                // The index is recorded only here, after a usable poster exists, so a failed
                // render never marks a cache hit.
                cachedUserId = viewModel.selectedIndex

                val view =
                    LayoutInflater.from(requireContext())
                        .inflate(R.layout.valvozo_dialog_share, null)
                val binding = ValvozoDialogShareBinding.bind(view)
                binding.valvozoDialogShareTitle.text = "分享专属海报"
                requireContext().let {
                    CommonDialog.createDialog(
                        it,
                        view,
                        CommonDialog.commonBottomDialogStyle
                    )
                }
                    .setViewClickListener(binding.valvozoDialogShareWx) {

                        showBusinessDialog()
                        // This pushes the throttle window forward; the bitmap itself goes out on a
                        // LiveEventBus channel for the receiver to handle.
                        lastClickTime += 4000
                        posterBitmap?.let {
                            LiveEventBus.get(
                                "valvozo_share_poster_img_to_wx",
                                Bitmap::class.java
                            ).post(it)
                        }
                    }.setViewClickListener(binding.valvozoDialogSharePyq) {
                        showBusinessDialog()
                        lastClickTime += 4000
                        posterBitmap?.let {
                            LiveEventBus.get(
                                "valvozo_share_poster_img_to_pyq",
                                Bitmap::class.java
                            ).post(it)
                        }

                    }
                    .setViewClickListener(binding.valvozoDialogShareSave) {
                        // The file name is built from cachedUserId, e.g. index 2 gives "y_i_2";
                        // the toast appears only when isUsableImage accepts the result.
                        launchMain {
                            showBusinessDialog()
                            val fileWrapper = posterBitmap?.saveBitmapToFile(true) {
                                "y_i_${cachedUserId}"
                            }
                            bindBusinessToFragment()

                            if (isUsableImage(fileWrapper)) toast2("图片已下载到相册")
                        }
                    }.setViewClickListener(binding.valvozoDialogShareCancel) {

                    }.showAutoDismiss(-1L)
            }
        }
    }

    /**
     * 弹出设置微信号的弹框，未填写时关闭页面
     */
    private fun showSetWxDialog() {
        com.valvozo.util.showSetWxDialog(
            this,
            true
        ) {
            // A null or empty id closes the page through supportDelegate; otherwise the result of
            // setWxInfo comes back through the wxSet observer.
            if (it.isNullOrEmpty())
                supportDelegate.pop()
            else {
                showBusinessDialog()
                viewModel.setWxInfo(it)
            }
        }
    }

}
