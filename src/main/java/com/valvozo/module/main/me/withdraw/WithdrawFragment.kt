/*
 * Runs the withdrawal screen. The user enters an amount within limits taken from the route
 * arguments, picks a WeChat or Alipay account, and the amount goes first to a tax check and then
 * to the apply request. onViewCreated runs initView, registerListener and observe in that order.
 * Clicks send requests to WithdrawViewModel after showBusinessDialog, and its LiveData outputs
 * come back through the observers. Those outputs open the confirm dialog, navigate to the success
 * or failure page, or prompt for a missing step. isSelectWx and alipayAccount are shared by the
 * form, both dialogs and the observers. dialogBinding links the Alipay editor dialog to the
 * countdown observer.
 */
package com.valvozo.module.main.me.withdraw

import android.annotation.SuppressLint
import com.valvozo.util.bindBusinessToFragment
import com.valvozo.util.startFragment
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.valvozo.R
import com.valvozo.business.Business
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.common.ApiInterface
import com.valvozo.databinding.ValvozoDialogAlipayEditorNewBinding
import com.valvozo.databinding.ValvozoDialogWithdrawConfirmBinding
import com.valvozo.databinding.ValvozoFragmentWithdrawBinding
import com.valvozo.dto.CheckTaxDto
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors
import com.valvozo.module.main.home.FragmentStateAdapter
import com.valvozo.module.main.home.TypeBundle
import com.valvozo.module.main.home.update.UpdateHelper
import com.valvozo.util.showBusinessDialog
import com.valvozo.util.showDialogFromFragment
import com.valvozo.util.showNoticeDialog
import com.valvozo.util.showVerifyNoticeDialog
import com.zx.common.aspect.annotations.IgnoreException
import com.zx.common.base.BaseFragment
import com.zx.common.utils.formatTo
import com.zx.common.utils.isNull
import com.zx.common.utils.launchMain
import com.zx.common.utils.sp
import com.zx.common.utils.viewBinding
import java.util.regex.Pattern

@Route(
    path = "/valvozo/module/main/me/activity/withdraw",
    name = "提现页面"
)
/**
 * A login interceptor is registered at construction. initView reads the autowired fields, so they
 * must be filled before onViewCreated.
 */
class WithdrawFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_withdraw) {
    private val binding by viewBinding<ValvozoFragmentWithdrawBinding>()

    /**
     * Passed unchanged to the record page, the tax check and the apply request.
     */
    @Keep
    @JvmField
    @Autowired(name = "type", desc = "提现类型")
    var type = 0

    /**
     * The available balance. It is the upper bound for the typed amount and is shown in the amount
     * view.
     */
    @Keep
    @JvmField
    @Autowired(name = "curCash", desc = "可提现金额")
    var curCash = 0.0

    /**
     * The lowest accepted amount, 1.0 unless given. initView overwrites it when isAll is 1, e.g.
     * curCash 12.5 makes both the minimum and the locked input 12.5.
     */
    @Keep
    @JvmField
    @Autowired(name = "minLimit", desc = "最低提现额度")
    var minLimit = 1.0

    /**
     * The help text for showWithdrawDesc. When it is null, the app settings' withdraw description
     * is used instead.
     */
    @Keep
    @JvmField
    @Autowired(name = "withdrawDesc", desc = "提现说明")
    var withdrawDesc: String? = null

    /**
     * Only the value 1 changes behaviour: it switches to full-balance withdrawal.
     */
    @Keep
    @JvmField
    @Autowired(name = "isAll", desc = "是否全部提现")
    var isAll: Int? = 0

    /**
     * A single title, so the pager holds exactly one record page.
     */
    private val titles = arrayOf("提现记录")
    private val fragmentAdapter by lazy { FragmentStateAdapter(childFragmentManager) }
    private val requestModel by viewModels<WithdrawViewModel>()
    /**
     * Stored under select_wx_account through sp, so the account choice persists between visits. It
     * defaults to WeChat.
     */
    private var isSelectWx by sp("select_wx_account", true)
    /**
     * Seeded from cached user info in initView and replaced on every alipayInfo emission. When it
     * is null or empty, the Alipay row stays hidden.
     */
    private var alipayAccount: String? = null

