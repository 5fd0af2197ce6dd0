package com.valvozo.module.main.me.active

import android.os.Bundle
import com.valvozo.util.showBusinessDialog
import com.valvozo.util.startFragment
import com.zx.common.utils.viewBinding
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.valvozo.R
import com.valvozo.ValvoZo
import com.valvozo.business.Platform
import com.valvozo.business.savePlatformToken
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.common.ApiInterface
import com.valvozo.common.UserDetailInfoRepository
import com.valvozo.databinding.ValvozoDialogInvitecodeComfirmBinding
import com.valvozo.databinding.ValvozoDialogSkipInviteCodeBinding
import com.valvozo.databinding.ValvozoFragmentActiveBinding
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.util.bindBusinessToFragment
import com.valvozo.util.isValidPhone
import com.valvozo.util.showDialogFromFragment
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.Mock
import com.zx.common.utils.getDrawable
import com.zx.common.utils.launchMain
import me.yokeyword.fragmentation.anim.DefaultNoAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

@Route(path = "/valvozo/module/main/me/activity/active", name = "输入邀请码界面")
class ActiveFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_active) {

    /**
     * 激活成功后跳转的商品ID。
     */
    @Autowired(desc = "激活成功后跳转的商品ID", name = "goods_id")
    @Keep
    @JvmField
    var goodsId: String? = null

    private var activated = false
    private var skipped = false

    /**
     * 用户 session ID。
     */
    @Autowired(desc = "用户 session ID", name = "sessionId")
    @Keep
    @JvmField
    var sessionId: String? = null

    private val binding: ValvozoFragmentActiveBinding by viewBinding<ValvozoFragmentActiveBinding>()

    // 二次确认
    @Autowired(desc = "二次确认", name = "confirmSkip")
    @Keep
    @JvmField
    var confirmSkip = true

    /**
     * 1、邀请码；2、手机号码。
     */
    private fun getInviteType() = _inviteType

    /**
     * 1 means invite code and 2 means phone number; type 3 is only sent on skip and is never
     * stored here.
     */
    private var _inviteType = 1


    /**
     * Any value other than 1 is shown as a phone number.
     */
    private val inputLabel: String
        get() = if (getInviteType() == 1) "邀请码" else "手机号码"


