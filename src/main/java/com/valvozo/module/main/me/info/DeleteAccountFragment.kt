/*
 * Lets a logged-in user delete their account after confirming a verification code for the mobile
 * number stored in ApiInterface.userDetailInfo. onViewCreated masks that number and wires four
 * controls: send-code, service, agreement toggle and confirm. Send-code requests a code and starts
 * a CustomeTimer that relabels the button every second and re-enables it when it finishes. Confirm
 * checks the code and isAgree, then calls checkCode. On success it posts to res, whose observer
 * calls delAccount, logs out and pops to the root.
 */
package com.valvozo.module.main.me.info

import android.annotation.SuppressLint
import com.valvozo.util.showBusinessDialog
import com.valvozo.util.startFragment
import com.zx.common.utils.viewBinding
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.ValvoZo
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.common.ApiInterface
import com.valvozo.common.requestApi
import com.valvozo.databinding.ValvozoFragmentDeleteAccountBinding
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors
import com.valvozo.util.bindBusinessToFragment
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.aspect.annotations.IgnoreException
import me.yokeyword.fragmentation.anim.DefaultNoAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator
import java.util.regex.Pattern

@Route(path = "/valvozo/module/main/me/activity/deleteaccount", name = "注销帐户")
class DeleteAccountFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_delete_account) {

    private val binding: ValvozoFragmentDeleteAccountBinding by viewBinding<ValvozoFragmentDeleteAccountBinding>()

    private var countDownTimer: CountDownTimer? = null // 验证码计时器

    /**
     * Starts false and flips on each agreement tap, so confirm refuses to proceed until the user
     * has tapped the agreement text an odd number of times.
     */
    private var isAgree = false //是否同意协议

