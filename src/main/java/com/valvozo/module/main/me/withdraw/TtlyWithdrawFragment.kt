/*
 * Shows a withdrawal page where a logged-in user moves their balance to a stored Alipay account.
 * onViewCreated fills the views, wires the clicks and observers, then opens the busy dialog and
 * asks WithdrawViewModel for account info. The ttlyInfo result sets the balance and may prefill
 * the account from the server. Submit checks the amount, collects the account if it is missing,
 * and then shows a confirm dialog that calls withdrawApply. The applySuccess and applyFailed
 * results route to a result page or a prompt, and account and name persist through NoNullSp
 * between visits.
 */
package com.valvozo.module.main.me.withdraw

import android.os.Bundle
import com.valvozo.util.showBusinessDialog
import com.valvozo.util.startFragment
import com.zx.common.utils.viewBinding
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.common.ApiInterface
import com.valvozo.databinding.ValvozoDialogAlipayEditorBinding
import com.valvozo.databinding.ValvozoDialogLoadErrorBinding
import com.valvozo.databinding.ValvozoDialogTtlyWithdrawNoteBinding
import com.valvozo.databinding.ValvozoDialogWithdrawConfirmBinding
import com.valvozo.databinding.ValvozoFragmentWithdrawTtlyBinding
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.registerInterceptors
import com.valvozo.module.common.ValvozoBaseTitleFragment
import com.valvozo.util.bindBusinessToFragment
import com.valvozo.util.isValidPhone
import com.valvozo.util.showNoticeDialog
import com.valvozo.util.showVerifyNoticeDialog
import com.zx.common.aspect.annotations.IgnoreException
import com.zx.common.dialog.CommonDialog
import com.zx.common.utils.NoNullSp
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.isNull

@Route(path = "/valvozo/module/main/me/activity/withdraw/ttly", name = "推推乐园提现页面")
class TtlyWithdrawFragment : ValvozoBaseTitleFragment() {

  /**
   * onViewCreated reads this delegate once into a local and passes that binding to every helper.
   */
  private val binding: ValvozoFragmentWithdrawTtlyBinding by viewBinding<ValvozoFragmentWithdrawTtlyBinding>()

  init {
    // Registered at construction, so the login interceptor is in place before any lifecycle
    // callback runs.
    registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
  }

  /**
   * Persisted under "AlipayAccount" with "" as default, and empty means not set. Submit skips the
   * editor dialog only when both this and alipayName are non-empty.
   */
  private var alipayAccount by NoNullSp({ "AlipayAccount" }, String::class.java, "")

  private var alipayName by NoNullSp({ "AlipayName" }, String::class.java, "")

  private val viewModel by viewModels<WithdrawViewModel>()

  /**
   * Starts at 0.0 until the server responds, so before a load every amount of 1 or more fails the
   * over-maximum check.
   */
  private var balance: Double = 0.0

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    // Returns its own inflated layout and discards whatever the base onCreateView produced.
    return inflater.inflate(R.layout.valvozo_fragment_withdraw_ttly, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val binding = this.binding

    setupViews(binding)
    registerListener(binding)
    observeViewModel(binding)

    // The busy dialog opened here is paired with bindBusinessToFragment at the top of each
    // observer below.
    showBusinessDialog()
    viewModel.loadTTLYInfo()
  }

  private fun setupViews(binding: ValvozoFragmentWithdrawTtlyBinding) {
    binding.toakeWithdrawTitle.titleView.setText("饿了么用户提现")
    refreshAccountText(binding)
    balance = 0.0
    binding.toakeWithdrawTitle.manageBtn.visibility = View.VISIBLE
    binding.toakeWithdrawTitle.manageBtn.text = "提现记录"

    // When the setting is null the layout's own text stays, but both description views are still
    // made visible.
    val zfbDescription = ApiInterface.appSettings?.withdraw?.desc
    if (zfbDescription != null) {
      binding.withdrawDesc.text = zfbDescription
    }
    binding.withdrawDescTitle.visibility = View.VISIBLE
    binding.withdrawDesc.visibility = View.VISIBLE
    binding.withdrawAmount.text = balance.toString()
    binding.withdrawEditor.filters = arrayOf<InputFilter>(CashierInputFilter(false))
  }

