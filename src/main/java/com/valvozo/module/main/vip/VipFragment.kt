/*
 * Renders the VIP upgrade screen: the user card, a three-step VIP level route, a three-step
 * sub-level row with unlock icons, a list of upgrade conditions with progress bars, and a fading
 * message banner. Data comes from VipViewModel and UserDetailInfoRepository LiveData. Each
 * emission is routed to a bind or on method, and these end in updateLayout, which redraws the user
 * card, the level route and the upgrade area in that order. The fields vipLevel, upgradeReady and
 * isUpdating are shared state. Observers write them, and the upgrade button's click handler and
 * the layout methods read them.
 */
package com.valvozo.module.main.vip

import android.content.pm.ActivityInfo
import com.valvozo.util.bindBusinessToFragment
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.valvozo.R
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.common.ApiInterface
import com.valvozo.common.UserDetailInfoRepository
import com.valvozo.databinding.ValvozoDialogLoadErrorBinding
import com.valvozo.databinding.ValvozoFragmentVipBinding
import com.valvozo.databinding.ValvozoLayoutItemVipProgressBinding
import com.valvozo.dto.ProgressDto
import com.valvozo.dto.UserDetailInfo
import com.valvozo.dto.VipDto
import com.valvozo.dto.VipMsgItem
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.util.showBusinessDialog
import com.valvozo.util.startFragment
import com.zx.common.dialog.CommonDialog
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.launchInScope
import com.zx.common.utils.sp
import com.zx.common.utils.viewBinding
import kotlinx.coroutines.delay

/**
 * 升级VIP会员页面
 */
@Route(path = "/valvozo/module/fragment/main/vip", name = "升级VIP页面")
class VipFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_vip) {
    private val binding by viewBinding<ValvozoFragmentVipBinding>()
    /**
     * Read and written through the sp delegate under the key vip_is_updating, defaulting to false.
     * It is set true when an upgrade request succeeds or the server reports the in-progress
     * status. It is cleared by updateUpgradeLayout, which then sends the home refresh broadcast
     * once.
     */
    private var isUpdating: Boolean by sp("vip_is_updating", false)

    private val viewModel by viewModels<VipViewModel>()

    /**
     * Derived only in onUserInfoChange from the cached user detail level. It stays 0 when there is
     * no session or no level. Values 1 to 3 select the route highlights, titles and button texts
     * below.
     */
    private var vipLevel: Int = 0   // VIP等级
    private var lastProgress: ProgressDto? = null
    /**
     * Recomputed by updateUpgradeLayout on each layout pass. The button's click handler reads it
     * to choose between the invite page and an upgrade request.
     */
    private var upgradeReady = false    // 是否满足升级条件

    /**
     * Filled in bindViews in level order 1, 2, 3. updateVipLevels indexes them with !!, so
     * bindViews must run before any layout update.
     */
    private var vipLevelViews: ArrayList<ImageView>? = null  //升级等级的imageview
    private var lifeLevelViews: ArrayList<ImageView>? = null // 生意经等级的imageview
    private var lifeGifViews: ArrayList<ImageView>? = null  // 生意经获取等级的imageview
    private var lifeTitleViews: ArrayList<TextView>? = null // 生意经等级的文字标题
    private var unlockViews: ArrayList<ImageView>? = null   // 解锁等级的imageview

    /** 记录上次单击的时间 */
    private var lastClickTime = 0L

