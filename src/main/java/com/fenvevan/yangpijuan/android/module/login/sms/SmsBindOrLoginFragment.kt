package com.fenvevan.yangpijuan.android.module.login.sms

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.valvozo.business.Business
import com.valvozo.business.component.attachLoadingAndToast
import com.valvozo.business.user.Login
import com.fenvevan.yangpijuan.android.R
import com.fenvevan.yangpijuan.android.module.base.YpjBaseFragment
import com.fenvevan.yangpijuan.android.module.login.wechat.observeAuthSession
import com.fenvevan.yangpijuan.android.module.login.wechat.showWechatAuthorizeDialog

/**
 * The phone number + SMS code page over [SmsBindOrLoginViewModel]: in login mode it signs in with
 * the phone (a phone that needs a WeChat account bound gets the WeChat-bind dialog); in bind mode
 * it binds the phone to the session it was opened with. It closes once the user is logged in.
 */
abstract class SmsBindOrLoginFragment(private val bindMode: Boolean) :
    YpjBaseFragment(R.layout.ypj_fragment_sms_login) {

    protected val viewModel: SmsBindOrLoginViewModel by viewModels()

    private lateinit var etPhone: EditText
    private lateinit var etCode: EditText
    private lateinit var btnSendCode: TextView

    /**
     * The session token a bind is made for; empty in login mode.
     */
    protected open val sessionToken: String
        get() = ""

    /**
     * Whether the submit may go ahead (login mode asks for the agreement first).
     */
    protected open fun canSubmit(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bindMode = bindMode
        viewModel.sessionToken = sessionToken
        view.findViewById<TextView>(R.id.valvozo_activity_title).text =
            if (bindMode) "绑定手机号" else "手机号登录"
        view.findViewById<View>(R.id.valvozo_activity_back).setOnClickListener { closePage() }
        etPhone = view.findViewById(R.id.etPhone)
        etCode = view.findViewById(R.id.etCode)
        btnSendCode = view.findViewById(R.id.btnSendCode)
        val btnSubmit = view.findViewById<TextView>(R.id.btnSubmit)
        btnSubmit.text = if (bindMode) "绑定" else "登录"

        etPhone.doAfterTextChanged { viewModel.phoneNumber = it?.toString().orEmpty() }
        etCode.doAfterTextChanged { viewModel.verifyCode = it?.toString().orEmpty() }
        btnSendCode.setOnClickListener { viewModel.sendLoginPhoneNumberVerifyCode() }
        btnSubmit.setOnClickListener {
            if (canSubmit()) viewModel.bindPhoneNumber()
        }

        attachLoadingAndToast(viewModel)
        viewModel.countdown.observe(viewLifecycleOwner) {
            // 60 down to 1 shows the seconds left; 0 frees the button again.
            btnSendCode.isEnabled = it <= 0
            btnSendCode.text = if (it > 0) "${it}s" else "获取验证码"
        }
        viewModel.loginPhone.observe(viewLifecycleOwner) {
            showWechatAuthorizeDialog(viewModel, this, it)
        }
        observeAuthSession(viewModel, this)
        Business.observeUserState(viewLifecycleOwner) {
            if (it == Login) closePage()
        }
    }
}