    /**
     * Runs at construction, before any lifecycle callback of the fragment.
     */
    init {
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    /**
     * Redraws both radio icons from isSelectWx. The account row and its change button are shown
     * only for Alipay with a known account, so choosing Alipay without one leaves them hidden.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshSelection(binding: ValvozoFragmentWithdrawBinding) {
        Glide.with(binding.wxSelect)
            .load(if (isSelectWx) R.drawable.valvozo_favorites_choose_selected else R.drawable.valvozo_favorites_choose_normal)
            .into(binding.wxSelect)
        Glide.with(binding.alipaySelect)
            .load(if (!isSelectWx) R.drawable.valvozo_favorites_choose_selected else R.drawable.valvozo_favorites_choose_normal)
            .into(binding.alipaySelect)
        if (isSelectWx || alipayAccount.isNullOrEmpty()) {
            binding.alipayAccount.visibility = View.GONE
            binding.alipayChange.visibility = View.GONE
        } else {
            binding.alipayAccount.visibility = View.VISIBLE
            binding.alipayChange.visibility = View.VISIBLE
            binding.alipayAccount.text = "支付宝账号：$alipayAccount"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView(binding: ValvozoFragmentWithdrawBinding) {
        // Full-balance mode locks the editor to curCash. Double.toString text such as 12.5 parses
        // back to the same value, so it passes both the minimum and the maximum check on submit.
        if (isAll == 1) {
            minLimit = curCash
            binding.editor.setText(minLimit.toString())
            binding.editor.isEnabled = false
        }
        binding.amount.text = curCash.toString()
        binding.note.text = "注：提现金额不少于" + minLimit.formatTo(2) + "元"
        binding.editor.filters = arrayOf<InputFilter>(CashierInputFilter(false))
        val bundles = ArrayList<TypeBundle>()
        // Each lambda builds the record page through the record route with the same type, so the
        // list matches this withdrawal kind.
        for ((index, title) in titles.withIndex()) {
            bundles.add(TypeBundle(title, index) {
                ARouter.getInstance()
                    .build("/valvozo/module/main/me/activity/withdraw/record")
                    .withInt("type", type)
                    .navigation() as BaseFragment
            })
        }
        fragmentAdapter.bundles = bundles
        binding.viewpager.adapter = fragmentAdapter
        binding.viewpager.offscreenPageLimit = 2
        binding.tab.setupWithViewPager(binding.viewpager)

        // Taken from cached user info. refreshSelection below decides from it whether the Alipay
        // row appears.
        alipayAccount = ApiInterface.userDetailInfo?.alipayAccount

        refreshSelection(binding)
    }

    @SuppressLint("SetTextI18n")
    private fun observe(b: ValvozoFragmentWithdrawBinding) {
        requestModel.timerCountdownData.observeViewLifecycle(@IgnoreException {
            if (it != null) {
                if (it > 0) {
                    // The code field is focused only while the button still shows its initial
                    // label, i.e. on the first tick after a send. Later ticks leave the focus
                    // alone.
                    if (dialogBinding?.valvozoDialogAlipayCode?.isFocused != true) {
                        if (dialogBinding?.valvozoDialogAlipaySendCode?.text == "获取验证码") {
                            dialogBinding?.valvozoDialogAlipayCode?.requestFocus()
                        }
                    }
                    // e.g. a value of 60 shows the seconds-left label with 60 and keeps the button
                    // disabled. At 0 or below, the button is re-enabled with the initial label.
                    dialogBinding?.valvozoDialogAlipaySendCode?.text = "${it}秒后重发"
                    dialogBinding?.valvozoDialogAlipaySendCode?.isEnabled = false
                } else {
                    dialogBinding?.valvozoDialogAlipaySendCode?.text = "获取验证码"
                    dialogBinding?.valvozoDialogAlipaySendCode?.isEnabled = true
                }
            }
        })
        requestModel.checkTaxResult.observeViewLifecycle {
            bindBusinessToFragment()
            // A null result or a null amount opens no dialog, leaving the user on the form.
            if (it != null && it.amount != null) {
                showConfirmDialog(it)
            }
        }
        requestModel.applySuccess.observeViewLifecycle {
            bindBusinessToFragment()
            withdrawSuccss(it)
        }
        // Codes -1 to -5 each open a required step and return early. Any other reason, including
        // null, goes to withdrawFailed.
        requestModel.applyFailed.observeViewLifecycle {
            bindBusinessToFragment()
            if (it != null) {
                when (it) {
                    "-1" -> {
                        toast("绑定手机号才能提现")
                        // Opens the phone-binding page with the current session id.
                        startFragment("/extra/module/login/sms/bind") {
                            putArg("sessionId", ApiInterface.sessionId)
                        }
                        return@observeViewLifecycle
                    }
                    "-2" -> {
                        toast("绑定微信号才能提现")
                        return@observeViewLifecycle
                    }
                    "-3" -> {
                        showVerifyNoticeDialog(this@WithdrawFragment, "实名认证", "提现需要实名认证，您还未认证身份信息，请前去实名认证。")
                        return@observeViewLifecycle
                    }
                    "-4" -> {
                        showVerifyNoticeDialog(this@WithdrawFragment, "温馨提示", "为了给广大用户争取更多利益，现引入第三方缴税平台，您需要重新进行一次实名认证。", "注：本次上传的身份信息要与上次认证信息一致，否则无法提现，下次提现无需再认证。")
                        return@observeViewLifecycle
                    }
                    "-5" -> {
                        // Opens the Alipay editor so an account can be bound before retrying.
                        showAlipayEditorDialog()
                        return@observeViewLifecycle
                    }
                }
            }
            withdrawFailed(it)
        }
        requestModel.toastMsg.observeViewLifecycle {
            bindBusinessToFragment()
            if (!it.isNullOrEmpty()) {
                toast(it)
            }
        }
        requestModel.alipayInfo.observeViewLifecycle {
            // Any emitted value, including null, replaces the account, and the selection UI is
            // redrawn at once.
            alipayAccount = it?.alipayAccount
            refreshSelection(b)
        }
    }

    /**
     * Cannot be closed by touching outside. Its binding is kept in dialogBinding so the countdown
     * observer can update the send button, and the dismiss listener clears it.
     */
    private fun showAlipayEditorDialog() {
        showDialogFromFragment(R.layout.valvozo_dialog_alipay_editor_new) {
            val binding = ValvozoDialogAlipayEditorNewBinding.bind(dialogView)
            setVisible(true)
            setCanceledOnTouchOutside(false)
            dialog.window?.setWindowAnimations(android.R.style.Animation)
            dialogBinding = binding
            binding.valvozoDialogAlipayName?.setText(ApiInterface.userDetailInfo?.realName)
            // 手机号中间四位打码显示
            ApiInterface.userDetailInfo?.phone?.let {
                // Masks the middle four digits of the first eleven-digit run, e.g. 12300004567
                // becomes 123****4567. Numbers with no such run appear unchanged.
                binding.valvozoDialogAlipayPhone?.text =
                    Pattern.compile("(\\d{3})\\d{4}(\\d{4})").matcher(it).replaceAll("$1****$2")
            }
            binding.valvozoDialogAlipayAccount?.requestFocus()
            binding.valvozoDialogAlipayCode?.setText("")
            binding.valvozoDialogAlipaySendCode?.setOnClickListener {
                // Only requests the code. The button label and enabled state are then driven by
                // timerCountdownData.
                requestModel.getAlipayVerifyCode()
                showBusinessDialog()
                supportDelegate.hideSoftInput()
            }
            dialog.setOnDismissListener {
                dialogBinding = null
            }
            binding.valvozoDialogAlipayConfirm?.setOnClickListener {
                val account = binding.valvozoDialogAlipayAccount?.text?.toString()?.trim()
                // An empty account or code shows a toast and keeps the dialog open without a
                // request.
                if (account.isNullOrEmpty()) { //校验支付宝账号是否为空
                    toast("支付宝帐号不能为空")
                    return@setOnClickListener
                }
                val verifyCode = binding.valvozoDialogAlipayCode?.text?.toString()?.trim()
                if (verifyCode.isNullOrEmpty()) { //校验验证码是否为空
                    toast("验证码不能为空")
                    return@setOnClickListener
                }
                requestModel.setAlipayAcount(account, verifyCode)
                showBusinessDialog()
                supportDelegate.hideSoftInput()
                // Closes before the server answers. The outcome arrives through the observers,
                // including alipayInfo.
                dismiss()
            }
        }
    }
    /**
     * Non-null only between showAlipayEditorDialog and that dialog's dismissal.
     */
    private var dialogBinding: ValvozoDialogAlipayEditorNewBinding? = null

    /**
     * A null result shows a toast and stops. Otherwise the dialog shows the server's breakdown,
     * and confirming sends the apply request.
     */
    private fun showConfirmDialog(tax: CheckTaxDto?) {
        if (tax.isNull()) {
            toast("提现失败，请联系客服")
            return
        }
        showDialogFromFragment(R.layout.valvozo_dialog_withdraw_confirm) {
            val dialogBinding = ValvozoDialogWithdrawConfirmBinding.bind(dialogView)
            setVisible(true)
            dialog.window?.setWindowAnimations(android.R.style.Animation)
            dialogBinding.valvozoDialogWithdrawInfoTitle.text = tax!!.amountTitle
            dialogBinding.valvozoDialogWithdrawInfoAmount.text = tax.amount
            // The tax and net-amount rows appear only when both taxTitle and tax are non-empty.
            if (!tax.taxTitle.isNullOrEmpty() && !tax.tax.isNullOrEmpty()) {
                dialogBinding.valvozoDialogWithdrawInfoTaxLayout.visibility = View.VISIBLE
                dialogBinding.valvozoDialogWithdrawInfoArriveLayout.visibility = View.VISIBLE
                dialogBinding.valvozoDialogWithdrawTaxAmount.text = tax.tax
                dialogBinding.valvozoDialogWithdrawTaxRate.text = tax.taxTitle
                dialogBinding.valvozoDialogWithdrawArriveDesc.text = tax.moneyTitle
                dialogBinding.valvozoDialogWithdrawArriveAmount.text = tax.money
            } else {
                dialogBinding.valvozoDialogWithdrawInfoTaxLayout.visibility = View.GONE
                dialogBinding.valvozoDialogWithdrawInfoArriveLayout.visibility = View.GONE
            }
            // The account and name rows appear only for Alipay with a non-empty account and a
            // non-empty real name.
            if (!isSelectWx && !alipayAccount.isNullOrEmpty() && !ApiInterface.userDetailInfo?.realName.isNullOrEmpty()) {
                dialogBinding.valvozoDialogWithdrawInfoAccountLayout.visibility = View.VISIBLE
                dialogBinding.valvozoDialogWithdrawInfoNameLayout.visibility = View.VISIBLE
                dialogBinding.valvozoDialogWithdrawInfoName.text = ApiInterface.userDetailInfo?.realName
                dialogBinding.valvozoDialogWithdrawInfoAccount.text = alipayAccount
            } else {
                dialogBinding.valvozoDialogWithdrawInfoAccountLayout.visibility = View.GONE
                dialogBinding.valvozoDialogWithdrawInfoNameLayout.visibility = View.GONE
            }
            dialogBinding.valvozoDialogWithdrawInfoConfirm.setOnClickListener {
                showBusinessDialog()
                supportDelegate.hideSoftInput()
                val accountType = if (isSelectWx) 1 else 2//账号类型1微信2支付宝
                // raw must be set on the check result. This value, not the editor text, is what
                // the apply request sends.
                val withdraw = tax!!.raw!!
                requestModel.withdrawApply(accountType, withdraw, "", "", type)
                dismiss()
            }
        }
    }


    private fun registerListener(binding: ValvozoFragmentWithdrawBinding) {
        // Copies the displayed balance into the editor and puts the cursor at its end.
        binding.all.setOnClickListener {
            binding.amount.text?.let {
                binding.editor.setText(it)
                binding.editor.setSelection(it.length)
            }
        }
        binding.help.setOnClickListener {
            supportDelegate.hideSoftInput()
            showWithdrawDesc(withdrawDesc)
        }
        // The icon and its row both select WeChat. The choice is persisted through isSelectWx.
        binding.wxSelect.setOnClickListener {
            supportDelegate.hideSoftInput()
            isSelectWx = true
            refreshSelection(binding)
        }
        binding.accountWx.setOnClickListener {
            binding.wxSelect.performClick()
        }
        binding.alipaySelect.setOnClickListener {
            supportDelegate.hideSoftInput()
            isSelectWx = false
            refreshSelection(binding)
        }
        binding.accountAlipay.setOnClickListener {
            binding.alipaySelect.performClick()
        }
        binding.alipayChange.setOnClickListener {
            supportDelegate.hideSoftInput()
            showAlipayEditorDialog()
        }
        binding.submit.setOnClickListener(object : View.OnClickListener {
            @IgnoreException
            override fun onClick(view: View?) {
                // Checks run in order: unparsable or empty text, then below minLimit, then above
                // curCash. E.g. with minLimit 1.0 and curCash 5.0, inputs 0.5 and 6 are rejected
                // and 3 passes.
                val text = binding.editor.text?.toString()
                val withdraw = text?.toDoubleOrNull()
                if (withdraw.isNull()) {
                    toast("请输入提现金额！")
                    return
                } else if (withdraw!! < minLimit) {
                    toast("提现金额不能低于" + minLimit.formatTo(2) + "元")
                    return
                } else if (withdraw > curCash) {
                    toast("输入金额超过最大提现金额！")
                    return
                }

                // When checkUpdate returns true, the withdrawal stops with a toast.
                if (UpdateHelper.checkUpdate(this@WithdrawFragment, true)) {
                    toast("为了提现安全，请先更新到最新版本!", 80)
                    return
                }

                supportDelegate.hideSoftInput()
                showBusinessDialog()
                // Sends only the tax check. The apply request follows from the confirm dialog that
                // the checkTaxResult observer opens.
                requestModel.checkTax(type, withdraw)
            }
        })
    }

    override fun initImmersion() {
        super.initImmersion()
        applyFragmentImmersion(this)
    }

    /**
     * Uses the route's description first, then the app settings' withdraw text. Nothing is shown
     * if both are null.
     */
    fun showWithdrawDesc(desc: String?) {
        desc?.let {
            showNoticeDialog(this@WithdrawFragment, "提现说明", desc)
        } ?: run {
            ApiInterface.appSettings?.withdraw?.let {
                it.desc?.let { text ->
                    showNoticeDialog(this@WithdrawFragment, "提现说明", text)
                }
            }
        }
    }

    private fun withdrawFailed(reason: String?) {
        // Opens the failure page with the reason, which may be null.
        startFragment("/valvozo/module/main/me/activity/withdraw/fail") {
            putArg("reason", reason)
        }
    }

    private fun withdrawSuccss(desc: String?) {
        // Runs on the main thread through launchMain and navigates with startFragmentWithPop,
        // passing the server's description.
        launchMain {
            Business.startFragmentWithPop("/valvozo/module/main/me/activity/withdraw/success") {
                it.putArg("desc", desc)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        // initView must come first: it fixes minLimit and seeds alipayAccount before the listeners
        // read them and before alipayInfo can replace the account.
        initView(binding)
        registerListener(binding)
        observe(binding)
    }
}