    /**
     * The order matters. The view lists must exist before updateVipLevels runs, and observers are
     * registered before loadData so that the first responses are delivered to them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            bindViews()
            setClickListeners()
            updateUserInfo()
            // Runs while vipLevel is still 0, so a logged-in user gets no route changes here. The
            // real route is drawn later by updateLayout.
            updateVipLevels()
            observeData()
            loadData()
            // The whole page fades in from transparent, while the main content stays hidden until
            // the first updateLayout reveals it.
            view.alpha = 0f
            view.animate().alpha(1f).start()
        }
    }

    private fun ValvozoFragmentVipBinding.bindViews() {
        main.visibility = View.GONE
        Glide.with(titleBg).load(R.drawable.valvozo_vip_title_bg).skipMemoryCache(true).into(titleBg)
        ExtensionsUtils.setDrawableBg(msgLayout.background, Color.parseColor("#5F000000"))

        // Index i in each of these lists belongs to the same sub-level column, which matches
        // dto.lifes[i] in updateVipLevels.
        vipLevelViews = arrayListOf(level1, level2, level3)
        lifeLevelViews = arrayListOf(lifeLevel1, lifeLevel2, lifeLevel3)
        lifeTitleViews = arrayListOf(lifeTitle1, lifeTitle2, lifeTitle3)
        lifeGifViews = arrayListOf(lifeGif1, lifeGif2, lifeGif3)
        unlockViews = arrayListOf(unlock1, unlock2, unlock3)
    }

    /**
     * The message banner cycles only while the fragment is visible. onSupportInvisible stops it
     * again.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        applyFragmentImmersion(this)
        viewModel.startMsg()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        viewModel.stopMsg()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees Glide's memory cache when the view goes away. Any exception, including
        // requireContext failing once detached, is swallowed.
        try {
            Glide.get(requireContext()).clearMemory()
        } catch (e: Throwable) {
        }
    }

    /**
     * 设置点击事件
     */
    private fun ValvozoFragmentVipBinding.setClickListeners() {
        updateBtn.setOnClickListener {
            // Three-second throttle. With a click at 10000 ms and the next at 12000 ms, the gap is
            // 2000, so a toast is shown and lastClickTime is not moved. A click at 13500 ms then
            // passes with a gap of 3500.
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime < 3000L) {
                toast("点击频繁，请稍候再点！")
                return@setOnClickListener
            }
            lastClickTime = currentTime

            // When not logged in, the click only records its time.
            if (ApiInterface.checkIsLogin()) {
                // Branches are checked in order: level 3 goes to the service page, unmet
                // conditions go to the invite page, and only otherwise is an upgrade request sent.
                when {
                    vipLevel >= 3 -> {
                        startFragment("/valvozo/module/main/me/activity/service")
                    }

                    !upgradeReady -> {
                        startFragment("/valvozo/module/main/me/activity/invite")
                    }

                    else -> {
                        // The result arrives through upgradeResult and is handled in
                        // onUpgradeResult.
                        showBusinessDialog()
                        viewModel.upgradeApply()
                    }
                }
            }
        }

        appDescVideo.setOnClickListener {
            // The video entry opens only when vipInfo has already delivered an mp4Url. Otherwise
            // the click does nothing.
            val url = viewModel.vipInfo?.value?.mp4Url
            if (url != null) {
                startFragment("/valvozo/module/main/video/single") {
                    putArg("title", "关于示例应用")
                    putArg("url", url)
                    putArg("autoPlay", true)
                    putArg("screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                }
            }
        }
    }

    /**
     * 初始化数据监听
     */
    private fun ValvozoFragmentVipBinding.observeData() {
        // All observers are bound to viewLifecycleOwner, so they stop with the view and are
        // re-registered on the next onViewCreated.
        viewModel.vipInfo.observe(viewLifecycleOwner) { bindVipInfo(it) }
        viewModel.upgradeResult.observe(viewLifecycleOwner) { onUpgradeResult(it) }
        viewModel.unlockResult.observe(viewLifecycleOwner) { handleError(it) }
        // User info changes lead to onUserInfoChange, which either requests progress or redraws
        // directly. Progress comes back through viewModel.progress into bindProgress.
        UserDetailInfoRepository.userDetailInfoLiveData
            .observe(viewLifecycleOwner) { onUserInfoChange(it) }
        viewModel.progress.observe(viewLifecycleOwner) { bindProgress(it) }
        viewModel.showMessage.observe(viewLifecycleOwner) { onVipMsg(it) }
        viewModel.hideMessage.observe(viewLifecycleOwner) { bindHideMessage(it) }
    }

    /**
     * 获取Vip信息和等级信息
     */
    private fun loadData() {
        // Shows the business dialog, then requests the VIP info and rank level; the responses land
        // in the observers registered in observeData.
        showBusinessDialog()
        viewModel.getVipInfo()
        viewModel.getRankLevel(0L)
    }

    /**
     * 显示加载错误Dialog
     */
    private fun showLoadErrorDialog() {
        // requireContext throws when the fragment is not attached, so late callbacks skip the
        // dialog.
        if (isAdded) {
            val view =
                LayoutInflater.from(requireContext()).inflate(R.layout.valvozo_dialog_load_error, null)
            val errorBinding = ValvozoDialogLoadErrorBinding.bind(view)
            CommonDialog.create(
                requireContext(), view, CommonDialog.getTransparentStyle()
            ).setViewClickListener(errorBinding.retry) {
                // Retry only asks for the rank level again; it does not reload the VIP info.
                showBusinessDialog()
                viewModel.getRankLevel(0L)
            }.showAutoDismiss(-1L)
        }
    }

    //region LiveData监听
    /** 绑定Vip信息 */
    private fun ValvozoFragmentVipBinding.bindVipInfo(dto: VipDto?) {
        bindBusinessToFragment()
        // Example images skip the memory cache and decode as RGB_565, which uses 2 bytes per pixel
        // instead of 4 for ARGB_8888.
        val options = RequestOptions().skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565)
        // Each image field is loaded only when present, so a null dto leaves all four views
        // unchanged.
        dto?.imgOne?.let { Glide.with(example1).load(it).apply(options).into(example1) }
        dto?.imgTwo?.let { Glide.with(example2).load(it).apply(options).into(example2) }
        dto?.imgThr?.let { Glide.with(example3).load(it).apply(options).into(example3) }
        dto?.mp4Img?.let { Glide.with(appDescVideo).load(it).apply(options).into(appDescVideo) }
    }

