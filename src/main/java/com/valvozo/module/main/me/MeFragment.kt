/*
 * Renders the user's own profile page: avatar and nickname, invite code, earnings, a notice
 * marquee, a banner carousel, a gift-money area and many entry links, most of which open other
 * screens by route path. onViewCreated sets up the views, then the click listeners, then the
 * LiveData observers, and only then starts loading. The observers redraw from the shared
 * ApiInterface.userDetailInfo object, which the click handlers also read. Visibility callbacks
 * pause and resume the banner and marquee, reload user data and may show a tutor reminder dialog
 * gated by a stored timestamp.
 */
package com.valvozo.module.main.me

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.R
import com.valvozo.ValvoZo
import com.valvozo.business.Business
import com.valvozo.business.util.ImmersionKt
import com.zx.common.utils.ActivityStackManager
import com.valvozo.common.ApiInterface
import com.valvozo.common.UserDetailInfoRepository
import com.valvozo.databinding.ValvozoDialogContactTurtorBinding
import com.valvozo.databinding.ValvozoDialogTutorWxBinding
import com.valvozo.databinding.ValvozoFragmentMeBinding
import com.valvozo.dto.BannerData
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.common.RankKt
import com.valvozo.module.main.me.notice.MarqueeTextView
import com.valvozo.questionsUrl
import com.valvozo.rulesUrl
import com.valvozo.util.bindBusinessToFragment
import com.valvozo.util.getGlide
import com.valvozo.util.showDialogFromFragment
import com.valvozo.util.startFragment
import com.wangpeiyuan.cycleviewpager2.CycleViewPager2Helper
import com.wangpeiyuan.cycleviewpager2.adapter.CyclePagerAdapter
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.Mock
import com.zx.common.utils.getColor
import com.zx.common.utils.finder.ViewFinder
import com.zx.common.utils.sp
import com.zx.common.utils.viewBinding

/**
 * Registered under this route path so the host can create the fragment by path rather than by
 * class.
 */
@Route(name = "主页->我的页面", path = "/valvozo/module/fragment/main/me")
class MeFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_me) {

    private val binding: ValvozoFragmentMeBinding by viewBinding()

    /**
     * These fields are declared with sp, each with its key and default. They keep their values
     * between redraws and are read both by the click handlers and by refreshUserInfoView.
     */
    private var hideInviteCode by sp("hide_invitecode", false)
    private var hideIncome by sp("hide_me_inimcome", false)
    private var hideNotice by sp("hide_notice", "")
    private var showSetWxTime by sp("show_set_wx_Time", 0L)
    /**
     * Holds the time, in milliseconds, when the contact-tutor dialog was last shown. The value -1
     * means the user chose not to be reminded again, and every check below tests for it first.
     */
    private var showContactTurtorTime by sp("show_contact_turtor_time", 0L)

    /**
     * The view model supplies user data, banners, tutor code and ad URLs. Its LiveData is observed
     * in observeData.
     */
    internal val viewModel: MeViewModel by viewModels()

    /**
     * 初始加载
     */
    private var firstLoad = true