  private fun observeViewModel(binding: ValvozoFragmentWithdrawTtlyBinding) {

    viewModel.ttlyInfo.observeViewLifecycle {
      bindBusinessToFragment()
      // A null response and a null money field both end in the retry dialog, whose retry button
      // reloads through the same observer.
      if (ExtensionsUtils.isNotNull(it)) {
        if (ExtensionsUtils.isNotNull(it!!.money)) {
          balance = it.money!!
          binding.withdrawAmount.text = balance.toString()
          // The server account is copied only when both local fields are empty and status is 1, so
          // a locally saved account is never overwritten. For example, a stored account "a" with
          // an empty name gets no prefill.
          if (alipayAccount.isEmpty()) {
            if (alipayName.isEmpty()) {
              if (it.status == 1) {
                alipayAccount = it.account ?: ""
                alipayName = it.name ?: ""
                refreshAccountText(binding)
              }
            }
          }
          // Runs on every load that has money, retries included, even when note is null.
          showNoteDialog(it.note)
        } else {
          showLoadErrorDialog()
        }
      } else {
        showLoadErrorDialog()
      }
    }

    viewModel.applySuccess.observeViewLifecycle {
      bindBusinessToFragment()
      onWithdrawSuccess()
    }
    viewModel.applyFailed.observeViewLifecycle { msg ->
      bindBusinessToFragment()
      // Failure codes arrive as the strings "-1" to "-4". Any other message opens the fail page
      // with the message as its reason.
      when (msg) {
        "-1" -> {
          toast2("绑定手机号才能提现")
          // The phone-binding page needs the current session id to attach the phone.
          startFragment("/extra/module/login/sms/bind") {
            putArg("sessionId", ApiInterface.sessionId)
          }
        }
        "-2" -> {
          toast2("绑定微信号才能提现")
        }
        "-3" -> {
          showVerifyNoticeDialog(this@TtlyWithdrawFragment, 
            "实名认证",
            "提现需要实名认证，您还未认证身份信息，请前去实名认证。"
          )
        }
        "-4" -> {
          showVerifyNoticeDialog(this@TtlyWithdrawFragment, 
            "温馨提示",
            "为了给广大用户争取更多利益，现引入第三方缴税平台，您需要重新进行一次实名认证。",
            "注：本次上传的身份信息要与上次认证信息一致，否则无法提现，下次提现无需再认证。"
          )
        }
        else -> {
          onWithdrawFailed(msg)
        }
      }
    }
  }

  private fun registerListener(binding: ValvozoFragmentWithdrawTtlyBinding) {
    binding.toakeWithdrawTitle.manageBtn.setOnClickListener {
      startFragment("/valvozo/module/main/me/activity/withdraw/record") {
        putArg("type", 1)
      }
    }

    binding.withdrawAll.setOnClickListener {
      // Copies the displayed balance text, such as "12.5", so a submit then asks for the full
      // balance.
      binding.withdrawEditor.setText(binding.withdrawAmount.text)
    }

    binding.alipayModify.setOnClickListener {
      // -1.0 marks the edit-only path: onAlipayDialogConfirm saves the account but does not
      // continue to confirmation.
      showAlipayDialog(binding, -1.0)
    }

    binding.withdrawHelp.setOnClickListener {
      showWithdrawNotice()
    }

    binding.withdrawSubmit.setOnClickListener(object : View.OnClickListener {
      @IgnoreException
      override fun onClick(view: View) {
        // Empty or non-numeric text becomes null and gets the minimum toast. With a balance of
        // 2.0, "0.5" is rejected, "3" is over the maximum and "2" passes.
        val amount = binding.withdrawEditor.text?.toString()?.toDoubleOrNull()
        if (amount.isNull() || amount!! < 1.0) {
          toast2("高于1元才能提现！")
        } else {
          if (amount > balance) {
            toast2("输入金额超过最大提现金额！")
          } else {
            if (alipayName.isNotEmpty() && alipayAccount.isNotEmpty()) {
              confirmWithdraw(binding, amount)
            } else {
              // The amount is handed to the editor so that saving a valid account goes straight on
              // to confirmation.
              showAlipayDialog(binding, amount)
            }
          }
        }
      }
    })
  }

  private fun confirmWithdraw(binding: ValvozoFragmentWithdrawTtlyBinding, amount: Double) {
    showConfirmDialog(amount, alipayAccount, alipayName)
  }

  private fun showAlipayDialog(binding: ValvozoFragmentWithdrawTtlyBinding, amount: Double) {
    val view = LayoutInflater.from(requireContext()).inflate(R.layout.valvozo_dialog_alipay_editor, null)
    val dialogBinding = ValvozoDialogAlipayEditorBinding.bind(view)
    if (alipayAccount.isNotEmpty()) {
      dialogBinding.valvozoDialogAlipayAccount.setText(alipayAccount)
    }
    if (alipayName.isNotEmpty()) {
      dialogBinding.valvozoDialogAlipayName.setText(alipayName)
    }

    // The close view dismisses without extra work, and confirm is wired separately below, so the
    // dialog stays open until both fields validate.
    val dialog = CommonDialog
      .create(requireContext(), view, CommonDialog.getTransparentStyle())
      .setViewClickListener(dialogBinding.valvozoDialogAlipayClose)
      .showAutoDismiss(-1L)

    dialogBinding.valvozoDialogAlipayConfirm.setOnClickListener {
      onAlipayDialogConfirm(dialogBinding, binding, dialog, amount)
    }
  }

