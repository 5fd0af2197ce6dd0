/*
 * Shows the sprint introduction page for one sprint type and drives its sign-up flow. On lazy init
 * it asks the view model for rule data. The first `info` value fills the image strip. Later values
 * can show the success dialog, but only when a pop event for this class has arrived and the
 * persisted `goSignUp` flag is set. The sign button and the clickable images send the user to the
 * pay page by the current `status`. `createFragment` hands out the login page instead of this one
 * when no user is logged in.
 */
package com.valvozo.shopping.module.sprint

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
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
import com.valvozo.shopping.databinding.ShoppingDialogSprintConfirmBinding
import com.valvozo.shopping.databinding.ShoppingFragmentSprintIntroduceBinding
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.getDrawable
import com.zx.common.utils.launchMain
import com.zx.common.utils.sp
import com.zx.common.utils.viewBinding

/**
 * 限时冲刺活动介绍页面
 */
@Route(name = "洋皮卷限时冲刺活动页面", path = "/shopping/sprint_introduce")
class SprintIntroduceFragment :
    BusinessFragment(R.layout.shopping_fragment_sprint_introduce),
    IFragmentRouter<BaseFragment> {

    private val bindingDelegate = viewBinding<ShoppingFragmentSprintIntroduceBinding>()
    private val binding by bindingDelegate

    private val viewModel by viewModels<SprintIntroduceViewModel>()

    /**
     * 是否已进入报名流程，跳转支付页时置为true
     */
    private var goSignUp by sp("go_sign_up", false)

    /**
     * 首次收到规则数据时加载图片
     */
    private var imagesPending = true

    /**
     * 是否收到了pop事件
     */
    private var eventFired: Boolean = false

    /**
     * Injected by the router under the name "type". The code only tests for 2, so every other
     * value, including the default 1, gets the team-leader drawable, title and promote platform.
     */
    @JvmField
    @Keep
    @Autowired(desc = "限时冲刺类型 1团长 2总监", name = "type")
    var type: Int = 1

    /**
     * A getter, not a stored value, so each read builds the drawable again from the current
     * `type`. The sign button and both dialogs use it.
     */
    private val buttonDrawable
        get() = getDrawable(
            if (type == 2) {
                R.drawable.shopping_shape_bg_majordomo_btn
            } else {
                R.drawable.shopping_shape_bg_tlj_btn
            }
        )

    /**
     * Passes the rules from the latest `info`; if no rule data has arrived yet, the argument is
     * null.
     */
    private fun onRuleClick(v: View) {
        Business.go(v, "/shopping/sprint_rule") {
            it.putArg("rule", viewModel.info.value?.rules)
        }
    }

    private fun onSubmitClick(v: View) {
        // A null `info`, or a status other than "0" to "3", matches no branch, and the tap does
        // nothing.
        when (viewModel.info.value?.status) {
            "0" -> {
                // 弹出报名成功的对话框
                showSuccessDialog()
                viewModel.fetchProgress(type)
            }
            "1" -> {
                // 跳转支付页，并标记进入报名流程
                Business.go("/shopping/tlj_pay") {
                    it.putArg("payType", type)
                }
                // Persisted through `sp`, so the flag outlives this fragment. The `info` observer
                // clears it once the success dialog has been shown after returning from payment.
                goSignUp = true
            }
            "2" ->
                showRefuseDialog(viewModel.info.value?.statusDesc)
            "3" -> {
                toast(viewModel.info.value?.statusDesc, 1)
            }
        }
    }

    private fun goPromote(v: View) {
        // Uses the same type-to-platform mapping as the left button of the refuse dialog: type 2
        // gives "sprintDirector", any other type gives "sprint".
        Business.go(v, "/valvozo/module/main/life/fragment/promote") {
            if (type == 2) {
                it.putArg("platform", "sprintDirector")
            } else {
                it.putArg("platform", "sprint")
            }
        }
    }

    fun initView() {
        binding.introduceTitle.attachView(R.layout.shopping_layout_sprint_vip_title)
        binding.introduceTitle.setBackViewId(R.id.shopping_sprint_vip_title_back)
        binding.introduceTitle.setBackgroundResource(R.color.backGroundColor1)
        binding.introduceTitle.setTitleViewId(R.id.shopping_sprint_vip_title)
        // For example, type 2 gives "洋皮卷限时冲刺总监" and type 1 gives "洋皮卷限时冲刺团长".
        binding.introduceTitle.setTitle("洋皮卷限时冲刺" + if (type == 2) "总监" else "团长")
        // The view with id `shopping_sprint_vip_title_rule` opens the promote page, not the rule
        // page; the rule page is reached through `ruleBtn`.
        binding.introduceTitle.applyToViewById<TextView>(R.id.shopping_sprint_vip_title_rule) {
            it.setOnClickListener { view ->
                goPromote(view)
            }
        }
        binding.sign.background = buttonDrawable
    }

    private fun observeViewModel() {
        attachLoading(viewModel)
        viewModel.errorMsg.observeViewLifecycle {
            // A null or empty error message falls back to a fixed default text.
            toast(if (it.isNullOrEmpty()) "获取数据失败，请稍候重试" else it)
        }
        viewModel.info.observeViewLifecycle {
            // Only the first `info` value is used for images. The flag is cleared even when that
            // value or its `imgs` is null, so the images are never loaded later.
            if (imagesPending) {
                imagesPending = false
                val imgs = it?.imgs
                if (imgs != null) {
                    // List position matches the index in `imgs`. With 3 images, views 1–3 become
                    // visible and views 4–8 are hidden; any images past the eighth are ignored.
                    val views = listOf(
                        binding.introduceImg1,
                        binding.introduceImg2,
                        binding.introduceImg3,
                        binding.introduceImg4,
                        binding.introduceImg5,
                        binding.introduceImg6,
                        binding.introduceImg7,
                        binding.introduceImg8
                    )
                    // Skipping the memory cache and decoding as RGB_565 keep the memory used by up
                    // to eight images low. `onDestroyView` also clears Glide's memory cache.
                    val options = RequestOptions().skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565)
                    for ((index, item) in views.withIndex()) {
                        if (imgs.size > index) {
                            item.visibility = View.VISIBLE
                        } else {
                            item.visibility = View.GONE
                            continue
                        }
                        Glide.with(item)
                            .load(imgs[index].url)
                            .apply(options)
                            .into(item)
                        // Only images marked "1" can be clicked. The pay type is chosen when the
                        // image is tapped: `type` if the status is then "1" (which also sets
                        // `goSignUp`), otherwise -1.
                        if (imgs[index].isClick == "1") {
                            item.setOnClickListener {
                                Business.go("/shopping/tlj_pay") { getter ->
                                    if (viewModel.info.value?.status == "1") {
                                        getter.putArg("payType", type)
                                        goSignUp = true
                                    } else {
                                        getter.putArg("payType", -1)
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Both flags must be set. Both are reset before the dialog opens, so one pop event
                // after sign-up gives at most one success dialog.
                launchMain {
                    if (eventFired && goSignUp) {
                        eventFired = false
                        goSignUp = false
                        showSuccessDialog()
                    }
                }
            }
        }
        // Observed with the fragment as lifecycle owner, not the view lifecycle. Only a payload
        // equal to this class's name sets the flag; the next `info` value then checks it.
        LiveEventBus.get("EVENT_POP_FRAGMENT", String::class.java).observe(this) {
            if (it == javaClass.name) {
                eventFired = true
            }
        }
    }

    private fun registerListeners() {
        binding.ruleBtn.setOnClickListener { onRuleClick(it) }
        binding.sign.setOnClickListener { onSubmitClick(it) }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Runs in `onLazyInitView`, not in `onViewCreated`, so the rule request is sent from
        // there.
        viewModel.fetchRule(type)
    }

    /**
     * 已登录时返回当前页面，否则返回登录页面
     */
    override suspend fun createFragment(parent: Any?): BaseFragment {
        // Returns itself only for a logged-in user; otherwise the router gets the login fragment
        // from `Business.getFragment`.
        if (Business.isUserLoggedIn()) {
            return this
        }
        return Business.getFragment("/ui/valvozo/login")
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume.
        binding.introduceTitle.setImmersion(-1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners are set before `observeViewModel` and `registerListeners`, which read the
        // same bindings. The content then fades in from fully transparent.
        initView()
        observeViewModel()
        registerListeners()
        binding.introduceLayout.alpha = 0f
        binding.introduceLayout.animate().alpha(1f).start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // `requireContext()` throws once the fragment is detached. The try block swallows any
        // throwable, so clearing the cache cannot break view teardown.
        try {
            Glide.get(requireContext()).clearMemory()
        } catch (t: Throwable) {
        }
    }

    /**
     * 显示已拒绝对话框，总监类型且rank为1时显示两个按钮，否则显示分享按钮
     */
    private fun showRefuseDialog(reason: String?) {
        Dialog.showDefaultStyleDialog(this@SprintIntroduceFragment, R.layout.shopping_dialog_sprint_confirm) {
            this.setVisible(true)
            this.setCanceledOnTouchOutside(true)
            this.dialog.window?.run {
                setWindowAnimations(android.R.style.Animation)
            }
            val binding = ShoppingDialogSprintConfirmBinding.bind(this.dialogView)
            Glide.with(binding.logo)
                .load(R.drawable.sprint_refuse)
                .into(binding.logo)
            binding.btn.background = buttonDrawable
            binding.title.visibility = View.GONE
            binding.desc.text = reason
            // The two-button layout needs both the director type and a current user whose "rank"
            // is 1; every other case gets the single share button.
            if (type == 2 && Business.getCurrentUser().getDefaultValue<Int>("rank") == 1) {
                binding.btnLayout.visibility = View.VISIBLE
                binding.btn.visibility = View.GONE
                binding.leftBtn.setOnClickListener { v ->
                    Business.go(v, "/valvozo/module/main/life/fragment/promote") {
                        it.putArg("platform", "sprintDirector")
                    }
                    dismiss()
                }
                val rightBtn = binding.rightBtn
                rightBtn.setOnClickListener {
                    // The dialog pops the back stack to the root and dismisses itself before it
                    // navigates to the sprint route.
                    popToRoot()
                    dismiss()
                    Business.go("/valvozo/sprint_route")
                }
            } else {
                binding.btnLayout.visibility = View.GONE
                binding.btn.visibility = View.VISIBLE
                binding.btn.text = "分享给好友"
                binding.btn.setOnClickListener { v ->
                    goPromote(v)
                    dismiss()
                }
            }
        }
    }

    /**
     * 显示报名成功对话框
     */
    private fun showSuccessDialog() {
        // Uses the same layout as the refuse dialog, filled with the fixed success title, text and
        // button.
        Dialog.showDefaultStyleDialog(this@SprintIntroduceFragment, R.layout.shopping_dialog_sprint_confirm) {
            this.setVisible(false)
            this.setCanceledOnTouchOutside(true)
            this.dialog.window?.run {
                setWindowAnimations(android.R.style.Animation)
            }
            val binding = ShoppingDialogSprintConfirmBinding.bind(this.dialogView)
            Glide.with(binding.logo)
                .load(R.drawable.shopping_tlj_pay_success)
                .into(binding.logo)
            binding.btn.background = buttonDrawable
            binding.title.text = "报名成功"
            binding.desc.text = "您已开通过礼金专区，默认报名成功啦！"
            binding.btn.text = "我知道了"
            binding.btn.setOnClickListener {
                dismiss()
            }
        }
    }
}
