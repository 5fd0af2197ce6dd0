/*
 * Runs the launch screen. Until the user has agreed once, startup waits behind a privacy-consent
 * dialog. It then loads app settings through SplashViewModel and reacts to whichever LiveData
 * emits: it shows a local or remote splash image with a countdown, or hosts one of two SDK splash
 * ads in adContainer. Every path ends in navigateToMain, which routes to the main module and
 * finishes the page. The flags dataLoading, delayEventSent and navigated make loading, the
 * "event_init_delay" broadcast and navigation run at most once, even though several callbacks can
 * reach them.
 */
package com.fenvevan.yangpijuan.android.module.splash

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.mob.MobSDK
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.valvozo.privacyPolicyUrl
import com.valvozo.agreementUrl
import com.valvozo.common.ApiInterface
import com.valvozo.util.showDialogFromFragment
import com.valvozo.util.startFragment
import com.fenvevan.yangpijuan.android.GlideApp
import com.fenvevan.yangpijuan.android.R
import com.fenvevan.yangpijuan.android.ad.vlion.openVLionNewsAd
import com.fenvevan.yangpijuan.android.ad.ylh.getYlhSplashAdPath
import com.fenvevan.yangpijuan.android.module.base.YpjBaseFragment
import com.zx.common.aspect.annotations.IgnoreException
import com.zx.common.dialog.CommonDialog
import com.zx.common.dialog.DialogManager
import com.zx.common.dialog.component
import com.zx.common.dialog.dialog
import com.zx.common.dialog.show
import com.zx.common.utils.logd
import com.zx.common.utils.Mock
import com.zx.common.utils.Net
import com.zx.common.utils.DEFAULT_MAIN_DISPATCHER
import com.zx.common.utils.changeKeyTextColor
import com.zx.common.utils.getColor
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.setKeyClickListener
import com.zx.common.utils.sp
import com.zx.common.utils.viewBinding
import com.zx.zhuanqian.databinding.YpjDialogPrivacyNoticeBinding
import com.zx.zhuanqian.databinding.YpjFragmentSplashBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume
import kotlin.system.exitProcess

@Route(path = "/ypj/module/splash", name = "开屏页面，一般不在外部调用")
class SplashFragment : YpjBaseFragment() {

    /** 是否需要展示隐私协议试图*/
    private var needPrivacyConsent = false
    /** 是否已经开始加载数据，防止重复加载*/
    private var dataLoading = false
    /** 是否已经触发了延迟初始化事件，防止重复触发*/
    private var delayEventSent = false
    /**
     * 是否已经跳转到主页面，防止重复跳转
     */
    private var navigated = false

    private val binding by viewBinding<YpjFragmentSplashBinding>()

    /**
     * Persisted flag that stays false until the agree button in the privacy dialog sets it true,
     * so the dialog is shown again on every launch until consent is given.
     */
    private var showPrivacyDialog by sp("show_privacy_dialog", false)

    /**
     * Persisted first-open timestamp. 0 means not yet recorded, and onViewCreated writes the
     * current time only in that case.
     */
    private var firstTime by sp("app_first_time", 0L)

    private val adDisabled = false

    /**
     * Holds the layout sizes, the invalid-ad timestamps and the three LiveData streams subscribed
     * to in observe.
     */
    private val viewModel by viewModels<SplashViewModel>()

    /**
     * Created lazily, so the Permissions helper exists only once requestPermissions is first
     * reached; its callback continues into initData.
     */
    private val permission by lazy {
        Permissions(this) {
            initData()
        }
    }