    /** 处理升级申请结果 */
    private fun onUpgradeResult(t: Boolean?) {
        // On success the flag is stored first, so the later layout pass can show the in-review
        // text or, once resolved, send the refresh broadcast.
        if (t == true) {
            isUpdating = true
            viewModel.getRankLevel(0L)
            toast("申请成功，请稍后...")
        } else {
            bindBusinessToFragment()
            toast("服务器异常，请稍候重试")
        }
    }

    private fun ValvozoFragmentVipBinding.onUserInfoChange(info: UserDetailInfo?) {
        // Starts from 0 on every emission, so a missing session or level always yields the
        // not-logged-in or error path. The level is taken from ApiInterface.userDetailInfo, not
        // from the emitted value.
        vipLevel = 0
        if (ApiInterface.sessionId.isNullOrEmpty()) {
            ApiInterface.userDetailInfo = null
        }
        // For example, a cached level of 2 gives vipLevel 2 and leads to getProgress(2).
        ApiInterface.userDetailInfo?.level?.let { vipLevel = it.toInt() }

        // A logged-in user with no level is treated as a load failure, while a logged-out user
        // gets the placeholder layout without a progress request.
        if (vipLevel <= 0) {
            bindBusinessToFragment()
            if (ApiInterface.isLoggedIn()) {
                showLoadErrorDialog()
            } else {
                updateLayout()
            }
        } else {
            viewModel.getProgress(vipLevel)
        }
    }

    /** 绑定晋升进度 */
    private fun ValvozoFragmentVipBinding.bindProgress(dto: ProgressDto?) {
        lastProgress = dto
        // Every progress response triggers a full redraw through updateLayout with that dto.
        updateLayout(dto)
    }

    /** 绑定消息墙 */
    private fun ValvozoFragmentVipBinding.onVipMsg(item: VipMsgItem?) {
        // Each new message restarts from transparent and fades in over 1680 ms. bindHideMessage
        // fades it out over 1000 ms.
        msgLayout.alpha = 0f
        msgDesc.text = item?.upDesc
        item?.avatar?.let {
            Glide.with(msgIcon).load(it).apply(RequestOptions.bitmapTransform(CircleCrop())).into(msgIcon)
        }
        msgLayout.animate().alpha(1f).setDuration(1680)
    }

    private fun ValvozoFragmentVipBinding.bindHideMessage(t: String?) {
        msgLayout.animate().alpha(0f).setDuration(1000)
    }

    private fun handleError(msg: String?) {
        // An empty or null message from the unlock request counts as success and refreshes the
        // rank level. Any other text is shown as a toast.
        if (msg.isNullOrEmpty()) {
            viewModel.getRankLevel(0L)
        } else {
            bindBusinessToFragment()
            toast(msg)
        }
    }
    // endregion