    init {
        // Runs at construction, so the interceptor is registered before any lifecycle callback of
        // this fragment.
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    /**
     * Carries the "code accepted" signal from the confirm handler to the observer that performs
     * deletion. The posted value itself is never read.
     */
    private val res = MutableLiveData<Boolean>()

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultNoAnimator()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        applyFragmentImmersion(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops further onTick/onFinish calls, since both write to binding views that no longer
        // exist after the view is destroyed.
        countDownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            val mobile = ApiInterface.userDetailInfo?.mobile
            if (mobile != null){
                // Keeps the first three and last four digits of each 11-digit run, e.g.
                // "13812345678" becomes "138****5678". Shorter numbers do not match and are shown
                // unchanged.
                val str = Pattern.compile("(\\d{3})\\d{4}(\\d{4})").matcher(mobile)
                    .replaceAll("$1****$2") // 执行替换并获取新字符串
                mobileText.setText(str)
            } else{
                // Without a stored number there is nothing to verify, so the user is sent to the
                // change-mobile screen instead.
                popToRoot()
                startFragment("/valvozo/module/main/me/activity/changemobile")
                toast2("请先提交手机号验证")
            }
            // 请求验证码
            sendCodeButton.setOnClickListener(object : View.OnClickListener {
                @IgnoreException
                override fun onClick(view: View?) {
                    val phone = ApiInterface.userDetailInfo?.mobile!!
                    supportDelegate.hideSoftInput()
                    showBusinessDialog()
                    // Only CustomeTimer.onFinish makes the button clickable again, so a resend is
                    // blocked for the full countdown even if the request fails.
                    view?.isClickable = false
                    //创建倒计计时器
                    countDownTimer?.cancel()
                    // 60000 ms total with 1000 ms ticks, so the label counts down once per second
                    // for about a minute.
                    countDownTimer = CustomeTimer(60000, 1000).also {
                        it.start()
                    }
                    showBusinessDialog()
                    requestApi {
                        sendLoginPhoneNumber(phone)
                    }.addSuccessHandler { res, _ ->
                        if (res.isSuccess){
                            toast2("稍后将收到验证码")
                        }else{
                            toast2(res.responseMessage)
                        }
                    }.addTerminateHandler { _,_ ->
                        bindBusinessToFragment()
                    }.execute {  }
                }
            })
            serviceButton.setOnClickListener(object : View.OnClickListener {
                @Debounce(1000L)
                override fun onClick(view: View?) {
                    supportDelegate.hideSoftInput()
                    startFragment("/valvozo/module/main/me/activity/service")
                }
            })
            // Declared as a local function so a reference to it can be passed as the click
            // listener. Each call flips isAgree and swaps the drawable to match.
            fun toggleAgreement(view: View) {
                isAgree = !isAgree
                val imgRes = when {
                    !isAgree -> R.drawable.valvozo_unselect_flag
                    else -> R.drawable.valvozo_selected_flag
                }
                agreementText.setCompoundDrawablesWithIntrinsicBounds(imgRes, 0, 0, 0)
            }
            agreementText.setOnClickListener((::toggleAgreement))
            res.observeViewLifecycle {
                // orEmpty folds a null number into "", so deletion is skipped both when the number
                // is missing and when it is blank.
                if (ApiInterface.userDetailInfo?.mobile.orEmpty().isNotEmpty()) {
                    requestApi {
                        // The code is read from the field again here, at the moment of deletion.
                        delAccount(ApiInterface.userDetailInfo?.mobile.orEmpty(), codeEdit.text.toString().trim())
                    }.addSuccessHandler { response, _ ->
                        if (response.isSuccess) {
                            // Logout runs before popToRoot, so the root screen is shown in the
                            // logged-out state.
                            ValvoZo.logout()
                            toast2("注销成功！")
                            popToRoot()
                        } else {
                            toast2(response.responseMessage)
                        }
                    }.addErrorHandler { _, _ ->
                        toast2("注销失败")
                    }.addTerminateHandler { _, _ ->
                        bindBusinessToFragment()
                    }.execute { }
                }
            }
            confirmButton.setOnClickListener(object : View.OnClickListener {
                @IgnoreException
                override fun onClick(view: View) {
                    val phone = ApiInterface.userDetailInfo?.mobile!!
                    val code = codeEdit.text?.toString()?.trim()
                    // Checks run in order: an empty code is reported first, and the agreement
                    // message appears only once a code is entered.
                    when {
                        code.isNullOrEmpty() -> toast2("验证码不能为空")
                        !isAgree -> toast2("请仔细阅读账户注销带来的后果，并同意！")
                        else ->{
                            //请求网络
                            supportDelegate.hideSoftInput()
                            showBusinessDialog()
                            // Stays disabled until the terminate handler re-enables it, whatever
                            // the outcome of the request.
                            view.isClickable = false
                            requestApi {
                                showBusinessDialog()
                                this.checkCode(phone, code)
                            }.addSuccessHandler { response, _ ->
                                if (response.isSuccess) {
                                    // Deletion is not started here. The observer on res calls
                                    // delAccount.
                                    res.postValue(true)
                                } else {
                                    // A blank server message is replaced by a generic text so the
                                    // toast is never empty.
                                    if (response.responseMessage.isEmpty()){
                                        toast2("注销失败 请确认验证码是否正确")
                                    }else {
                                        toast2(response.responseMessage)
                                    }
                                }
                            }.addErrorHandler { _, _ ->
                                toast2("注销失败 请确认验证码是否正确")
                            }.addTerminateHandler { _,_ ->
                                bindBusinessToFragment()
                                view.isClickable =true
                            }.execute {  }
                        }
                    }
                }
            })
        }
    }

    /**
     * mill is the total duration and int the tick interval, both in milliseconds.
     */
    inner class CustomeTimer(mill: Long, int: Long) : CountDownTimer(mill,int){
        @IgnoreException
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            binding.apply {
                if (millisUntilFinished > 0){
                    if (!codeEdit.isFocused) {
                        // The label still holds the reset text only before the first relabel, so
                        // focus moves to the code field at most once per countdown.
                        if (sendCodeButton.text == "获取验证码") {
                            codeEdit.requestFocus()
                        }
                    }
                    // Integer division drops the remainder, e.g. 59999 ms shows as 59.
                    sendCodeButton.text = "${millisUntilFinished/1000}秒后重发"
                }
            }
        }
        @IgnoreException
        override fun onFinish() {
            binding.apply {
                // Restoring this exact text also re-arms the focus check in onTick for the next
                // countdown.
                sendCodeButton.text = "获取验证码"
                sendCodeButton.isClickable = true
            }
        }
    }
}