    /**
     * Called only once, from onViewCreated. onSupportVisible reloads user data on its own and
     * passes 60L where this passes 10L.
     */
    private fun loadData() {
        viewModel.loadUserData(10L)
        viewModel.loadBanner()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeData(binding: ValvozoFragmentMeBinding) {
        // The first emission always renders, even while the page is hidden, so the page is filled
        // in when it first appears. Later emissions render only while the page is visible. A
        // hidden page catches up through the reload in onSupportVisible.
        UserDetailInfoRepository.userDetailInfoLiveData.observeViewLifecycle {
            if (isSupportVisible() || firstLoad) {
                refreshUserInfoView(binding)
            }
            // Cleared after every emission, including a first one that arrives while hidden, so
            // only the very first emission skips the visibility check.
            firstLoad = false
        }
        // The emitted value is ignored. Success or failure is judged by whether the cached user
        // info now has a non-empty wxId.
        viewModel.wxSet.observeViewLifecycle {
            if (ApiInterface.userDetailInfo?.wxId.isNullOrEmpty()) {
                toast("微信号设置失败")
            } else {
                toast("微信号设置成功")
            }
        }
        // An empty or null list hides the carousel. onSupportVisible then skips startAutoTurning
        // because the banner is not VISIBLE.
        viewModel.bannerData.observeViewLifecycle { banners ->
            binding.banner.isVisible = !banners.isNullOrEmpty()
            (binding.banner.adapter as? MeBannerAdapter)?.run {
                this.banners = banners ?: emptyList()
                notifyDataSetChanged()
            }
        }
        // A null or empty code shows a failure toast. Otherwise the tutor dialog opens with no
        // avatar and an empty nickname, showing only the code.
        viewModel.tutorCode.observeViewLifecycle {
            bindBusinessToFragment()
            if (it.isNullOrEmpty()) {
                toast("获取导师微信号失败")
            } else {
                showTutorWxDialog(null, "", it)
            }
        }
    }

    private fun registerListeners(binding: ValvozoFragmentMeBinding) {
        // After each login event, both dialog timestamps are moved back. The contact-tutor
        // reminder is 36 hours = 129,600,000 ms. Setting it to now − 129,600,000 + 180,000 makes
        // it eligible about 3 minutes later. The timestamp is only moved earlier than a more
        // recent value, and it is never changed once it is -1.
        LiveEventBus.get("event_login", String::class.java).observe(this) {
            // The value written here is now − 2 days + 10 s, i.e. now − 172,800,000 + 10,000 ms.
            showSetWxTime = System.currentTimeMillis() - 24 * 60 * 60 * 1000L * 2 + 10 * 1000L
            val t = System.currentTimeMillis() - 36 * 60 * 60 * 1000L + 3 * 60 * 1000L
            if (showContactTurtorTime != -1L && showContactTurtorTime < t) {
                showContactTurtorTime = t
            }
        }
        binding.nikename.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View?) {
                startFragment("/valvozo/module/main/me/activity/personalinfo")
            }
        })
        binding.icon.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View?) {
                startFragment("/valvozo/module/main/me/activity/personalinfo")
            }
        })
        // An empty listener still makes the layout clickable, so taps on it are consumed here and
        // do not reach its parent.
        binding.inviteLayout.setOnClickListener { }

        if (!ValvoZo.isPushEnabled) {
            binding.invitecodeCopy.setTextColor(getColor(R.color.valvozo_red))
        }

        // This toggle must draw the same icon and text as the hideInviteCode branch in
        // refreshUserInfoView, or the two renders will disagree. The toggle only works when
        // checkIsLogin passes.
        binding.invitecodeHide.setOnClickListener(object : View.OnClickListener {
            @Debounce(100L)
            override fun onClick(v: View?) {
                if (ApiInterface.checkIsLogin()) {
                    hideInviteCode = !hideInviteCode
                    if (hideInviteCode) {
                        Glide.with(binding.invitecodeHide)
                            .load(R.drawable.valvozo_grey_hide_flag)
                            .into(binding.invitecodeHide)
                        binding.invitecode.text = "******"
                    } else {
                        Glide.with(binding.invitecodeHide)
                            .load(R.drawable.valvozo_grey_show_flag)
                            .into(binding.invitecodeHide)
                        binding.invitecode.text = ApiInterface.userDetailInfo?.inviteCode
                    }
                }
            }
        })

        // Mirrors the hideIncome branch of refreshUserInfoView. The eye icon is the right compound
        // drawable of the title, and the total is masked as four stars.
        binding.settleTotalTitle.setOnClickListener(object : View.OnClickListener {
            @Debounce(100L)
            override fun onClick(v: View?) {
                if (ApiInterface.checkIsLogin()) {
                    hideIncome = !hideIncome
                    if (hideIncome) {
                        binding.settleTotalTitle.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.valvozo_black_hide_flag, 0
                        )
                        binding.settleTotal.text = "****"
                    } else {
                        binding.settleTotalTitle.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.valvozo_black_show_flag, 0
                        )
                        binding.settleTotal.text =
                            ExtensionsUtils.formatTo(ApiInterface.userDetailInfo?.profit?.settleTotal, 3)
                    }
                }
            }
        })
        binding.passwordApply.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View?) {
                if (ApiInterface.checkIsLogin()) {
                    startFragment("/valvozo/module/main/me/activity/apply/password")
                }
            }
        })
        binding.userInfo.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View?) {
                // When no one is logged in and the build is debuggable, tapping the header opens
                // the test screen. In all other cases it opens the personal info screen.
                if (!ApiInterface.isLoggedIn() && ActivityStackManager.isDebuggable) {
                    startFragment("/valvozo/module/main/me/activity/test")
                } else {
                    startFragment("/valvozo/module/main/me/activity/personalinfo")
                }
            }
        })
        binding.withdrawClickArea.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View?) {
                startFragment("/valvozo/module/main/me/fragment/withdraw/main")
            }
        })
        binding.myorders.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View?) {
                startFragment("/valvozo/module/main/me/activity/orders")
            }
        })
        // The list order matters, because each view's position becomes the tab index passed to the
        // income screen.
        listOf<View>(
            binding.moneyLayout,
            binding.estimateTodayTitle,
            binding.estimateToday,
            binding.estimateYesterdayTitle,
            binding.estimateYesterday,
            binding.estimateThisMonthTitle,
            binding.estimateThisMonth,
            binding.estimateLastMonthTitle,
            binding.estimateLastMonth
        ).forEachIndexed { index, view ->
            view.setOnClickListener {
                startFragment("/valvozo/module/main/me/activity/income/mine") {
                    // Worked mapping: indexes 0–2 (moneyLayout and today's title and value) give
                    // 0. Index 3 gives 4/2−1 = 1, and index 4 gives 5/2−1 = 1 by integer division.
                    // Indexes 5 and 6 give 2, and indexes 7 and 8 give 3. So each title and value
                    // pair opens the same tab.
                    putArg("index", if (index > 2) (index + 1) / 2 - 1 else 0)
                }
            }
        }
        binding.incomeClickArea.setOnClickListener {
            startFragment("/valvozo/module/main/me/fragment/income/main")
        }
        binding.income.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View?) {
                startFragment("/valvozo/module/main/me/activity/income/team")
            }
        })

        binding.favorites.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View?) {
                startFragment("/valvozo/module/main/me/activity/favorites")
            }
        })
        binding.fans.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View?) {
                startFragment("/valvozo/module/main/me/activity/fans")
            }
        })
        binding.invite.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View?) {
                startFragment("/valvozo/module/main/me/activity/invite")
            }
        })

        binding.noticeClose.setOnClickListener {
            // Stores the text of the notice being closed. refreshUserInfoView hides a notice equal
            // to this text, so a closed notice stays hidden until the server sends different text.
            // If the notice is null, the stored text is left unchanged.
            ApiInterface.userDetailInfo?.notice?.let { hideNotice = it }
            binding.notice.stop()
            binding.noticeLayout.visibility = View.GONE
            Mock.mock("close_notice")
        }
        binding.noticeLayout.setOnClickListener {
            // Tapping the notice bar toggles the marquee between running and stopped.
            if (binding.notice.isRunning()) {
                binding.notice.stop()
            } else {
                binding.notice.start(1)
            }
        }
        binding.vip.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View?) {
                startFragment("/valvozo/module/fragment/main/vip")
            }
        })
        binding.yjzl.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View?) {
                startFragment("/valvozo/module/main/me/activity/transform")
            }
        })

        binding.material.setOnClickListener { startFragment("/valvozo/module/main/me/fragment/material") }
        binding.inputeInvite.setOnClickListener {
            // Only role 1 can open this screen, and only when logged in. refreshUserInfoView also
            // hides the view for other roles.
            if (ApiInterface.userDetailInfo?.role == 1 && ApiInterface.checkIsLogin()) {
                startFragment("/valvozo/module/main/me/activity/active")
            }
        }
        binding.tutor.setOnClickListener {
            val userDetailInfo = ApiInterface.userDetailInfo
            // Any role other than 1 opens the dialog, including when userDetailInfo is null. In
            // that case the dialog's own checkIsLogin decides whether anything appears.
            if (userDetailInfo?.role != 1) {
                showTutorWxDialog(userDetailInfo?.avatar, userDetailInfo?.nickname, userDetailInfo?.tutorWx)
            }
        }
        binding.guide.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View?) {
                startFragment("/valvozo/module/main/me/activity/guide")
            }
        })
        binding.questions.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View?) {
                startFragment(questionsUrl)
            }
        })
        binding.rule.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View?) {
                startFragment(rulesUrl)
            }
        })
        binding.fansRanking.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View?) {
                startFragment("/valvozo/module/main/me/activity/fans/ranking")
            }
        })
        binding.miniprog.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View?) {
                // The URL may be null. initView shows this entry only when the applet title is
                // non-empty.
                startFragment(ApiInterface.appSettings?.applets?.url)
            }
        })
        binding.search.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View?) {
                startFragment("/valvozo/module/main/me/activity/search")
            }
        })
        binding.service.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View?) {
                startFragment("/valvozo/module/main/me/activity/service")
            }
        })
        binding.adInteractive1.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View?) {
                // A null URL from chooseAdUrl means nothing happens, and Mock.mock is not called.
                // Slot 0 and slot 1 map to the two ad views.
                viewModel.chooseAdUrl(0)?.let {
                    startFragment(it)
                    Mock.mock("click_ad_reward")
                }
            }
        })
        binding.adInteractive2.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View?) {
                viewModel.chooseAdUrl(1)?.let {
                    startFragment(it)
                    Mock.mock("click_ad_red")
                }
            }
        })
        binding.tljImg.setOnClickListener {
            startFragment("/shopping/tlj_pay")
        }
        // The tlj views forward taps with performClick. Button, title and description lead to
        // tljImg's route, while mine and used-left lead to tljOpenMoney's route. performClick runs
        // the target's listener even when that target is GONE, as tljImg is in state 1.
        binding.tljOpenBtn.setOnClickListener {
            binding.tljImg.performClick()
        }
        binding.tljOpenTitle.setOnClickListener {
            binding.tljOpenBtn.performClick()
        }
        binding.tljOpenDesc.setOnClickListener {
            binding.tljOpenBtn.performClick()
        }
        binding.tljOpenMoney.setOnClickListener {
            startFragment("/shopping/tljIndex")
        }
        binding.tljOpenMine.setOnClickListener {
            binding.tljOpenMoney.performClick()
        }
        binding.tljUsedLeft.setOnClickListener {
            binding.tljOpenMoney.performClick()
        }
        binding.tljUsedRight.setOnClickListener {
            startFragment("/valvozo/module/main/life/fragment/promote")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showTutorWxDialog(avatar: String?, nick: String?, tutor: String?) {
        // The dialog only appears when checkIsLogin passes. The copy button copies the tutor
        // string exactly as passed in, which may be null.
        if (ApiInterface.checkIsLogin()) {
            showDialogFromFragment(R.layout.valvozo_dialog_tutor_wx) {
                val binding = ValvozoDialogTutorWxBinding.bind(dialogView)
                Glide.with(dialogView)
                    .load(avatar)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(binding.valvozoDialogTutorAvatar)
                binding.valvozoDialogTutorNick.text = nick
                binding.valvozoDialogTutorWx.text = "导师微信：$tutor"
                binding.valvozoDialogTutorWxButton.setOnClickListener {
                    ExtensionsUtils.copyText(tutor, false, "导师微信号")
                }
            }
        }
    }

    /**
     * 更新UI
     */
    @SuppressLint("SetTextI18n")
    private fun refreshUserInfoView(binding: ValvozoFragmentMeBinding) {
        // An empty token clears the session id before login state is decided. Login state itself
        // depends only on whether userDetailInfo is present.
        if (Business.getUserToken().isEmpty()) {
            ApiInterface.sessionId = ""
        }
        val isLogin = !ExtensionsUtils.isNull(ApiInterface.userDetailInfo)
        if (!isLogin) {
            // Logged-out branch: it resets every profile, invite, withdraw and estimate field to a
            // placeholder so nothing from a previous user stays on screen.
            Glide.with(binding.icon).load(R.drawable.valvozo_head_portrait)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.icon)

            binding.iconMask.visibility = View.GONE
            binding.nikename.text = "立即登录"
            binding.lifeLevel.visibility = View.GONE
            binding.member.visibility = View.GONE
            binding.invitecode.text = "登录后查看  "
            binding.invitecodeCopy.visibility = View.GONE
            binding.invitecodeHide.visibility = View.GONE
            binding.passwordApply.visibility = View.GONE
            binding.noticeLayout.visibility = View.GONE

            binding.withdrawTx.text = "可使用(元)"
            binding.withdrawAmount.text = "0"
            binding.withdrawClickArea.visibility = View.GONE
            binding.withdrawBtn.visibility = View.GONE

            binding.settleTotal.text = "0"

            binding.estimateToday.text = "¥0.0"
            binding.estimateYesterday.text = "¥0.0"
            binding.estimateThisMonth.text = "¥0.0"
            binding.estimateLastMonth.text = "¥0.0"

            // The tlj area is hidden here, and the line after the branches sets it again from
            // isLogin.
            binding.tljLayout.visibility = View.GONE
        } else {
            // The mask is shown only together with a non-null avatar. If the avatar is null, the
            // icon and mask keep whatever the previous render left.
            ApiInterface.userDetailInfo?.avatar?.let {
                Glide.with(binding.icon).load(it).apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(binding.icon)

                binding.iconMask.visibility = View.VISIBLE
                Glide.with(binding.iconMask).load(R.drawable.valvozo_me_portrait_mask)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(binding.iconMask)
            }
            binding.nikename.text = ApiInterface.userDetailInfo?.nickname
            binding.lifeLevel.visibility = View.VISIBLE
            binding.lifeLevel.text = ApiInterface.userDetailInfo?.levelName
            ApiInterface.userDetailInfo?.level?.also {
                // The level and member icons come from RankKt lookups on the numeric levels. When
                // a level is null, the old drawable and color stay in place.
                binding.lifeLevel.setCompoundDrawablesWithIntrinsicBounds(RankKt.fromTtlyLevel(it).levelIcon, 0, 0, 0)
            }
            binding.member.visibility = View.VISIBLE
            binding.member.text = ApiInterface.userDetailInfo?.memberName
            ApiInterface.userDetailInfo?.memberLevel?.also {
                binding.member.setCompoundDrawablesWithIntrinsicBounds(RankKt.fromYpgLevel(it).memberIcon, 0, 0, 0)
                binding.member.setTextColor(RankKt.fromYpgLevel(it).color)
            }
            binding.invitecodeCopy.visibility = View.VISIBLE
            binding.invitecodeHide.visibility = View.VISIBLE
            if (hideInviteCode) {
                Glide.with(binding.invitecodeHide)
                    .load(R.drawable.valvozo_grey_hide_flag)
                    .into(binding.invitecodeHide)
                binding.invitecode.text = "******"
            } else {
                Glide.with(binding.invitecodeHide)
                    .load(R.drawable.valvozo_grey_show_flag)
                    .into(binding.invitecodeHide)
                binding.invitecode.text = ApiInterface.userDetailInfo?.inviteCode
            }

            if (hideIncome) {
                binding.settleTotalTitle.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.valvozo_black_hide_flag, 0
                )
                binding.settleTotal.text = "****"
            } else {
                binding.settleTotalTitle.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.valvozo_black_show_flag, 0
                )
                binding.settleTotal.text =
                    ExtensionsUtils.formatTo(ApiInterface.userDetailInfo?.profit?.settleTotal, 3)
            }

            // The password-apply button is shown only when passwordState is exactly 0. A null
            // state hides it.
            if (ApiInterface.userDetailInfo?.passwordState == 0) {
                binding.passwordApply.visibility = View.VISIBLE
            } else {
                binding.passwordApply.visibility = View.GONE
            }

            // withdrawState 1 hides the withdraw entry and uses the same label as the logged-out
            // state. Any other value, including null, shows the button and the withdraw label.
            if (ApiInterface.userDetailInfo?.withdrawState == 1) {
                binding.withdrawTx.text = "可使用(元)"
                binding.withdrawClickArea.visibility = View.GONE
                binding.withdrawBtn.visibility = View.GONE
            } else {
                binding.withdrawTx.text = "可提现(元)"
                binding.withdrawClickArea.visibility = View.VISIBLE
                binding.withdrawBtn.visibility = View.VISIBLE
            }
            binding.withdrawAmount.text =
                ExtensionsUtils.formatTo(ApiInterface.userDetailInfo?.profit?.withdrawable, 3)
            binding.withdrawRule.text = ApiInterface.userDetailInfo?.profit?.withdrawRule

            // Each estimate is prefixed with ¥ and formatted by formatTo with argument 3, matching
            // the settle total and withdrawable amount above.
            binding.estimateToday.text =
                "¥" + ExtensionsUtils.formatTo(ApiInterface.userDetailInfo?.profit?.estimateToday, 3)
            binding.estimateYesterday.text =
                "¥" + ExtensionsUtils.formatTo(ApiInterface.userDetailInfo?.profit?.estimateYesterday, 3)
            binding.estimateThisMonth.text =
                "¥" + ExtensionsUtils.formatTo(ApiInterface.userDetailInfo?.profit?.estimateThisMonth, 3)
            binding.estimateLastMonth.text =
                "¥" + ExtensionsUtils.formatTo(ApiInterface.userDetailInfo?.profit?.estimateLastMonth, 3)

            val notice = ApiInterface.userDetailInfo?.notice
            // The notice is shown only when it is non-empty and differs from the last one the user
            // closed (see noticeClose).
            if (notice?.isNotEmpty() == true && notice != hideNotice) {
                binding.noticeLayout.visibility = View.VISIBLE
                binding.notice.run {
                    MarqueeTextView.of(this).setText(notice)
                    // The marquee starts here only if the page is visible and it is not already
                    // running. Otherwise onSupportVisible starts it the next time the page
                    // appears.
                    if (this@MeFragment.isSupportVisible() && !isRunning()) {
                        start(1)
                    }
                }
            } else {
                binding.noticeLayout.visibility = View.GONE
            }
        }
        // Whether to show ads is decided by the view model for both logged-in and logged-out
        // users.
        if (viewModel.shouldShowAd()) {
            binding.adInteractive.visibility = View.VISIBLE
        } else {
            binding.adInteractive.visibility = View.GONE
        }
        // This runs after both login branches and shows the area only for logged-in users.
        // When tljState is null or outside 0–2, no case below matches and the child views keep
        // their previous visibility.
        binding.tljLayout.visibility = if (isLogin) View.VISIBLE else View.GONE
        when (ApiInterface.userDetailInfo?.tljState) {
            0 -> {
                binding.tljImg.visibility = View.VISIBLE
                binding.tljOpen.visibility = View.GONE
                binding.tljUsed.visibility = View.GONE
                ApiInterface.userDetailInfo?.tljImg?.let {
                    Glide.with(binding.tljImg).load(it).into(binding.tljImg)
                }
            }
            1 -> {
                binding.tljImg.visibility = View.GONE
                binding.tljOpen.visibility = View.VISIBLE
                binding.tljUsed.visibility = View.GONE
                ApiInterface.userDetailInfo?.tljAmount?.let {
                    // The amount is converted to a Double before formatting with argument 2, and 元
                    // is appended. A null amount leaves the previous text.
                    binding.tljOpenMoney.text = ExtensionsUtils.formatTo(it.toDouble(), 2) + "元"
                }
                // The key phrase is recolored inside the title's current text. LinkMovementMethod
                // lets any clickable spans in the title react to taps, and the transparent
                // highlight hides the tint shown while a span is pressed.
                binding.tljOpenTitle.text = ExtensionsUtils.changeKeyTextColor(
                    Color.parseColor("#FD3C40"),
                    binding.tljOpenTitle.text.toString(),
                    "专属礼金"
                )
                binding.tljOpenTitle.movementMethod = LinkMovementMethod.getInstance()
                binding.tljOpenTitle.highlightColor = getColor(android.R.color.transparent)
            }
            2 -> {
                binding.tljImg.visibility = View.GONE
                binding.tljOpen.visibility = View.GONE
                binding.tljUsed.visibility = View.VISIBLE
                ApiInterface.userDetailInfo?.tljAmount?.let {
                    binding.tljAreaMoney.text = ExtensionsUtils.formatTo(it.toDouble(), 2) + "元"
                }
            }
        }
        // Role 1 shows the invite-input entry and hides the tutor entry. INVISIBLE, not GONE,
        // keeps the tutor view's space in the layout.
        val isTutor = ApiInterface.userDetailInfo?.role == 1
        binding.inputeInvite.isVisible = isTutor
        binding.inputeInvite.isClickable = isTutor
        binding.tutor.visibility = if (isTutor) View.INVISIBLE else View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun checkContactTutorDialog() {
        // The dialog is shown only if every check passes: logged in, not opted out with -1,
        // non-empty tutorWx, avatar and nickname, and more than 36 hours (129,600,000 ms) since
        // the last showing.
        if (!ApiInterface.isLoggedIn() || showContactTurtorTime == -1L) return
        if (!ApiInterface.userDetailInfo?.tutorWx.isNullOrEmpty()) {
            if (!ApiInterface.userDetailInfo?.avatar.isNullOrEmpty()) {
                if (!ApiInterface.userDetailInfo?.nickname.isNullOrEmpty()) {
                    val currentTime = System.currentTimeMillis()
                    if ((currentTime - showContactTurtorTime > 36 * 60 * 60 * 1000L)) {
                        // The timestamp is written before the dialog opens, so closing it by any
                        // means still starts a new 36-hour wait.
                        showContactTurtorTime = currentTime
                        showDialogFromFragment(R.layout.valvozo_dialog_contact_turtor) {
                            val binding = ValvozoDialogContactTurtorBinding.bind(dialogView)
                            setVisible(false)
                            // Taps outside the dialog do not close it, so one of the two buttons
                            // has to be used.
                            setCanceledOnTouchOutside(false)
                            dialog?.window?.setWindowAnimations(android.R.style.Animation)
                            Glide.with(dialogView)
                                .load(ApiInterface.userDetailInfo?.avatar)
                                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                                .into(binding.avatar)
                            binding.nickname.text = ApiInterface.userDetailInfo?.nickname
                            binding.tutorWx.text = "导师微信：${ApiInterface.userDetailInfo?.tutorWx}"
                            binding.copy.setOnClickListener {
                                ExtensionsUtils.copyText(ApiInterface.userDetailInfo?.tutorWx, false, "导师微信号")
                            }
                            binding.buttons.positive.text = "我知道了"
                            binding.buttons.positive.setOnClickListener {
                                dismiss()
                            }
                            binding.buttons.negative.text = "不再提醒"
                            // This button writes -1, which turns the reminder off for good. The
                            // login event handler also leaves -1 untouched.
                            binding.buttons.negative.setOnClickListener {
                                showContactTurtorTime = -1L
                                dismiss()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops the banner and marquee while the page is hidden. onSupportVisible restarts them.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        binding.banner.stopAutoTurning()
        binding.notice.stop()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        ImmersionKt.applyFragmentImmersion(this)
        // Each time the page becomes visible, user data is reloaded. The resulting emission passes
        // the visibility check in observeData.
        viewModel.loadUserData(60L)

        // Each animation restarts only if its container is VISIBLE. That state was set earlier by
        // the banner observer or by refreshUserInfoView.
        if (binding.banner.visibility == View.VISIBLE) {
            binding.banner.startAutoTurning()
        }
        if (binding.noticeLayout.visibility == View.VISIBLE) {
            binding.notice.start(1)
        }
        // Runs on every visible event, and the 36-hour timestamp inside it limits how often the
        // dialog appears.
        checkContactTutorDialog()
    }

    private fun initView(binding: ValvozoFragmentMeBinding) {
        // Installs the cyclic adapter and auto-turns pages every 3000 ms. This must run before
        // observeData, whose banner observer looks for this adapter.
        CycleViewPager2Helper(binding.banner)
            .setAdapter(MeBannerAdapter())
            .setAutoTurning(3 * 1000L)  //是否自动滚动，参数为间隔时间 autoInterval
            .build()
        MarqueeTextView.of(binding.notice)
            .setTextColor(R.color.valvozo_text_black)
            .setTextSize(ExtensionsUtils.spToPixels(14f).toFloat())
            .init()
        // The predicate accepts any RecyclerView, so nested scrolling is turned off for the
        // RecyclerView found inside the banner. If none is found, nothing changes.
        ViewFinder.findViewInTree(binding.banner, RecyclerView::class.java) { true }?.isNestedScrollingEnabled = false
        ExtensionsUtils.setDrawableBg(binding.passwordApply.background, getColor(R.color.valvozo_me_bg))
        ExtensionsUtils.setDrawableStroke(binding.passwordApply.background, 0.5f, Color.parseColor("#E8CFA0"))
        ExtensionsUtils.setDrawableBg(binding.moneyLayout.background, Color.parseColor("#5F312A26"))
        ExtensionsUtils.setDrawableStroke(binding.moneyLayout.background, 0.5f, Color.parseColor("#484848"))
        // The applet entry is shown only when appSettings has a non-empty title. This is read once
        // when the view is created.
        if (ApiInterface.appSettings?.applets?.title.isNullOrEmpty()) {
            binding.miniprog.visibility = View.GONE
        } else {
            binding.miniprog.visibility = View.VISIBLE
            binding.miniprog.text = ApiInterface.appSettings?.applets?.title
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same binding is passed to each setup step. Their order follows the overview, so the
        // adapter and listeners exist before any data arrives.
        val binding = this.binding
        initView(binding)
        registerListeners(binding)
        observeData(binding)
        loadData()
        // The page fades in from transparent to opaque over 500 ms after a 500 ms delay, so it is
        // fully shown one second after creation.
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(500L).setStartDelay(500L).start()
    }

    /**
     * Adapter for the cyclic banner. Positions are real indexes into banners, bounded by
     * getRealItemCount, and the observer replaces the whole list on each emission.
     */
    class MeBannerAdapter : CyclePagerAdapter<MeBannerHolder>() {
        var banners: List<BannerData> = ArrayList()

        /**
         * Clicks are passed to the tapped BannerData's own onClick, together with the clicked
         * view.
         */
        val onItemClick = { position: Int, view: View ->
            banners[position].onClick(view)
        }

        override fun getRealItemCount(): Int {
            return banners.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeBannerHolder {
            return MeBannerHolder(LayoutInflater.from(parent.context).inflate(R.layout.valvozo_layout_item_me_banner, parent, false))
        }

        override fun onBindRealViewHolder(holder: MeBannerHolder, position: Int) {
            // Images are center-cropped to fill the item and decoded as RGB_565, which uses 2
            // bytes per pixel instead of 4 and has no alpha channel.
            val options: RequestOptions = RequestOptions.centerCropTransform().format(DecodeFormat.PREFER_RGB_565)
            getGlide().load(banners[position].img).apply(options).into(holder.imageView)
            // The click listener captures the position it was bound with. It is reassigned on
            // every bind, so a recycled holder never keeps an old index.
            holder.itemView.setOnClickListener {
                onItemClick(position, it)
            }
        }
    }

    class MeBannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The image view is looked up once, when the holder is created, and reused on every bind.
         */
        val imageView: ImageView = itemView.findViewById(R.id.valvozo_me_banner_image)
    }

}
