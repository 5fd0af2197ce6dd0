/*
 * Verifies the phone number already bound to the account before the user may bind a new one.
 * onViewCreated shows the stored number masked, or jumps straight to the change-mobile page when
 * none is stored. The send button starts a 60-second CustomeTimer, kept in the timer field, and
 * requests a code; the timer's ticks relabel that button. The confirm button sends the typed code
 * with the stored number; only a successful check pops to the root and opens the change-mobile
 * page.
 */
package com.valvozo.module.main.me.info

import android.os.Bundle
import com.valvozo.util.showBusinessDialog
import com.valvozo.util.startFragment
import com.zx.common.utils.viewBinding
import android.os.CountDownTimer
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.common.ApiInterface
import com.valvozo.common.requestApi
import com.valvozo.databinding.ValvozoFragmentIdenMobileBinding
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors
import com.valvozo.util.bindBusinessToFragment
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.aspect.annotations.IgnoreException
import java.util.regex.Pattern
import me.yokeyword.fragmentation.anim.DefaultNoAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

@Route(
    path = "/valvozo/module/main/me/activity/idenmobile",
    name = "验证已绑定的手机号，在用户想要绑定新的手机号前调用"
)
class IdenMobileFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_iden_mobile) {
    private val binding: ValvozoFragmentIdenMobileBinding by viewBinding<ValvozoFragmentIdenMobileBinding>()

    init {
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    private var timer: CountDownTimer? = null

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultNoAnimator()
    }

    override fun initImmersion() {
        super.initImmersion()
        applyFragmentImmersion(this)
    }

    /**
     * Cancelling here stops onTick and onFinish from touching the binding after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
    }

    /**
     * Called immediately after [.onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     * @param view The View returned by [.onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click listeners below capture this local copy of the delegated binding.
        val binding = binding
        val mobile = ApiInterface.userDetailInfo?.mobile
        if (mobile != null) {
            // Keeps the first three and last four digits, so 13812345678 shows as 138****5678; a
            // string with no eleven-digit run is shown unchanged.
            binding.phoneText.text =
                Pattern.compile("(\\d{3})\\d{4}(\\d{4})").matcher(mobile)
                    .replaceAll("$1****$2")
        } else {
            // With no stored number there is nothing to verify, so the user goes directly to the
            // change-mobile page.
            popToRoot()
            startFragment("/valvozo/module/main/me/activity/changemobile")
        }

        binding.sendCodeButton.setOnClickListener(object : View.OnClickListener {
            @IgnoreException
            override fun onClick(v: View?) {
                val phone = ApiInterface.userDetailInfo?.mobile!!
                supportDelegate.hideSoftInput()
                showBusinessDialog()
                // The button is made clickable again only by the timer's onFinish, not when the
                // request ends, so a resend waits the full minute.
                v?.isClickable = false
                // Cancelling any earlier countdown keeps two timers from writing the button label
                // at once.
                timer?.cancel()
                timer = CustomeTimer(60000, 1000).also { it.start() }
                showBusinessDialog()
                requestApi { sendLoginPhoneNumber(phone) }
                    .addSuccessHandler { json, _ ->
                        if (json.isSuccess) {
                            // A response without isSuccess shows the server's message instead.
                            toast2("稍后将收到验证码")
                        } else {
                            toast2(json.responseMessage)
                        }
                    }.addTerminateHandler { _, _ ->
                        bindBusinessToFragment()
                    }.execute { }
            }
        })
        binding.serviceButton?.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View?) {
                supportDelegate.hideSoftInput()
                startFragment("/valvozo/module/main/me/activity/service")
            }
        })
        binding.confirmButton.setOnClickListener(object : View.OnClickListener {
            @IgnoreException
            override fun onClick(v: View?) {
                val phone = ApiInterface.userDetailInfo?.mobile!!
                val text = binding.codeInput.text?.toString()?.trim()
                // A blank or whitespace-only code stops here, before the keyboard is hidden or any
                // request is made.
                if (text.isNullOrEmpty()) {
                    toast2("验证码不能为空")
                    return
                }
                supportDelegate.hideSoftInput()
                showBusinessDialog()
                // Clicks stay disabled while the check is in flight, which blocks duplicate
                // submissions.
                v?.isClickable = false
                requestApi { checkCode(phone, text) }
                    .addSuccessHandler { json, _ ->
                        if (json.isSuccess) {
                            popToRoot()
                            startFragment("/valvozo/module/main/me/activity/changemobile")
                        } else {
                            // Falls back to the fixed failure text when the server message is null
                            // or empty.
                            toast2(
                                json.responseMessage?.takeIf { it.isNotEmpty() } ?: "验证失败 请确认验证码是否正确"
                            )
                        }
                    }
                    .addErrorHandler { _, _ ->
                        toast2("验证失败 请确认验证码是否正确")
                    }
                    .addTerminateHandler { _, _ ->
                        bindBusinessToFragment()
                        // Runs whatever the outcome, so a failed check lets the user try again.
                        v?.isClickable = true
                    }
                    .execute { }
            }
        })
    }

    /**
     * An inner class, so its callbacks can reach the fragment's binding.
     */
    inner class CustomeTimer(millisInFuture: Long, length: Long) :
        CountDownTimer(millisInFuture, length) {
        /**
         * Callback fired on regular interval.
         * @param millisUntilFinished The amount of time until finished.
         */
        @IgnoreException
        override fun onTick(millisUntilFinished: Long) {
            val binding = binding
            // The seconds shown come from integer division: 45300 ms left shows 45.
            if (millisUntilFinished > 0) {
                // The label still reads the idle text only on the first tick, so focus moves to
                // the code field once per countdown.
                if (!binding.codeInput.isFocused && binding.sendCodeButton.text == "获取验证码") {
                    binding.codeInput.requestFocus()
                }
                binding.sendCodeButton?.text = "${millisUntilFinished / 1000}秒后重发"
            }
        }

        /**
         * Callback fired when the time is up.
         */
        @IgnoreException
        override fun onFinish() {
            // Restores the idle label, which the next countdown's first tick compares against, and
            // makes the button clickable again.
            binding.sendCodeButton?.apply {
                text = "获取验证码"
                isClickable = true
            }
        }
    }
}