    /**
     * The ViewModel outlives the view, so the observers are tied to the view lifecycle and
     * registered again in onViewCreated.
     */
    private val viewModel by viewModels<ActiveViewModel>()

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultNoAnimator()
    }

    private fun observeViewModel() {
        viewModel.active.observeViewLifecycle { it: Boolean? ->
            if (it == true) {
                // This must be set synchronously, before the launched block calls popToRoot, or
                // the onDestroyView check would log the user out after a successful binding.
                activated = true
                // 绑定成功，设置基本信息
                goodsId?.takeIf { it.isNotEmpty() }?.let { id ->
                    launchMain {
                        savePlatformToken(Platform.TB, id)
                    }
                }
                // The session is saved before the launched work that refreshes user info and
                // pops the stack.
                sessionId?.let { ApiInterface.sessionId = it }
                launchMain {
                    UserDetailInfoRepository.fetchDetailUserInfoIfStale(0L)
                    this@ActiveFragment.bindBusinessToFragment()
                    if (!skipped) {
                        toast2("激活成功")
                    }
                    ValvoZo.updatePushState(false, true)
                    popToRoot()
                    Mock.mock("active_success")
                }
            }
        }
        viewModel.failMsg.observeViewLifecycle {
            this@ActiveFragment.bindBusinessToFragment()
            // An empty server message falls back to a text naming the currently selected input
            // type.
            if (it.isNullOrEmpty()) {
                toast2("激活失败，请确认输入的${inputLabel}是否正确")
            } else {
                toast2(it)
            }
            Mock.mock("active_failure")
        }

        viewModel.referred.observeViewLifecycle {
            this@ActiveFragment.bindBusinessToFragment()
            // A null referrer ends the flow here without opening the confirmation dialog.
            if (ExtensionsUtils.isNull(it)) {
                toast2("获取邀请人信息出错，请联系客服解决")
                Mock.mock("active_failure")
                return@observeViewLifecycle
            }
            showDialogFromFragment(R.layout.valvozo_dialog_invitecode_comfirm) { val holder = this
                val bind = ValvozoDialogInvitecodeComfirmBinding.bind(holder.dialogView)
                holder.setVisible(false)
                holder.dialog.window?.setWindowAnimations(android.R.style.Animation)
                Glide.with(holder.dialogView).load(it?.avatar)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(bind.avatar)
                bind.nickname.text = it?.nickName

                bind.actions.confirm.setOnClickListener {
                    // The input is read again at confirmation time, using the type currently
                    // selected.
                    val s = binding.inviteCodeInput.text?.toString()?.trim()
                    if (s.isNullOrEmpty()) {
                        toast2("无效的${inputLabel}")
                    } else {
                        this@ActiveFragment.showBusinessDialog()
                        // This is the second step; submitInvite only looks up the referrer, and
                        // the binding is sent here after the user accepts. The routed sessionId
                        // wins over the stored one.
                        viewModel.active(getInviteType(), s, sessionId ?: ApiInterface.sessionId)
                    }
                    // The dialog closes in both branches, so an empty input needs a new lookup to
                    // show it again.
                    holder.dismiss()
                }
                bind.actions.cancel.setOnClickListener {
                    holder.dismiss()
                }
            }
        }
    }

    private fun initView() {
        // This is reset whenever the view is recreated, so each visit has to succeed again before
        // the logout check passes.
        activated = false
        refreshViews()
        Mock.mock("enter_active_page")
    }

    private fun registerListeners() {
        binding.inviteCodeTab.setOnClickListener { btn: View ->
            onInviteCodeClick(btn)
        }
        binding.phoneTab.setOnClickListener { btn: View ->
            onPhoneNumberClick(btn)
        }
        binding.skip.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View) {
                // Without confirmation the page closes directly, and onDestroyView skips the
                // logout because confirmSkip is false.
                if (!confirmSkip) {
                    popToRoot()
                    return
                }
                showDialogFromFragment(R.layout.valvozo_dialog_skip_invite_code) { val holder = this
                    val bind = ValvozoDialogSkipInviteCodeBinding.bind(holder.dialogView)
                    holder.setVisible(false)
                    holder.dialog.window?.setWindowAnimations(android.R.style.Animation)
                    bind.actions.confirm.setOnClickListener {
                        this@ActiveFragment.bindBusinessToFragment()
                        this@ActiveFragment.showBusinessDialog()
                        // This is set before submitting so that the success observer suppresses
                        // the "激活成功" toast for a skipped binding.
                        skipped = true
                        // 跳过邀请人时以类型 3 提交固定的邀请码
                        viewModel.active(3, "yangpijuan", sessionId ?: ApiInterface.sessionId)
                        holder.dismiss()
                    }
                    bind.actions.cancel.setOnClickListener {
                        holder.dismiss()
                    }
                }
            }
        })
        binding.confirm.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View) {
                val s = binding.inviteCodeInput.text?.toString()?.trim()
                if (s.isNullOrEmpty()) {
                    toast2("无效的${inputLabel}")
                } else if (getInviteType() == 2 && !s.isValidPhone()) {
                    toast2("无效的手机号码")
                } else {
                    this@ActiveFragment.bindBusinessToFragment()
                    this@ActiveFragment.showBusinessDialog()
                    viewModel.getReferrer(getInviteType(), s)
                }

            }
        })
        binding.help.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View) {
                this@ActiveFragment.bindBusinessToFragment()
                this@ActiveFragment.startFragment("/valvozo/module/main/me/activity/service")
                Mock.mock("click_help_in_active")
            }
        })
    }

    /**
     * 刷新界面。
     */
    private fun refreshViews() {
        binding.inviteCodeInput.hint = ("请输入邀请人的${inputLabel} (非必填)")
        if (getInviteType() == 1) {
            binding.inviteCodeTab.background = getDrawable(R.drawable.valvozo_shape_bg_btn_solid_radius_40)
            binding.phoneTab.background = getDrawable(R.drawable.valvozo_shape_bg_btn_stroke_radius_40)
        } else {
            binding.inviteCodeTab.background = getDrawable(R.drawable.valvozo_shape_bg_btn_stroke_radius_40)
            binding.phoneTab.background = getDrawable(R.drawable.valvozo_shape_bg_btn_solid_radius_40)
        }
        if (confirmSkip) {
            binding.title.text = "最后一步，验证邀请人信息哦~"
        } else {
            binding.title.text = "输入邀请人信息"
        }
    }

    private fun onInviteCodeClick(v: View) {
        _inviteType = 1
        refreshViews()
    }

    private fun onPhoneNumberClick(v: View) {
        _inviteType = 2
        refreshViews()
    }

    override fun initImmersion() {
        super.initImmersion()
        applyFragmentImmersion(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this@ActiveFragment.bindBusinessToFragment()
        // Leaving this view without a successful binding logs the user out when confirmation is
        // required; only the success observer sets activated, so a skip that the server rejects
        // also ends here.
        if (confirmSkip && !activated) {
            ValvoZo.logout()
            toast2("邀请关系未绑定成功，您需要重新登录")
            Mock.mock("no_active_code")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are refreshed before the listeners and observers are attached, so the tabs and
        // hint match the initial type.
        initView()
        registerListeners()
        observeViewModel()
    }
}