    //region UI更新
    /** 初始化用户信息 */
    private fun ValvozoFragmentVipBinding.updateUserInfo() {
        // Logged out, the card shows a placeholder avatar, a not-logged-in label and no level
        // line. Logged in, it shows the cached avatar, the nickname and a line built as
        // levelName/levelDesc.
        userInfoLayout.visibility = View.VISIBLE
        val isLogin = ApiInterface.isLoggedIn()
        // 区分是否是已登陆状态
        if (!isLogin) {
            highestLayout.visibility = View.GONE // 等级3区域
            Glide.with(icon).load(R.drawable.valvozo_head_portrait).apply(RequestOptions.bitmapTransform(CircleCrop())).into(icon)
            nickname.text = "未登录"
            userLevel.visibility = View.GONE
            // 用户信息背景
            Glide.with(infoBg).load(R.drawable.valvozo_vip_info_bg).into(infoBg)
        } else {
            userLevel.visibility = View.VISIBLE
            highestLayout.visibility = View.GONE // 等级3区域
            val isHigher = userLevel.isVisible
            val ivA = if (isHigher) icon else level3Icon
            val tvN = if (isHigher) nickname else level3Nickname
            val tvL = if (isHigher) userLevel else level3Level
            // 头像
            ApiInterface.userDetailInfo?.avatar?.let {
                Glide.with(ivA).load(it).apply(RequestOptions.bitmapTransform(CircleCrop())).into(ivA)
            }

            // Level 3 swaps in the highest-level card background and badge. Every other level uses
            // the normal background with the badge hidden.
            if (vipLevel == 3) {
                Glide.with(infoBg).load(R.drawable.valvozo_vip_info_highest_bg).into(infoBg)
                userHighest.visibility = View.VISIBLE
            } else {
                Glide.with(infoBg).load(R.drawable.valvozo_vip_info_bg).into(infoBg)
                userHighest.visibility = View.GONE
            }

            tvN.text = ApiInterface.userDetailInfo?.nickname
            tvL.isVisible = true
            tvL.text = "当前等级：${ApiInterface.userDetailInfo?.levelName}/${ApiInterface.userDetailInfo?.levelDesc}"
        }
    }

