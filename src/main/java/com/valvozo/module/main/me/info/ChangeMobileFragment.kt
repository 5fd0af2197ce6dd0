/*
 * Lets a signed-in user bind or replace their phone number. The user requests an SMS code for a
 * typed number, then submits the number and code together. onViewCreated sets the title, hint and
 * tip text by whether the cached user detail already has a mobile, then wires the three buttons.
 * Sending a code starts a 60-second CustomeTimer that relabels the send button each second. The
 * timer sits in a field, so a new send or view destruction can cancel it. A successful bindPhone
 * refreshes the user detail and pops the page one second later.
 */
package com.valvozo.module.main.me.info

import android.os.Bundle
import com.valvozo.util.showBusinessDialog
import com.valvozo.util.startFragment
import com.zx.common.utils.viewBinding
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.common.ApiInterface
import com.valvozo.common.UserDetailInfoRepository
import com.valvozo.common.requestApi
import com.valvozo.databinding.ValvozoFragmentChangeMobileBinding
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.registerInterceptors
import com.valvozo.module.common.ValvozoBaseTitleFragment
import com.valvozo.util.bindBusinessToFragment
import com.valvozo.util.isValidPhone
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.aspect.annotations.IgnoreException
import com.zx.common.utils.launchMain
import com.zx.common.utils.postDelayed
import me.yokeyword.fragmentation.anim.DefaultNoAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

@Route(
        path = "/valvozo/module/main/me/activity/changemobile",
        name = "修改手机号页面，适用于已绑定手机号用户"
)
class ChangeMobileFragment : ValvozoBaseTitleFragment() {


    init {
        // Runs once per instance, at construction, before any lifecycle callback.
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }


