/*
 * Shows and drives a user's progress toward the next role, in two variants picked by the routed
 * type (2 for one variant, anything else for the other). onViewCreated sets the static labels,
 * registers observers and click handlers, then asks SprintVipViewModel for progress. Each progress
 * emission renders the condition rows, recomputes canUpgrade, recolours the upgrade button and
 * requests a service QR code from TljServiceQrViewModel. The upgrade button reads canUpgrade. A
 * successful upgrade posts a user-info reload event and shows a dialog whose dismissal switches
 * the screen to its upgraded state.
 */
package com.valvozo.shopping.module.sprint

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.component.attachLoading
import com.valvozo.business.util.Dialog
import com.valvozo.shopping.R
import com.valvozo.shopping.databinding.ShoppingFragmentSprintVipBinding
import com.valvozo.shopping.databinding.ShoppingLayoutItemSprintProgressBinding
import com.valvozo.shopping.module.tlj.TljServiceQrViewModel
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.viewBinding

@Route(
    path = "/shopping/sprint_vip",
    name = "示例限时冲刺团长/总监进度"
)
class SprintVipFragment : BusinessFragment(R.layout.shopping_fragment_sprint_vip), IFragmentRouter<BaseFragment> {
    /**
     * Computed on every access rather than stored, so it reflects type after the router has
     * injected it.
     */
    private val roleName
        get() = if (type == 2) {
            "总监"
        } else {
            "团长"
        }
    /**
     * Written only by the progress observer and read by the upgrade click handler; it starts
     * false, so taps before the first progress arrives only show the not-yet toast.
     */
    private var canUpgrade = false
    @Keep
    @Autowired(
        name = "type",
        desc = "1是冲刺团长 2来自冲刺总监"
    )
    @JvmField
    var type: Int = 1
    private val qrViewModel: TljServiceQrViewModel by viewModels()