    /** 初始化Vip等级，用户等级信息 */
    @Synchronized
    private fun ValvozoFragmentVipBinding.updateVipLevels(dto: ProgressDto? = null) {
        // Draws the level route and the sub-level row. Logged out, everything is drawn grey or
        // light. At level 3, all steps are highlighted. Below level 3, a non-null dto is needed,
        // and without one nothing is drawn.
        val isLogin = ApiInterface.isLoggedIn()
        // 区分是否是已登录状态
        if (!isLogin) {
            arrowLayout.visibility = View.VISIBLE // 可达等级信息区域
            arrowDesc.text = "您现在还未登录，请登录后查看！"
            // VIP等级信息区域
            vipLevelViews?.forEach { Glide.with(it).load(R.drawable.valvozo_vip_level_grey).into(it) }
            // 等级路线箭头
            Glide.with(arrowLayout).load(R.drawable.valvozo_vip_arrow_light).into(levelArrow1)
            Glide.with(arrowLayout).load(R.drawable.valvozo_vip_arrow_light).into(levelArrow2)
            // 等级路线箭头2
            Glide.with(arrowLayout).load(R.drawable.valvozo_vip_arrow_light).into(lifeLevelArrow1)
            Glide.with(arrowLayout).load(R.drawable.valvozo_vip_arrow_light).into(lifeLevelArrow2)
            // In the logged-out state, every sub-level icon is grey, no step animation is shown
            // and all unlock icons use the normal image.
            lifeLevelViews?.forEachIndexed { index, iv ->
                Glide.with(iv).load(R.drawable.valvozo_vip_life_level_grey).into(iv)
            }
            lifeGifViews?.forEach { gif -> gif.visibility = View.GONE }
            unlockViews?.forEach { unlock -> Glide.with(unlock).load(R.drawable.valvozo_vip_unlock_normal).into(unlock) }
        } else {
            // 等级3区域
            if (vipLevel == 3) {
                // 可达等级信息区域
                arrowLayout.visibility = View.VISIBLE
                // The level-3 branch may get a null dto, and then the life row is hidden. The call
                // from onViewCreated passes none, but it runs while vipLevel is still 0.
                arrowDesc.text = dto?.lifeDesc
                Glide.with(arrowLayout).load(R.drawable.valvozo_vip_level_highlight_1).into(level1)
                Glide.with(arrowLayout).load(R.drawable.valvozo_vip_level_highlight_2).into(level2)
                Glide.with(arrowLayout).load(R.drawable.valvozo_vip_level_highlight_3).into(level3)
                // 等级路线箭头
                Glide.with(arrowLayout).load(R.drawable.valvozo_vip_arrow).into(levelArrow1)
                Glide.with(arrowLayout).load(R.drawable.valvozo_vip_arrow).into(levelArrow2)
                // The sub-level row is drawn only when the server sends exactly as many items as
                // there are columns, which is three. Otherwise the row is hidden.
                if (dto?.lifes?.size != lifeLevelViews?.size) {
                    arrowSubLayout.visibility = View.GONE
                } else {
                    // 等级路线箭头2
                    Glide.with(arrowLayout).load(R.drawable.valvozo_vip_arrow).into(lifeLevelArrow1)
                    Glide.with(arrowLayout).load(R.drawable.valvozo_vip_arrow).into(lifeLevelArrow2)
                    lifeLevelViews?.forEach { iv ->
                        Glide.with(iv).load(R.drawable.valvozo_vip_life_level_active).into(iv)
                        iv.isClickable = false
                    }
                    lifeGifViews?.forEach { gif->
                        gif.visibility = View.GONE
                        gif.isClickable = false
                    }
                    unlockViews?.forEach { unlock ->
                        Glide.with(unlock).load(R.drawable.valvozo_vip_unlock_normal).into(unlock)
                        unlock.isClickable = false
                    }
                }

            } else {
                // Below level 3, the route is drawn only with a progress dto. A call without one
                // leaves these views as they were.
                if (ExtensionsUtils.isNotNull(dto)) {
                    // 可达等级信息区域
                    arrowLayout.visibility = View.VISIBLE
                    arrowDesc.text = dto!!.lifeDesc
                    // 等级路线箭头
                    Glide.with(arrowLayout).load(R.drawable.valvozo_vip_arrow).into(levelArrow1)
                    // The second route arrow turns dark only from level 2 up. Level 1 is always
                    // highlighted and level 3 always grey on this branch.
                    if (vipLevel > 1)
                        Glide.with(arrowLayout).load(R.drawable.valvozo_vip_arrow).into(levelArrow2)
                    else
                        Glide.with(arrowLayout).load(R.drawable.valvozo_vip_arrow_light).into(levelArrow2)


                    Glide.with(arrowLayout).load(R.drawable.valvozo_vip_level_highlight_1).into(level1)
                    Glide.with(arrowLayout).load(R.drawable.valvozo_vip_level_grey).into(level3)
                    if (vipLevel == 2)
                        Glide.with(arrowLayout).load(R.drawable.valvozo_vip_level_highlight_2).into(level2)
                    else
                        Glide.with(arrowLayout).load(R.drawable.valvozo_vip_level_grey).into(level2)

                    // When the sizes match, lifes has exactly three items, so indexes 0 to 2,
                    // including lifes[1] below, are in range.
                    if (dto.lifes?.size != lifeLevelViews?.size) {
                        arrowSubLayout.visibility = View.GONE
                    } else {
                        arrowSubLayout.visibility = View.VISIBLE
                        // 等级路线箭头2
                        Glide.with(arrowLayout).load(R.drawable.valvozo_vip_arrow).into(lifeLevelArrow1)
                        // The arrow into the third sub-level is dark only when the second
                        // sub-level is valid.
                        val item = dto.lifes!![1]
                        if (item.isValid == "1") {
                            Glide.with(arrowLayout).load(R.drawable.valvozo_vip_arrow).into(lifeLevelArrow2)
                        } else {
                            Glide.with(arrowLayout).load(R.drawable.valvozo_vip_arrow_light).into(lifeLevelArrow2)
                        }
                        // Only the first invalid sub-level gets the animated hint. For example,
                        // with isValid values 1, 0, 0, item 0 is shown active, item 1 shows its
                        // hint animation, and item 2 shows only the inactive icon.
                        var isGo = false
                        lifeLevelViews?.forEachIndexed { index, iv ->
                            val item = dto.lifes!![index]
                            lifeTitleViews!![index].text = item.title
                            val lifeGif = lifeGifViews!![index]
                            if (item.isValid == "1") {
                                Glide.with(iv).load(R.drawable.valvozo_vip_life_level_active).into(iv)
                                lifeGif.visibility = View.GONE
                            } else {
                                val drawable =
                                    if (index == 0) R.drawable.valvozo_vip_life_level_no_active
                                    else R.drawable.valvozo_vip_life_level_no_update
                                Glide.with(iv).load(drawable).into(iv)
                                // Index 0 uses the activate images and later indexes use the
                                // upgrade images, for both the static icon and the hint.
                                if (!isGo) {
                                    lifeGif.visibility = View.VISIBLE
                                    val drawableGif =
                                        if (index == 0) R.drawable.valvozo_vip_life_level_to_active
                                        else R.drawable.valvozo_vip_life_level_to_update
                                    Glide.with(iv).load(drawableGif).into(lifeGif)
                                    isGo = true
                                } else {
                                    lifeGif.visibility = View.GONE
                                }
                            }
                            // The tip toast needs a non-empty moveUpDesc. The hint view forwards
                            // its clicks to the icon, so both show the same tip.
                            if (!item.moveUpDesc.isNullOrEmpty()) {
                                iv.isClickable = true
                                iv.setOnClickListener{
                                    toast(item.moveUpDesc)
                                }
                                //使图标也可以点击
                                lifeGif.isClickable = true
                                lifeGif.setOnClickListener{
                                    iv.performClick()
                                }
                            } else {
                                // Listeners are removed explicitly because the same views are
                                // reused on every redraw and would otherwise keep the previous
                                // item's tip.
                                iv.setOnClickListener(null)
                                iv.isClickable = false
                                lifeGif.setOnClickListener(null)
                                lifeGif.isClickable = false
                            }

                            // 解锁状态
                            val unlock = unlockViews!![index]
                            // isOpenLock 1 maps to the normal image and 2 to the invalid image;
                            // any other value, including null, maps to the valid image.
                            val unlockDrawable =
                                when (item.isOpenLock) {
                                    "1" -> R.drawable.valvozo_vip_unlock_normal
                                    "2" -> R.drawable.valvozo_vip_unlock_invalid
                                    else -> R.drawable.valvozo_vip_unlock_valid
                                }
                            Glide.with(unlock).load(unlockDrawable).into(unlock)
                            // Tapping an unlock icon sends the column index and its description.
                            // The result comes back through unlockResult into handleError.
                            if (!item.openLockDesc.isNullOrEmpty()) {
                                unlock.isClickable = true
                                unlock.setOnClickListener{
                                    showBusinessDialog()
                                    viewModel.openLock(index, item.openLockDesc!!)
                                }
                            } else {
                                unlock.isClickable = false
                            }
                        }
                    }
                }
            }
        }
    }

