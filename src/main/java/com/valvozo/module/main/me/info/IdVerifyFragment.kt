/*
 * Collects a name and ID card number, checks them locally, and submits them through
 * IdVerifyViewModel. The view model's verifyResult string then drives a result dialog.
 * onViewCreated sets up the submit listener and then starts observing the result. The observer
 * treats the exact string "success" as success and any other value as a failure message to
 * display. After a success, dismissing the dialog pops back to the root.
 */
package com.valvozo.module.main.me.info

import android.os.Bundle
import com.valvozo.util.showBusinessDialog
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.valvozo.R
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.databinding.ValvozoDialogIdVerifyBinding
import com.valvozo.databinding.ValvozoFragmentIdVerifyBinding
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors
import com.valvozo.util.bindBusinessToFragment
import com.valvozo.util.showDialogFromFragment
import com.valvozo.util.toIdCardVerification
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.utils.Mock
import com.zx.common.utils.viewBinding

/**
 * 实名认证页面
 *
 */
@Route(
    name = "实名认证页面",
    path = "/valvozo/module/main/me/fragment/id/verify"
)
class IdVerifyFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_id_verify) {

    private val binding by viewBinding<ValvozoFragmentIdVerifyBinding>()

    /**
     * The init block runs during construction, so the interceptor is registered before any
     * lifecycle callback of this fragment.
     */
    init {
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    /**
     * viewModels scopes the view model to this fragment, so a pending verify result outlives
     * configuration changes while the fragment exists.
     */
    private val viewModel by viewModels<IdVerifyViewModel>()

    override fun initImmersion() {
        super.initImmersion()
        applyFragmentImmersion(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        registerListener()
        observeVerifyResult()
    }

    fun initView() {
    }

    private fun registerListener() {
        with(binding) {
            submit.setOnClickListener(
                object : View.OnClickListener {
                    // The debounce annotation sits on onClick itself, so it covers the whole
                    // validate-and-submit path below.
                    @Debounce(1000)
                    override fun onClick(view: View) {
                        // Both inputs are trimmed first, so a field holding only spaces counts as
                        // empty and fails the checks below.
                        val name = nameInput.text?.toString()?.trim()
                        val id = idCardInput.text?.toString()?.trim()
                        if (name.isNullOrEmpty()) {
                            toast2("姓名不能为空")
                            return
                        }
                        if (id.isNullOrEmpty()) {
                            toast2("身份证号不能为空")
                            return
                        }
                        // The ID format is checked locally before any request is made. When this
                        // check fails, result.msg is shown as a toast and verify is never called.
                        val result = id.toIdCardVerification()
                        if (!result.isSuccess) {
                            Mock.mock("id_wrong_idcard")
                            toast2(result.msg)
                            return
                        }
                        // The business dialog is shown just before the request starts, and the
                        // result observer calls bindBusinessToFragment again when the answer
                        // arrives.
                        this@IdVerifyFragment.bindBusinessToFragment()
                        showBusinessDialog()
                        // Type 0 is passed unchanged to the view model, which forwards it to the
                        // attestation call.
                        viewModel.verify(0, name, id)
                    }
                }
            )
        }
    }

    private fun observeVerifyResult() {
        // Any value other than the exact string "success" is treated as a failure message, either
        // the server's responseMessage or the "请重新认证" fallback.
        viewModel.verifyResult.observeViewLifecycle {
            bindBusinessToFragment()
            showDialog(it == "success", it)
            Mock.mock(
                if (it == "success") {
                    "id_verify_success"
                } else {
                    "id_verify_failure"
                }
            )
        }
    }

    private fun showDialog(
        success: Boolean,
        msg: String?
    ) {
        showDialogFromFragment(R.layout.valvozo_dialog_id_verify) {
            val dialogBinding = ValvozoDialogIdVerifyBinding.bind(dialogView)
            setVisible(false)
            // Back presses and outside touches cannot cancel this dialog, so it is closed through
            // the confirm button's dismiss().
            dialog?.setCancelable(false)
            setCanceledOnTouchOutside(false)
            dialog?.window?.setWindowAnimations(android.R.style.Animation)
            val id = if (success) {
                R.drawable.valvozo_id_verified_success
            } else {
                R.drawable.valvozo_id_verified_failed
            }
            Glide.with(dialogView)
                .load(id)
                .into(dialogBinding.resultImage)
            dialogBinding.resultTitle.text = if (success) {
                "认证成功"
            } else {
                "认证失败"
            }
            dialogBinding.resultMessage.text = if (success) {
                "恭喜你, 完成了身份验证!"
            } else {
                // A null or empty failure message falls back to "请重新认证", so the failure dialog
                // never shows a blank message.
                if (msg.isNullOrEmpty()) "请重新认证" else msg
            }
            dialogBinding.actions.confirm.text = if (success) {
                "确定"
            } else {
                "重新认证"
            }
            dialogBinding.actions.confirm.setOnClickListener {
                dismiss()
            }
            // popToRoot runs only when a success dialog is dismissed. After a failure the user
            // stays on this page to try again.
            dialog!!.setOnDismissListener {
                if (success) {
                    popToRoot()
                }
            }
        }
    }
}