  private fun onAlipayDialogConfirm(
    dialogBinding: ValvozoDialogAlipayEditorBinding,
    binding: ValvozoFragmentWithdrawTtlyBinding,
    dialog: CommonDialog,
    amount: Double
  ) {
    // The account is checked before the name, so only the first empty field is reported.
    val input = dialogBinding.valvozoDialogAlipayAccount.text?.toString()?.trim()
    val name = dialogBinding.valvozoDialogAlipayName.text?.toString()?.trim()
    if (input.isNullOrEmpty()) {
      toast2("支付宝账号不能为空")
    } else if (name.isNullOrEmpty()) {
      toast2("支付宝姓名不能为空")
    } else {
      alipayName = dialogBinding.valvozoDialogAlipayName.text.toString().trim()
      alipayAccount = dialogBinding.valvozoDialogAlipayAccount.text.toString().trim()
      refreshAccountText(binding)
      dialog.dismiss()
      // Only the submit path passes a positive amount, which separates it from the modify button's
      // -1.0.
      if (amount > 0) {
        confirmWithdraw(binding, amount)
      }
    }
  }

  private fun showConfirmDialog(money: Double, phone: String?, name: String?) {
    val view = LayoutInflater.from(requireContext()).inflate(R.layout.valvozo_dialog_withdraw_confirm, null)
    val binding = ValvozoDialogWithdrawConfirmBinding.bind(view)
    // Shows the raw Double text, so 2.0 appears as "￥2.0".
    binding.valvozoDialogWithdrawInfoAmount.text = "￥$money"
    if (phone.isNullOrEmpty()) {
      binding.valvozoDialogWithdrawInfoAccountLayout.visibility = View.GONE
    } else {
      binding.valvozoDialogWithdrawInfoAccountLayout.visibility = View.VISIBLE
      binding.valvozoDialogWithdrawInfoAccount.text = alipayAccount
    }
    if (name.isNullOrEmpty()) {
      binding.valvozoDialogWithdrawInfoNameLayout.visibility = View.GONE
    } else {
      binding.valvozoDialogWithdrawInfoNameLayout.visibility = View.VISIBLE
      binding.valvozoDialogWithdrawInfoName.text = alipayName
    }
    CommonDialog
      .create(requireContext(), view, CommonDialog.getTransparentStyle())
      .setViewClickListener(binding.valvozoDialogWithdrawInfoConfirm) {
        // 确认提现
        showBusinessDialog()
        supportDelegate.hideSoftInput()
        // Hides the keyboard first. The outcome comes back through the applySuccess and
        // applyFailed observers, not through this callback.
        viewModel.withdrawApply(1, money, phone.orEmpty(), name.orEmpty(), 1)
      }
      .showAutoDismiss(-1L)
  }

  private fun showLoadErrorDialog() {
    val view = LayoutInflater.from(requireContext()).inflate(R.layout.valvozo_dialog_load_error, null)
    val binding = ValvozoDialogLoadErrorBinding.bind(view)
    CommonDialog
      .create(requireContext(), view, CommonDialog.getTransparentStyle())
      .setViewClickListener(binding.retry) {
        // 确认重试
        showBusinessDialog()
        // Reopens the busy dialog and reloads, and the result again flows through the ttlyInfo
        // observer.
        viewModel.loadTTLYInfo()
      }
      .showAutoDismiss(-1L)
  }

  private fun showNoteDialog(note: String?) {
    val view = LayoutInflater.from(requireContext()).inflate(R.layout.valvozo_dialog_ttly_withdraw_note, null)
    val binding = ValvozoDialogTtlyWithdrawNoteBinding.bind(view)
    binding.note.text = note
    CommonDialog
      .create(requireContext(), view, CommonDialog.getTransparentStyle())
      .setViewClickListener(binding.close)
      .showAutoDismiss(-1L)
  }

  private fun showWithdrawNotice() {
    val zfbDescription = ApiInterface.appSettings?.withdraw?.desc
    if (zfbDescription != null) {
      // Help does nothing when the settings carry no description.
      showNoticeDialog(this@TtlyWithdrawFragment, "提现说明", zfbDescription)
    }
  }

  private fun onWithdrawSuccess() {
    // 体现完成后跳转到提现结果页
    startFragment("/valvozo/module/main/me/activity/withdraw/success")
  }

  private fun onWithdrawFailed(msg: String?) {
    // The failure page receives the server message under the "reason" argument.
    startFragment("/valvozo/module/main/me/activity/withdraw/fail") {
      putArg("reason", msg)
    }
  }

  private fun refreshAccountText(binding: ValvozoFragmentWithdrawTtlyBinding) {
    if (alipayAccount.isNotEmpty() && alipayName.isNotEmpty()) {
      binding.alipayLayout.visibility = View.VISIBLE
      // Masking applies only to values that pass isValidPhone: the first three and last three
      // characters stay and the rest become "*". For example, "12345678901" (length 11) keeps
      // indices 0–2 and 8–10, giving "123*****901".
      if (alipayAccount.isValidPhone()) {
        // 只保留前三位和后三位，其余用*遮挡
        var debugStr = ""
        alipayAccount.forEachIndexed { index, c ->
          if (index < 3 || index >= alipayAccount.length - 3) {
            debugStr += c
          } else {
            debugStr += "*"
          }
        }
        binding.alipayAccount.text = "支付宝账号：$debugStr"
      } else {
        binding.alipayAccount.text = "支付宝账号：$alipayAccount"
      }
      binding.alipayName.text = "真实姓名：$alipayName"
    } else {
      // The account block stays hidden until both account and name are set.
      binding.alipayLayout.visibility = View.GONE
    }
  }
}