    /** 初始化晋升信息 */
    private fun ValvozoFragmentVipBinding.updateUpgradeLayout(dto: ProgressDto?) {
        // Reset on every pass and re-earned only by the condition loop below. This way a failed or
        // missing dto leaves the upgrade path on the invite page.
        upgradeReady = false    // 默认不能晋升
        updateBtn.isClickable = true
        // 区分是否是已登录状态
        if (!ApiInterface.isLoggedIn()) {
            upgradeLayout.visibility = View.VISIBLE     // 晋升信息区域
            highestLayout.visibility = View.GONE        // 等级3信息区域
            progressTitle.text = "升级条件"
            // 进度条
            val maxCount = upgradeList.childCount
            if (maxCount > 0) {
                var index = 0
                do {
                    val child = upgradeList.getChildAt(index)
                    when (index) {
                        0 -> {
                            // 首项保持不变
                        }
                        1 -> {
                            child.visibility = View.VISIBLE
                            val itemBinding =
                                ValvozoLayoutItemVipProgressBinding.bind(child)
                            itemBinding.itemTitle.text = "晋升条件(登录后查看)"
                            itemBinding.itemProgress.progress = 0
                            itemBinding.itemDesc.text = "晋升进度"
                        }
                        else -> {
                            child.visibility = View.GONE
                        }
                    }
                    index++
                } while (index < maxCount)
            }
            // 底部文案
            updateBtnDesc.text = "注：需要登录才能查看升级条件"
            updateBtn.text = "立即登录"
        } else {
            // 当且仅不是VIP等级3的时候，进度是一定需要的
            if (dto == null && vipLevel != 3) {
                // Below level 3 the progress dto is required, so a null one opens the retry dialog
                // instead of drawing.
                showLoadErrorDialog()
            } else {
                // Levels outside 0 to 3 are treated as a load failure.
                if (vipLevel in 0..3) {
                    // 晋升信息区域
                    upgradeLayout.visibility = if (vipLevel < 3) View.VISIBLE else View.GONE
                    // 等级3信息区域
                    highestLayout.visibility = View.GONE
                    // The condition list is drawn only below level 3. Level 3 hides the upgrade
                    // area and changes only the button text.
                    if (vipLevel < 3) {
                        // 底部文案
                        updateBtnDesc.text = dto?.upDesc
                        when (vipLevel) {
                            1 -> {
                                progressTitle.text = "升级团长条件"
                                updateBtn.text = "升级团长"
                            }
                            2 -> {
                                progressTitle.text = "升级总监条件"
                                updateBtn.text = "升级总监"
                            }
                            else -> {
                                progressTitle.text = "升级条件"
                                updateBtn.text = "立即升级"
                            }
                        }

                        // 如果按钮是已提交审核状态的一些特殊文案
                        if (vipLevel >= 3 || dto?.upStatus != VIP_UPDATING_STATUS) {
                            // A status other than the in-progress one, after a stored in-progress
                            // flag, means the review has finished. The flag is then cleared and
                            // the home list is told to refresh once.
                            if (isUpdating) {
                                isUpdating = false
                                // 发送本地广播，通知HomeList刷新
                                ExtensionsUtils.sendLocalBroadcast(this, "event_refresh_home_page_list")
                            }
                        } else {
                            // While under review, the button shows a level-specific waiting text
                            // and stops taking clicks.
                            isUpdating = true
                            updateBtn.text = when (vipLevel) {
                                1 -> "团长升级中..."
                                2 -> "总监升级中..."
                                else -> "晋升审核中..."
                            }
                            updateBtn.isClickable = false
                        }
                        // 进度条
                        val maxCount = upgradeList.childCount
                        if (maxCount > 0) {
                            var index = 0
                            do {
                                val child = upgradeList.getChildAt(index)
                                // Child i shows dto.list[i - 1]. With two conditions and four
                                // children, children 1 and 2 are filled and child 3 is hidden.
                                val itemCount = dto?.list?.size ?: 0
                                // 首项保持不变
                                if (index != 0) {
                                    if (itemCount >= index) {
                                        child.visibility = View.VISIBLE
                                        val itemBinding = ValvozoLayoutItemVipProgressBinding.bind(child)
                                        val item = dto!!.list!![index - 1]
                                        itemBinding.itemTitle.text = item.title
                                        // The rate is scaled by 1000, so a rate of 0.42 sets the
                                        // progress to 420.
                                        itemBinding.itemProgress.progress = (item.rate!! * 1000).toInt()
                                        itemBinding.itemDesc.text = item.hadNum
                                        // 第一个条件单独判断，其它条件还需前面的条件都已满足
                                        val prev = if (index == 1) true else upgradeReady
                                        // Readiness accumulates: a condition counts only if every
                                        // earlier one is met. With isOk values 1, 0, 1, the result
                                        // after each row is true, false, false.
                                        upgradeReady = prev && item.isOk!! == VIP_READY_STATUS
                                    } else {
                                        child.visibility = View.GONE
                                    }
                                }
                                index++
                            } while (index < maxCount)
                        }
                    } else {
                        // 底部文案
                        updateBtn.text = "立即添加"
                    }
                } else {
                    showLoadErrorDialog()
                }
            }
        }
    }

    /** 更新页面信息 */
    private fun ValvozoFragmentVipBinding.updateLayout(dto: ProgressDto? = null) {
        // The order matters. updateUpgradeLayout reads vipLevel and writes upgradeReady and
        // isUpdating after the card and the route are drawn.
        updateUserInfo()
        updateVipLevels(dto)
        updateUpgradeLayout(dto)
        // The content was hidden in bindViews. After a 168 ms pause, the first call fades it in
        // over 300 ms, and later calls find it visible and skip the fade.
        launchInScope {
            delay(168)
            if (main.visibility != View.VISIBLE) {
                main.alpha = 0f
                main.visibility = View.VISIBLE
                main.animate().alpha(1f).setDuration(300)
            }
        }
    }
    // endregion

    companion object {
        /**
         * Compared with dto.upStatus as an Int, while the ready status is compared with isOk as a
         * String.
         */
        private const val VIP_UPDATING_STATUS = 1   //  处于升级中的状态
        private const val VIP_READY_STATUS = "1"    //  条件已达成
    }

}