    /**
     * Does nothing unless role is exactly type + 1. For example, type 1 and rank 2 replace the
     * date line and the button label with the upgraded message; rank 1 or null leaves the screen
     * unchanged.
     */
    private fun refreshUpgradeState(role: Int?) {
        // 如果已经升级到下一角色，则换个界面
        if (role != null && type + 1 == role) {
            binding.sprintVipDate.text = "您已成功升级为${roleName}"
            binding.sprintVipUpgradeButton.text = "您已成功升级为${roleName}"
            binding.sprintVipUpgradeButton.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    private val sprintViewModel: SprintVipViewModel by viewModels()

    private val binding by viewBinding<ShoppingFragmentSprintVipBinding>()

    private fun observeViewModels() {
        attachLoading(sprintViewModel)
        // Undoes what the upgrade click handler did (the in-progress label and disabled clicks),
        // so the user can retry; a null or empty message falls back to a default text.
        sprintViewModel.errorMsg.observeViewLifecycle {
            toast(if (it.isNullOrEmpty()) "操作失败，请稍候重试" else it)
            binding.sprintVipUpgradeButton.text = "升级${roleName}"
            binding.sprintVipUpgradeButton.isClickable = true
        }
        // Skipping the memory cache and decoding as RGB_565 (2 bytes per pixel instead of 4) keeps
        // these large images from piling up in memory.
        val requestOptions = RequestOptions()
            .skipMemoryCache(true)
            .format(DecodeFormat.PREFER_RGB_565)

        sprintViewModel.process.observeViewLifecycle {
            // Each progress emission triggers a fresh QR request, so reloading progress also
            // reloads the QR image.
            qrViewModel.loadQrCode()
            it?.img?.let { img ->
                Glide.with(binding.sprintVipImage1)
                    .load(img)
                    .apply(requestOptions)
                    .into(binding.sprintVipImage1)
            }

            it?.progress?.let { conditions ->
                val resId = if (conditions.size > 2) {
                    R.drawable.sprint_progress_bg
                } else {
                    R.drawable.sprint_progress_bg2
                }
                val requestOptions = RequestOptions()
                    .skipMemoryCache(true)
                    .format(DecodeFormat.PREFER_RGB_565)
                Glide.with(binding.sprintVipImage2)
                    .load(resId)
                    .apply(requestOptions)
                    .into(binding.sprintVipImage2)
            }
            // The list's children are pre-built rows. Child i shows progress entry i, children
            // without an entry are hidden, and entries beyond childCount are neither shown nor
            // counted in canUpgrade.
            binding.sprintVipProgressList.run {
                for (i in 0 until childCount) {
                    getChildAt(i).run {
                        if ((it?.progress?.size
                                ?: 0) > i
                        ) {
                            ShoppingLayoutItemSprintProgressBinding.bind(this).apply {
                                isVisible = true
                                val data = it?.progress!![i]
                                sprintVipPromote.text = data.title
                                // The rate is scaled by 1000 before truncation; for example,
                                // 0.4567 becomes 456.
                                sprintVipProgressbar.progress = (data.rate!! * 1000).toInt()
                                sprintVipPromoteNum.text = data.hadNum

                                // Row 0 resets the flag and later rows AND into it, so it is true
                                // only if every shown row has isOk "1". For example, "1", "1", "0"
                                // gives true, true, false. With no rows the previous value is
                                // kept.
                                canUpgrade = if (i == 0) {
                                    data.isOk!! == "1"
                                } else {
                                    canUpgrade && data.isOk!! == "1"
                                }
                            }
                        } else {
                            isVisible = false
                        }
                    }
                }
            }
            // 如果升级条件有一个为否，则按钮置灰
            if (!canUpgrade) {
                binding.sprintVipUpgradeButton.setBackgroundResource(R.drawable.shopping_shape_bg_sprint_grey_btn)
            } else {
                binding.sprintVipUpgradeButton.setBackgroundResource(R.drawable.shopping_shape_bg_tlj_btn)
            }
            if (type == 2) {
                binding.sprintVipDate.isVisible = true
                binding.sprintVipDate.text = "冲刺总监剩余时长 ${it?.countdown} 天"
                // Replaces the plain countdown text with the result of changeDigitTextColor in
                // red, reading the text back from the view.
                binding.sprintVipDate.text =
                    ExtensionsUtils.changeDigitTextColor(
                        Color.parseColor("#FF0000"),
                        binding.sprintVipDate.text.toString()
                    )
            }
            // Runs last so that an already reached rank overrides the countdown text and button
            // label set above.
            refreshUpgradeState(Business.getCurrentUser().getDefaultValue<Int>("rank"))
        }
        sprintViewModel.tip.observeViewLifecycle {
            // Posts a reload-user-info event so the stored rank can catch up with the upgrade; the
            // dialog is shown regardless.
            LiveEventBus.get("EVENT_RELOAD_USER_INFO", Long::class.javaObjectType)
                .post(0L)
            showSuccessDialog()
        }
        qrViewModel.qr.observeViewLifecycle {
            if (it.isNullOrEmpty()) {
                toast("获取客服二维码失败")
            } else {
                val requestOptions = RequestOptions()
                    .skipMemoryCache(true)
                    .format(DecodeFormat.PREFER_RGB_565)
                Glide.with(binding.sprintServiceBinding.serviceQr)
                    .load(it)
                    .apply(requestOptions)
                    .skipMemoryCache(true)
                    .into(binding.sprintServiceBinding.serviceQr)
            }
        }
    }

    private fun setClickListeners() {
        binding.sprintRuleButton.setOnClickListener { view ->
            Business.go(view, "/shopping/sprint_rule") {
                // Passes null rules if progress has not loaded yet.
                it.putArg("rule", sprintViewModel.process.value?.rules)
            }
        }
        binding.sprintVipUpgradeButton.setOnClickListener {
            // 还不是下一级时，满足条件则升级
            if (Business.getCurrentUser().getDefaultValue<Int>("rank") != type + 1) {
                if (canUpgrade) {
                    binding.sprintVipUpgradeButton.text = "升级中..."
                    // Disabling clicks keeps repeated taps from sending applyUpgrade again; the
                    // errorMsg observer re-enables the button and restores its label.
                    binding.sprintVipUpgradeButton.isClickable = false
                    sprintViewModel.applyUpgrade(type)
                } else {
                    toast("升级条件还没达到，加油呀！")
                }
            }
        }
    }

    fun initView() {
        binding.sprintVipTitle.attachView(R.layout.shopping_layout_sprint_vip_title)
        // toolbar 标题、后退
        binding.sprintVipTitle.setBackViewId(R.id.shopping_sprint_vip_title_back)
        binding.sprintVipTitle.setBackgroundResource(R.color.backGroundColor1)
        binding.sprintVipTitle.setTitleViewId(R.id.shopping_sprint_vip_title)
        binding.sprintVipTitle.title = "示例限时冲刺$roleName"
        // The title's rule view opens the promote page; the platform argument depends on type.
        binding.sprintVipTitle.applyToViewById<TextView>(R.id.shopping_sprint_vip_title_rule) {
            it.setOnClickListener { view ->
                Business.go(view, "/valvozo/module/main/life/fragment/promote") {
                    if (type == 2) {
                        it.putArg("platform", "sprintDirector")
                    } else {
                        it.putArg("platform", "sprint")
                    }
                }
            }
        }

        // The service section image, like the success dialog image, has one drawable for type 2
        // and one for every other type.
        val resId = if (type == 2) {
            R.drawable.shopping_tlj_activity_pay_success2
        } else {
            R.drawable.shopping_tlj_activity_pay_success
        }

        Glide.with(binding.sprintServiceBinding.serviceImage)
            .load(resId)
            .skipMemoryCache(true)
            .into(binding.sprintServiceBinding.serviceImage)

        binding.sprintServiceBinding.serviceDesc.text = "截图保存，微信扫码添加导师\n进入冲刺${roleName}训练营"

        // 升级状态
        binding.sprintVipUpgradeTitle.text = "您当前升级${roleName}的进度"
        // 升级按钮
        binding.sprintVipUpgradeButton.text = "升级${roleName}"
    }

    private fun showSuccessDialog() {
        Dialog.showDefaultStyleDialog(this, R.layout.shopping_dialog_sprint_upgrade_success) {
            setVisible(false)
            setCanceledOnTouchOutside(true)
            // The dialog's root view is cast to ImageView, so the layout's root must be an
            // ImageView.
            val resId = if (type == 2) {
                R.drawable.sprint_upgrade_success_diglog2
            } else {
                R.drawable.sprint_upgrade_success_diglog
            }
            Glide.with(dialogView)
                .load(resId)
                .into(dialogView as ImageView)

            dialog.window?.setWindowAnimations(android.R.style.Animation)

            dialogView.setOnClickListener { dismiss() }

            // 关闭后刷新升级状态
            dialog.setOnDismissListener {
                // Forces the upgraded state from type + 1 instead of the stored rank, which may
                // not have reloaded yet.
                refreshUpgradeState(type + 1)
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()

        // Reapplied on every visibility change, together with the rank check below, so returning
        // to this screen shows the current upgrade state.
        binding.sprintVipTitle?.setImmersion(-1)

        // 再次进入刷新状态
        refreshUpgradeState(Business.getCurrentUser().getDefaultValue<Int>("rank"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // requireContext throws when the fragment is detached; that failure and any from Glide
            // are swallowed so view teardown continues.
            Glide.get(requireContext()).clearMemory()
        } catch (e: Throwable) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before the observers so that observer updates overwrite the default labels
        // and not the reverse. loadProgress runs last, after every observer is registered.
        initView()
        observeViewModels()
        setClickListeners()
        sprintViewModel.loadProgress(type)

        // The view starts transparent and fades in over 500 ms after a 500 ms delay.
        view.alpha = 0F
        view.animate().alpha(1.0F).setDuration(500).setStartDelay(500).start()
    }

    /**
     * Logged-out users get the login fragment from its route in place of this screen.
     */
    override suspend fun createFragment(parent: Any?): BaseFragment = if (Business.isUserLoggedIn()) {
        this@SprintVipFragment
    } else {
        Business.getFragment("/ui/valvozo/login")
    }
}