    /**
     * Null until the first code request, and replaced on each later one.
     */
    var timer: CountDownTimer? = null
    val binding by viewBinding<ValvozoFragmentChangeMobileBinding>()

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        // The page opens and closes with no transition animation.
        return DefaultNoAnimator()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The result of super is discarded; the view returned below is inflated from the layout
        // here.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.valvozo_fragment_change_mobile, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pending ticks so they no longer write to this view's widgets once it is gone.
        timer?.cancel()

    }

    /**
     * Inner so that its callbacks can reach binding. With 60000 ms and a 1000 ms interval, it
     * ticks about once a second for a minute, then calls onFinish.
     */
    inner class CustomeTimer(millisInFuture: Long, countDownInterval: Long) :
            CountDownTimer(millisInFuture, countDownInterval) {

        @IgnoreException
        override fun onFinish() {
            // Restores the initial label and clickability, which the send click turned off.
            binding.sendCode?.text = "获取验证码"
            binding.sendCode.isClickable = true
        }

        @IgnoreException
        override fun onTick(millisUntilFinished: Long) {
            binding?.apply {
                if (millisUntilFinished > 0) {
                    if (!codeInput.isFocused) {
                        // Only the first tick still sees the initial label, so focus moves to the
                        // code field at most once per countdown.
                        if (sendCode.text == "获取验证码") {
                            codeInput.requestFocus()
                        }
                    }

                    // Integer division floors, so 59400 ms remaining shows as 59.
                    sendCode?.text = "${millisUntilFinished / 1000}秒后重发"
                }

            }
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            val info = ApiInterface.userDetailInfo
            val mobile = info?.mobile

            // A null or empty cached mobile means first-time binding; any other value means
            // replacing it.
            if (mobile.isNullOrEmpty()) {
                titleBar.title.text = "绑定手机"
                phoneInput.hint = "请输入手机号"
                tips.text = "请验证手机号，未完成验证则无法绑定。"
            } else {
                titleBar.title.text = "绑定新手机"
                phoneInput.hint = "请输入新绑定手机号"
                tips.text = "请验证新的手机号，未完成验证则将继续使用原号码。"
            }
            sendCode.setOnClickListener(object : View.OnClickListener {
                @IgnoreException
                override fun onClick(v: View?) {
                    // Checks run in order: empty, bad format, then the same as the number already
                    // bound. Only a number that passes all three requests a code.
                    val mobile = phoneInput.text?.toString()?.trim()
                    if (mobile.isNullOrEmpty()) {
                        toast2("手机号不能为空")
                    } else if (!mobile.isValidPhone()) {
                        toast2("请输入有效的手机号码")
                    } else if (mobile == ApiInterface.userDetailInfo?.mobile) {
                        toast2("该手机已经是您绑定的手机，无需重复绑定")
                    } else {
                        showBusinessDialog()
                        supportDelegate.hideSoftInput()
                        // Stays unclickable until the timer's onFinish. The terminate handler
                        // below does not re-enable it, so it stays locked for the full minute even
                        // when the request fails.
                        v?.isClickable = false

                        // Cancelling first keeps two timers from writing the same label.
                        timer?.cancel()
                        // 1 * 60 * 1000 = 60000 ms, ticking every 1000 ms.
                        timer = CustomeTimer(1 * 60 * 1000L, 1000)
                        timer?.start()
                        showBusinessDialog()
                        requestApi {
                            sendLoginPhoneNumber(mobile)
                        }.addSuccessHandler { data, extra ->
                            if (data.isSuccess) {
                                toast2("稍后将收到验证码")
                                // Success moves focus to the code field. Otherwise the server's
                                // message is shown as is.
                                codeInput?.requestFocus()
                            } else {
                                toast2(data.responseMessage)
                            }
                        }.addTerminateHandler { data, extra ->
                            bindBusinessToFragment()
                        }.execute {

                        }
                    }
                }

            })

            contactService.setOnClickListener(object : View.OnClickListener {
                @Debounce(1000)
                override fun onClick(v: View?) {
                    // Hides the keyboard before leaving for the service page.
                    supportDelegate.hideSoftInput()
                    startFragment("/valvozo/module/main/me/activity/service")
                }

            })
            confirm.setOnClickListener(object : View.OnClickListener {
                @IgnoreException
                override fun onClick(v: View?) {
                    val mobile = phoneInput.text?.toString()?.trim()
                    val code = codeInput.text?.toString()?.trim()
                    // Validates the number and the code. Unlike sending, it does not compare the
                    // number with the bound one.
                    if (mobile.isNullOrEmpty()) {
                        toast2("手机号不能为空")
                    } else if (!mobile.isValidPhone()) {
                        toast2("请输入有效的手机号码")
                    } else if (code.isNullOrEmpty()) {
                        toast2("验证码不能为空")
                    } else {
                        supportDelegate.hideSoftInput()
                        showBusinessDialog()
                        // Disabled while the request runs and re-enabled in the terminate handler.
                        v!!.isClickable = false

                        requestApi {
                            bindPhone(mobile, code)
                        }.addSuccessHandler { data, extra ->
                            if (data.isSuccess) {
                                toast2("新号码绑定成功")
                                // Launched separately so the refresh does not hold up the toast or
                                // the delayed pop.
                                launchMain {
                                    UserDetailInfoRepository.fetchDetailUserInfoIfStale(0L)
                                }
                                // Pops the page one second after the success toast.
                                binding.root.postDelayed({
                                    supportDelegate.pop()
                                }, 1000)
                            } else {
                                val message = data.responseMessage
                                // Prefers a non-empty server message and falls back to a fixed
                                // text.
                                if (!message.isNullOrEmpty()) {
                                    toast2(data.responseMessage)
                                } else {
                                    toast2("绑定失败 请确认手机和验证码是否正确")
                                }
                            }

                        }.addErrorHandler { data, extra ->
                            toast2("绑定失败 请确认手机和验证码是否正确")

                        }.addTerminateHandler { data, extra ->
                            bindBusinessToFragment()
                            // Re-enables confirm after the request ends, whatever its outcome.
                            v?.isClickable = true
                        }.execute {

                        }
                    }
                }
            })
        }

    }

}