    /**
     * Builds "<n>s | 跳过" with the seconds in red and the skip part in white. For example, 3 gives
     * a red "3s" followed by a white " | 跳过"; the 0..5 span covers exactly the five characters of
     * " | 跳过".
     */
    private fun formatCountdown(time: Int): CharSequence {
        val countDownText = SpannableStringBuilder()
        val timeStr = "${time}s"
        val spanTime = ForegroundColorSpan(getColor(R.color.valvozo_red))
        countDownText.append(timeStr)
            .setSpan(spanTime, 0, timeStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        SpannableStringBuilder().apply {
            val skipText = this.append(" | 跳过")
            skipText.setSpan(ForegroundColorSpan(Color.WHITE), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            countDownText.append(SpannedString(skipText))
        }
        return SpannedString(countDownText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Captured once, before any agree click, so a launch that needed consent passes true to
        // every loadAppSettings call for the rest of this fragment's life.
        needPrivacyConsent = !showPrivacyDialog
        // Hides the status bar for the full-screen splash while keeping a white bar with dark
        // icons configured.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
            .statusBarColor(R.color.valvozo_white)
            .statusBarDarkFont(true)
            .init()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.ypj_fragment_splash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            reportLayoutMetrics(this, view)
            // 绑定监听器和数据
            registerListener(this)
            observe(this)
            // 记录首次打开时间
            if (firstTime == 0L) {
                firstTime = System.currentTimeMillis()
            }
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // 比较安装时间是否超过 1 天
        if (firstTime != 0L) {
            val oneDayTime = 1000 * 60 * 60 * 24
            val nowDifference = System.currentTimeMillis() - firstTime
            nowDifference.compareTo(oneDayTime)
        }
        // With requestPermission false, a user who already consented goes straight to initData;
        // otherwise the privacy dialog is shown and initData runs from its agree callback.
        var requestPermission = false
        if (showPrivacyDialog && !requestPermission) {
            initData()
        } else {
            showPrivacyDialog {
                if (requestPermission) {
                    permission.requestPermissions()
                } else {
                    initData()
                }
            }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // 若 appSettings 未加载，点击返回键跳转到主页面
        if (ApiInterface.appSettings == null) {
            navigateToMain()
            return true
        }
        return super.onBackPressedSupport()
    }

    /**
     * 计算并上报布局尺寸，用于广告适配
     */
    private fun reportLayoutMetrics(binding: YpjFragmentSplashBinding, view: View) {
        // Height left for the splash image. For example, a 2000 px screen, a 300 px ad container
        // and a 60 px status bar give 2000 - 300 + 60 = 1760.
        viewModel.imageHeight =
            ExtensionsUtils.getScreenHeight() - binding.adContainer.measuredHeight + statusBarHeight
        viewModel.imageWidth = ExtensionsUtils.getScreenWidth()
    }

    /**
     * 绑定跳过按钮和图标点击监听器
     */
    private fun registerListener(binding: YpjFragmentSplashBinding) {
        binding.skipLayout?.setOnClickListener {
            navigateToMain()
        }
        // After 2 s, and once the page is visible, this jumps to main only if the settings have
        // still not arrived.
        binding.actionIcon?.setOnClickListener {
            lifecycleScope.launch {
                if (adDisabled) {
                    openVLionNewsAd("t_news_vlion", "", "event_incetive_video_task_done")
                    return@launch
                }
                delay(2000)
                // 等待页面可见
                while (!isSupportVisible()) {
                    delay(200)
                }
                if (ApiInterface.appSettings == null) {
                    navigateToMain()
                }
            }
        }
    }

    /**
     * 观察 ViewModel 的 LiveData 数据变化
     */
    private fun observe(binding: YpjFragmentSplashBinding) {
        // A null value opens the retry dialog, but the flow still continues with the local image.
        // Any value triggers the one-time broadcast and picks an image source.
        viewModel.appSettingsLiveData.observeViewLifecycle { settings ->
            if (settings == null) {
                showNetworkErrorDialog()
            }
            sendDelayEvent()
            val path = ApiInterface.appSettings?.splash?.img
            // 若启动页图片为空，加载本地图片
            if (path.isNullOrEmpty()) {
                GlideApp.with(this@SplashFragment).load(R.drawable.flash_img).into(binding.splashImage)
                startTimerWithoutAd(binding, 600)
            } else {
                // 加载远程图片作为开屏页图片
                GlideApp.with(this@SplashFragment).load(path).into(binding.splashImage)
                binding.splashImage?.setOnClickListener {
                    navigateToMain()
                }
                // 启动倒计时或直接跳转
                val time = ApiInterface.appSettings?.splash?.countdown?.times(1000L) ?: 4000L
                startTimerWithoutAd(binding, if (time > 10000) 4000L else time)
            }
        }
        // A non-null TTSplashAd is hosted in adContainer. Null falls back to the local image, a
        // 600 ms jump and the broadcast.
        viewModel.splashAdLiveData.observeViewLifecycle { ad ->
            if (ad != null) {
                renderCsjSplashAd(binding, ad)
            } else {
                GlideApp.with(this@SplashFragment).load(R.drawable.flash_img).into(binding.splashImage)
                startTimerWithoutAd(binding, 600)
                sendDelayEvent()
            }
        }

        // The emitted value is unused; any emission starts a SplashAD fetch into adContainer, with
        // skipLayout passed as its skip view.
        viewModel.splashTipLiveData.observeViewLifecycle {
            lifecycleScope.launch {
                var isInvalid = true
                runCatching {
                    // If no callback resumes within 6000 ms, withTimeout throws, runCatching
                    // swallows it and isInvalid stays true. Every resume passes false, so any
                    // callback in time marks the ad as valid.
                    isInvalid = withTimeout(6000) {
                        suspendCancellableCoroutine<Boolean> { cont ->
                            var isAdShow = false
                            SplashAD(
                                requireActivity(),
                                binding.skipLayout,
                                getYlhSplashAdPath(),
                                object : SplashADListener {
                                    // Dismissal goes through jumpMainWhenVisible, so the jump
                                    // waits 1000 ms and for visibility.
                                    override fun onADDismissed() {
                                        if (!isAdShow) cont.resume(false)
                                        isAdShow = true
                                        jumpMainWhenVisible(binding)
                                    }

                                    // No ad available: the first resume marks it valid, and
                                    // navigation happens immediately.
                                    override fun onNoAD(p0: AdError?) {
                                        if (!isAdShow) cont.resume(false)
                                        isAdShow = true
                                        navigateToMain()
                                    }

                                    override fun onADPresent() {
                                        if (!isAdShow) cont.resume(false)
                                        isAdShow = true
                                        binding.skipLayout?.isVisible = true
                                    }

                                    override fun onADClicked() {
                                        Mock.mock("click_ylh_splash")
                                    }

                                    // Refreshes the countdown label on each SDK tick.
                                    override fun onADTick(millisUntilFinished: Long) {
                                        // millisUntilFinished is the remaining time in ms. Integer division
                                        // truncates, so +1 rounds up: 2500 ms shows 3s, and
                                        // anything under 1000 ms shows 1s.
                                        binding.countdownText?.text = formatCountdown((millisUntilFinished / 1000).toInt() + 1)
                                    }

                                    override fun onADExposure() {
                                    }

                                    // Loading counts as shown for the timeout, records the show
                                    // event and reveals the skip layout.
                                    override fun onADLoaded(p0: Long) {
                                        if (!isAdShow) cont.resume(false)
                                        isAdShow = true
                                        Mock.mock("show_ylh_splash")
                                        binding.skipLayout?.isVisible = true
                                    }

                                },
                                0
                            ).fetchAndShowIn(binding.adContainer)
                        }
                    }
                }
                // 如果失效，记录时间后跳转到主页面
                if (isInvalid) {
                    // Stores the failure time in the view model, then leaves after the usual
                    // delayed jump.
                    viewModel.invalidYlhTime = System.currentTimeMillis()
                    jumpMainWhenVisible(binding)
                }
                // Runs on both the success and the timeout path; sendDelayEvent itself ignores
                // repeats.
                sendDelayEvent()
            }
        }
    }

    /**
     * 渲染穿山甲开屏广告
     */
    private fun renderCsjSplashAd(binding: YpjFragmentSplashBinding, ad: TTSplashAd) {
        // 隐藏跳过按钮
        binding.skipLayout?.isGone = true
        // 处理广告视图的父容器冲突
        if (ad.splashView.parent != null) {
            // A View can have only one parent, so the splash view is detached from any earlier
            // container before addView; this clears every child of that old parent.
            val viewGroup = ad.splashView.parent as ViewGroup
            viewGroup.removeAllViews()
        }
        binding.adContainer.addView(ad.splashView)
        lifecycleScope.launch {
            var isInvalid = true
            runCatching {
                // Same 6000 ms guard as the SplashAD path: no listener callback in time leaves
                // isInvalid true.
                isInvalid = withTimeout(6000) {
                    suspendCancellableCoroutine<Boolean> { cont ->
                        ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                            // Per-listener guard so only the first callback resumes the
                            // continuation.
                            private var isAdShow = false
                            override fun onAdClicked(view: View?, type: Int) {
                                // A click updates the next-show time in the view model before it
                                // leaves for main.
                                viewModel.updateNextAdShowTime()
                                Mock.mock("click_csj_splash")
                                if (!isAdShow) cont.resume(false)
                                isAdShow = true
                                jumpMainWhenVisible(binding)
                            }

                            override fun onAdShow(view: View?, type: Int) {
                                Mock.mock("show_csj_splash")
                                if (!isAdShow) cont.resume(false)
                                isAdShow = true
                                // Tells the view model this ad was shown; the argument is passed
                                // as it stands.
                                viewModel.recordAdShown(1)
                            }

                            // Skipping navigates immediately, while the time-over path below waits
                            // for the delayed, visible jump.
                            override fun onAdSkip() {
                                // 跳过广告
                                if (!isAdShow) cont.resume(false)
                                isAdShow = true
                                navigateToMain()
                            }

                            override fun onAdTimeOver() {
                                if (!isAdShow) cont.resume(false)
                                isAdShow = true
                                // 广告时间结束
                                jumpMainWhenVisible(binding)
                            }
                        })
                    }
                }
            }
            // 如果失效，记录时间后跳转到主页面
            if (isInvalid) {
                // Failure time for this SDK is kept apart from invalidYlhTime.
                viewModel.invalidCsjTime = System.currentTimeMillis()
                jumpMainWhenVisible(binding)
            }
            sendDelayEvent()
        }
    }

    /**
     * 超过 2 秒时显示倒计时，倒计时结束后跳转；否则在页面可见时直接跳转
     * @param delayTime 倒计时时间（毫秒）
     */
    private fun startTimerWithoutAd(binding: YpjFragmentSplashBinding, delayTime: Long) {
        // Above 2000 ms a visible countdown runs; otherwise the page jumps after the delay. For
        // example, 4000 shows 4, 3, 2, 1 for one second each and then navigates, while 600 calls
        // jumpMainWhenVisible(binding, 600).
        if (delayTime > 2000) {
            // Scoped to the view lifecycle, so the countdown stops when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(DEFAULT_MAIN_DISPATCHER) {
                // Integer division truncates: 2500 ms gives 2 ticks.
                val duration = (delayTime / 1000).toInt()
                binding.skipLayout?.isVisible = true
                if (duration <= 0) {
                    navigateToMain()
                    return@launch
                }
                for (index in 0 until duration) {
                    val remain = duration - index
                    binding.countdownText?.text = formatCountdown(remain)
                    delay(1000)
                    // 等待页面可见
                    while (!isSupportVisible()) {
                        delay(200)
                    }
                }
                navigateToMain()
            }
        } else {
            jumpMainWhenVisible(binding, delayTime)
        }
    }

    /**
     * 在页面可见时跳转到主页面
     * @param delayTime 延迟时间（毫秒）
     */
    @IgnoreException
    private fun jumpMainWhenVisible(binding: YpjFragmentSplashBinding, delayTime: Long = 1000) {
        // Hides the skip control so no countdown or skip remains during the final wait.
        binding.skipLayout?.isGone = true
        // Uses the fragment's lifecycleScope, so the pending jump is tied to the fragment, not its
        // view.
        lifecycleScope.launch {
            delay(delayTime)
            // 等待页面可见
            while (!isSupportVisible()) {
                delay(200)
            }
            navigateToMain()
        }
    }

    /**
     * 显示网络错误对话框，用户可重试加载数据
     */
    private fun showNetworkErrorDialog() {
        DialogManager.show {
            dialog {
                val view = LayoutInflater.from(requireContext())
                    .inflate(R.layout.valvozo_dialog_network_invalid, null)
                // Confirm retries loadAppSettings with the stored consent flag directly, without
                // going through initData's network and dataLoading checks.
                CommonDialog.create(requireContext(), view, CommonDialog.getTransparentStyle())
                    .setViewClickListener(view.findViewById(R.id.valvozo_dialog_network_invalid_comfirm)) {
                        viewModel.loadAppSettings(needPrivacyConsent)
                    }
                    .setViewClickListener(view.findViewById(R.id.valvozo_dialog_network_invalid_cancel))
            }
            // The dialog is tied to the activity lifecycle and linked to this fragment as its
            // component.
            setLifecycleOwner(requireActivity())
            component(this@SplashFragment)
        }
    }

    /**
     * 显示隐私协议对话框，用户同意后继续初始化流程
     */
    private fun showPrivacyDialog(onAgree: () -> Unit) {
        logd("enter this line showPrivacyDialog")
        showDialogFromFragment(R.layout.ypj_dialog_privacy_notice) {
            setVisible(false)
            val binding = YpjDialogPrivacyNoticeBinding.bind(dialogView)
            dialog.window?.setWindowAnimations(android.R.style.Animation)
            // Consumes the back key, so the consent dialog cannot be dismissed without choosing.
            dialog.setOnKeyListener { _, keyCode, _ ->
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    true
                } else {
                    false
                }
            }
            // The keyword is highlighted first. Each setKeyClickListener then wraps the previous
            // result, so the spans build up from protocolText through text1 and text2 to text3.
            val protocolText = changeKeyTextColor(
                getColor(R.color.tagColor4),
                binding.contentText.text.toString(),
                "洋皮卷"
            )
            val text1 = setKeyClickListener(Color.parseColor("#FD3C40"), protocolText, "《洋皮卷用户服务协议》") {
                this@SplashFragment.startFragment(agreementUrl) {
                    putArg("title", "用户服务协议")
                }
            }
            val text2 = setKeyClickListener(Color.parseColor("#FD3C40"), text1, "《洋皮卷隐私政策》") {
                this@SplashFragment.startFragment(privacyPolicyUrl) {
                    putArg("title", "隐私政策")
                }
            }
            val text3 = setKeyClickListener(Color.parseColor("#FD3C40"), text2, "《友盟隐私政策》") {
                // This link opens its page from a coroutine in the fragment's lifecycleScope,
                // unlike the other two links.
                this@SplashFragment.lifecycleScope.launch {
                    this@SplashFragment.startFragment(
                        "https://www.umeng.com/page/policy?spm=a211eg.10560647.0.0.547034dcafEUZJ"
                    ) {
                        putArg("title", "友盟隐私政策")
                    }
                }
            }
            binding.contentText.text = text3
            // LinkMovementMethod lets the clickable spans receive taps, and the transparent
            // highlight hides the tap-selection color.
            binding.contentText.movementMethod = LinkMovementMethod.getInstance()
            binding.contentText.highlightColor = getColor(android.R.color.transparent)
            dialogView.setOnClickListener {
                this@SplashFragment.startFragment(privacyPolicyUrl) {
                    putArg("title", "隐私政策")
                }
            }
            // Expands the detail text and hides its own button, so it works only once per dialog.
            binding.showDetailButton.setOnClickListener {
                binding.detailLayout.visibility = View.VISIBLE
                binding.showDetailButton.visibility = View.GONE
            }
            // Declining reports the refusal to MobSDK and ends the process, so the app cannot
            // continue without consent.
            binding.disagreeButton.setOnClickListener {
                MobSDK.submitPolicyGrantResult(false, null)
                exitProcess(0)
            }
            // Order matters here: consent is persisted and reported before the dialog closes, the
            // flow then continues through onAgree, and the broadcast is sent last.
            binding.agreeButton.setOnClickListener {
                showPrivacyDialog = true
                MobSDK.submitPolicyGrantResult(true, null)
                dismiss()
                onAgree()
                sendDelayEvent()
            }
        }
    }

