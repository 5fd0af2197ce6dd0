/*
 * Lets a logged-in user request a personal invite code. On view creation the fragment styles the
 * background, wires the submit button, subscribes to the view model's condition and applyResult
 * streams, shows a busy dialog and asks for the eligibility condition. The condition's status
 * decides which content group is visible, or closes the page. Submitting checks the text's display
 * width, asks for confirmation, disables the button and calls applyInviteCode. The apply result
 * either closes the page or re-enables the button for another try, and each observer first calls
 * bindBusinessToFragment to pair with the showBusinessDialog made before its request.
 */
package com.valvozo.module.main.me.invitecode

import android.annotation.SuppressLint
import com.valvozo.util.showBusinessDialog
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.valvozo.R
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.databinding.ValvozoDialogSimpleBinding
import com.valvozo.databinding.ValvozoFragmentApplayInvitecodeBinding
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors
import com.valvozo.util.bindBusinessToFragment
import com.valvozo.util.showDialogFromFragment
import com.zx.common.aspect.annotations.PushError
import com.zx.common.utils.isNull
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.viewBinding

@Route(name = "申请专属口令页面", path = "/valvozo/module/main/me/activity/apply/password")
class ApplyInviteCodeFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_applay_invitecode) {

    val binding by viewBinding<ValvozoFragmentApplayInvitecodeBinding>()

    /**
     * Registers the login interceptor factory at construction, so it is in place before any
     * lifecycle callback runs.
     */
    init {
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    private val viewModel by viewModels<ApplyInviteCodeViewModel>()

    // ASCII characters count as 1, all others as 2
    fun displayWidth(txt: String?): Int =
        txt?.sumBy { char ->
            if (char.toInt() < 127) 1 else 2
        } ?: 0

    @PushError
    @Keep
    fun changeDigitTextColor(txt: String): SpannableString =
        SpannableString(txt).also {
            // Each digit gets its own one-character span pair. For "done 12", spans cover [5,6)
            // and [6,7), and the other characters keep their default style.
            txt.forEachIndexed { index, c ->
                if (Character.isDigit(c)) {
                    val itemIndex = index + 1
                    it.setSpan(ForegroundColorSpan(Color.parseColor("#FD3C40")), index, itemIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // The true flag makes 30 a dp value, not raw pixels.
                    it.setSpan(AbsoluteSizeSpan(30, true), index, itemIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

    @SuppressLint("SetTextI18n")
    fun showDialog(binding: ValvozoFragmentApplayInvitecodeBinding, word: String) {
        showDialogFromFragment(R.layout.valvozo_dialog_simple) { val dialog = this
            val dialogBinding = ValvozoDialogSimpleBinding.bind(dialog.dialogView)
            dialog.setVisible(false)
            dialog.setCanceledOnTouchOutside(true)
            dialog.dialog.window?.setWindowAnimations(android.R.style.Animation)
            dialogBinding.tvTips.text = "每位用户仅可设置一次专属邀请口令"
            dialogBinding.tvMsg.text = "确定要把“$word”作为您的专属口令？"
            dialogBinding.cancel.text = "取消"
            dialogBinding.cancel.setOnClickListener { dialog.dismiss() }
            dialogBinding.ok.text = "确定"
            // The button stays unclickable from here until applyResult reports a failure, which
            // blocks a second request while one is pending.
            dialogBinding.ok.setOnClickListener {
                dialog.dismiss()
                this@ApplyInviteCodeFragment.showBusinessDialog()
                binding.actionButton.isClickable = false
                viewModel.applyInviteCode(word)
            }
        }
    }

    fun loadBackground(binding: ValvozoFragmentApplayInvitecodeBinding) {
        ExtensionsUtils.setDrawableBg(binding.etWord.background, Color.parseColor("#F4F4F4"))
        // Skipping the memory cache and decoding as RGB_565, at 2 bytes per pixel instead of 4,
        // keeps this large background bitmap from using much memory.
        val options = RequestOptions().skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565)
        Glide.with(binding.bg).load(R.drawable.valvozo_apply_invitecode_bg).apply(options).into(binding.bg)
    }

    fun registerListener(binding: ValvozoFragmentApplayInvitecodeBinding) {
        binding.actionButton.setOnClickListener {
            // Trimming comes before every check, and the trimmed text is also what gets confirmed
            // and sent, so surrounding spaces never count.
            val text = binding.etWord.text.toString().trim()
            if (text.isEmpty()) {
                this.toast2("专属口令不能为空")
            } else {
                val width = displayWidth(text)
                // Both bounds are inclusive. "abcdef" has width 6 and passes. Eight non-ASCII
                // characters give 16 and pass, while nine give 18 and are rejected.
                if (width < 6) {
                    this.toast2("专属口令太短")
                } else if (width > 16) {
                    this.toast2("专属口令太长")
                } else {
                    showDialog(binding, text)
                }
            }
        }
    }

    fun observe(binding: ValvozoFragmentApplayInvitecodeBinding) {
        viewModel.run {
            condition.observeViewLifecycle {
                this@ApplyInviteCodeFragment.bindBusinessToFragment()
                // A null condition only shows the error toast and leaves both content groups as
                // they were.
                if (it.isNull()) {
                    this@ApplyInviteCodeFragment.toast2("服务器异常，请稍候重试")
                } else {
                    // Status 0 shows the progress view with its highlighted digits, and status 1
                    // shows the condition text. Any other status, including a null one, closes the
                    // page.
                    when (it?.status) {
                        0 -> {
                            binding.ruleContentGroup.visibility = View.VISIBLE
                            binding.conditionContentGroup.visibility = View.GONE
                            it.progress?.let { str -> binding.currentProgress.text = changeDigitTextColor(str) }
                            binding.targetProgress.text = it.condition
                        }
                        1 -> {
                            binding.ruleContentGroup.visibility = View.GONE
                            binding.conditionContentGroup.visibility = View.VISIBLE
                            binding.conditionText.text = it.condition
                        }
                        else -> {
                            this@ApplyInviteCodeFragment.toast2("暂不支持申请专属口令")
                            this@ApplyInviteCodeFragment.supportDelegate.pop()
                        }
                    }
                }
            }
            applyResult.observeViewLifecycle {
                this@ApplyInviteCodeFragment.bindBusinessToFragment()
                // Only the exact string "success" counts as success. Any other value is shown as
                // the toast message, and the button is re-enabled so the user can try again.
                if (it == "success") {
                    this@ApplyInviteCodeFragment.toast2("申请成功")
                    this@ApplyInviteCodeFragment.supportDelegate.pop()
                } else {
                    this@ApplyInviteCodeFragment.toast2(it)
                    binding.actionButton.isClickable = true
                }
            }
        }
    }

    override fun initImmersion() {
        super.initImmersion()
        applyFragmentImmersion(this@ApplyInviteCodeFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        loadBackground(binding)
        registerListener(binding)
        observe(binding)

        // The observers are attached before this request starts, and the condition observer is the
        // one that pairs with this busy dialog.
        showBusinessDialog()
        viewModel.inviteCodeChangeCondition()
    }
}