    /**
     * 初始化数据，检查网络后加载应用配置
     */
    private fun initData() {
        // Checked before the dataLoading guard, so each offline call shows the dialog again
        // without setting the flag.
        if (!Net.isConnected()) {
            showNetworkErrorDialog()
            return
        }
        // 防止重复加载
        if (dataLoading) {
            return
        }
        // Set before loading, so later calls from the permission callback or the agree path return
        // early.
        dataLoading = true
        viewModel.loadAppSettings(needPrivacyConsent)
    }

    /** 跳转到主页面，只跳转一次 */
    private fun navigateToMain() {
        if (navigated) return
        sendDelayEvent()
        // Set before routing, so re-entrant calls from timers or ad callbacks return at the guard.
        // finishPage closes the splash only once the main page has arrived.
        navigated = true
        ARouter.getInstance().build("/ui/module/main").navigation(requireContext(), object : NavCallback() {
            override fun onArrival(postcard: Postcard?) {
                finishPage()
            }
        })
    }

    /**
     * 发送延迟初始化事件，通知其他组件进行后续初始化
     * 只发送一次，避免重复触发
     */
    private fun sendDelayEvent() {
        // 防止重复发送
        if (!delayEventSent) {
            // Broadcasts only on the first call; every later call just sets the flag again.
            ExtensionsUtils.sendLocalBroadcast(this, "event_init_delay")
        }
        delayEventSent = true
    }

}
