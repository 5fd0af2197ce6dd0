/*
 * Helpers that open the app's dialogs from a Fragment, an Activity or a prepared Environment. Each
 * Fragment or Activity entry point builds an EnvironmentProperty from its receiver, fills it with
 * optionalComponentEnvironmentDefaults, turns it into an Environment with an activity context, and
 * hands it to one shared function. Default-style dialogs go through Business.getDialog(). Share
 * dialogs wrap a BottomSheetDialog and are shown through Dialog.showDialog. The remaining
 * functions fill specific layouts through view binding and wire their buttons, some reporting the
 * user's choice through callbacks or closure flags.
 */
package com.valvozo.util

import com.zx.common.utils.getColor
import com.zx.common.utils.copyToClipboard
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvozo.R
import com.valvozo.business.Business
import com.valvozo.business.util.Dialog
import com.valvozo.common.valvozoBaseUrl
import com.valvozo.databinding.ValvozoDialogTeamMemberBinding
import com.valvozo.databinding.ValvozoDialogVerifyNoticeBinding
import com.valvozo.databinding.ValvozoDialogWithdrawHelpBinding
import com.valvozo.databinding.ValvozoDialogWxUpdateBinding
import com.valvozo.dto.FansDetailsDto
import com.valvozo.gdTaxUrl
import com.valvozo.taxUrl
import com.zx.common.aspect.annotations.PushError
import com.zx.common.base.BaseFragment
import com.zx.common.dialog.DialogHandle
import com.zx.common.dialog.Environment
import com.zx.common.dialog.EnvironmentProperty
import com.zx.common.dialog.optionalComponentEnvironmentDefaults
import com.zx.common.dialog.toEnvironment
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.Mock
import com.zx.common.utils.ToastUtil
import com.zx.common.utils.finder.ActivityFinder
import com.zx.common.utils.finder.FragmentFinder

/**
 * Uses requireActivity() as the context, so calling this on a fragment that is not attached to an
 * activity throws instead of showing anything.
 */
fun Fragment.showDialogFromFragment(
    @LayoutRes dialogLayoutRes: Int,
    initializer: suspend Dialog.DefaultStyleDialogHolder.() -> Unit
): DialogHandle {
    val optionalComponent = EnvironmentProperty.create(this)
    val environment = optionalComponentEnvironmentDefaults(optionalComponent)
    val context = requireActivity()
    return showDialogInEnvironment(environment.toEnvironment(context), dialogLayoutRes, initializer)
}

/**
 * The activity itself is both the source of the environment and its context, so unlike the
 * Fragment variant there is no attachment precondition.
 */
fun FragmentActivity.showDialogFromActivity(
    @LayoutRes dialogLayoutRes: Int,
    initializer: suspend Dialog.DefaultStyleDialogHolder.() -> Unit
): DialogHandle {
    val optionalComponent = EnvironmentProperty.create(this)
    val environment = optionalComponentEnvironmentDefaults(optionalComponent)
    return showDialogInEnvironment(environment.toEnvironment(this), dialogLayoutRes, initializer)
}

/**
 * The one place the default-style path reaches Business; both wrappers above end here, so a change
 * to how these dialogs are shown belongs here.
 */
fun showDialogInEnvironment(
    environment: Environment,
    @LayoutRes dialogLayoutRes: Int,
    initializer: suspend Dialog.DefaultStyleDialogHolder.() -> Unit
): DialogHandle {
    return Business.getDialog().showDefaultStyleDialog(environment, dialogLayoutRes, initializer)
}

/**
 * T is left to the caller, because the wrapper carries a typed result; the show variants below fix
 * it to Unit.
 */
fun <T> Fragment.createShareDialogFromFragment(
    initializer: suspend ShareBottomDialogInitializer<T>.() -> Unit
): ShareBottomDialogInitializer<T> {
    val optionalComponent = EnvironmentProperty.create(this)
    val environment = optionalComponentEnvironmentDefaults(optionalComponent)
    val context = requireActivity()
    return createShareDialogInEnvironment(environment.toEnvironment(context), initializer)
}

fun <T> FragmentActivity.createShareDialogFromActivity(
    initializer: suspend ShareBottomDialogInitializer<T>.() -> Unit
): ShareBottomDialogInitializer<T> {
    val optionalComponent = EnvironmentProperty.create(this)
    val environment = optionalComponentEnvironmentDefaults(optionalComponent)
    return createShareDialogInEnvironment(environment.toEnvironment(this), initializer)
}

/**
 * Builds the bottom sheet first and passes it to Dialog.showDialog through a factory lambda. It
 * returns the same wrapper instance that the initializer receives, so the caller and the
 * initializer share one object.
 */
fun <T> createShareDialogInEnvironment(
    environment: Environment,
    initializer: suspend ShareBottomDialogInitializer<T>.() -> Unit
): ShareBottomDialogInitializer<T> {
    val context = environment.context
    val bottomSheetDialog = BottomSheetDialog(context)
    bottomSheetDialog.setContentView(R.layout.valvozo_dialog_share)
    val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
    // The Material sheet container has its own background, so making it transparent lets the
    // shared layout's background show through. The safe call skips this if the container id is not
    // found.
    bottomSheet?.setBackgroundResource(R.color.transparent)
    val shareDialogInitializer =
        ShareBottomDialogInitializer<T>(ShareBottomDialog(bottomSheetDialog))
    Dialog.showDialog(
        environment,
        { bottomSheetDialog },
        { initializer(shareDialogInitializer) }
    )
    return shareDialogInitializer
}

/**
 * Fixes T to Unit and discards the returned wrapper, for callers that need no result from the
 * sheet.
 */
fun Fragment.showShareDialogFromFragment(
    initializer: suspend ShareBottomDialogInitializer<Unit>.() -> Unit
) {
    createShareDialogFromFragment(initializer)
}

fun FragmentActivity.showShareDialogFromActivity(
    initializer: suspend ShareBottomDialogInitializer<Unit>.() -> Unit
) {
    createShareDialogFromActivity(initializer)
}

/**
 * The caller's initializer is not suspend and runs inside the suspend block, so it finishes before
 * enabled is read. The dialog's visibility then follows whatever the initializer set on enabled.
 */
fun BaseFragment.showSimpleDialog(initializer: SimpleDialogInitializer.() -> Unit) {
    showDialogFromFragment(R.layout.valvozo_dialog_simple) {
        val dialogInitializer = SimpleDialogInitializer(SimpleDialog(dialog))
        initializer(dialogInitializer)
        setVisible(dialogInitializer.enabled)
    }
}

/**
 * Prefers the nearest BaseFragment that holds the view and falls back to its AppCompatActivity. If
 * neither is found, the function returns quietly and no dialog is shown.
 */
@PushError
fun showFansDetailsDialog(owner: View, info: FansDetailsDto) {
    val fragment = FragmentFinder.findFragmentByView(owner, BaseFragment::class.java) { true } as? BaseFragment
    // Built as a value so the fragment and activity branches below share one layout initializer.
    val onDialogCreated: suspend Dialog.DefaultStyleDialogHolder.() -> Unit = callback@{

        setVisible(false)
        setCanceledOnTouchOutside(true)
        dialog?.window?.setWindowAnimations(android.R.style.Animation)
        val binding = ValvozoDialogTeamMemberBinding.bind(dialogView)

        Glide.with(dialogView)
            .load(info.avatar)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(binding.valvozoDialogTeamMemberAvatar)
        ExtensionsUtils.setDrawableBg(
            binding.valvozoDialogTeamMemberPhoneLayout.background,
            Color.parseColor("#3F3A39")
        )
        ExtensionsUtils.setDrawableBg(
            binding.valvozoDialogTeamMemberContent.background,
            Color.parseColor("#EEEEEE")
        )

        // An empty or null wechat value hides the copy button and shows placeholder text, so there
        // is never anything to copy.
        if (info.wechat.isNullOrEmpty()) {
            binding.valvozoDialogTeamMemberWxCopy.visibility = View.GONE
            binding.valvozoDialogTeamMemberWx.text = "微信号：该用户未填写"
        } else {
            binding.valvozoDialogTeamMemberWxCopy.visibility = View.VISIBLE
            binding.valvozoDialogTeamMemberWx.text = "微信号：${info.wechat}"
        }
        binding.valvozoDialogTeamMemberName.text = info.nickName
        if (info.mobile.isNullOrEmpty()) {
            binding.valvozoDialogTeamMemberPhoneLayout.visibility = View.GONE
        } else {
            binding.valvozoDialogTeamMemberPhoneLayout.visibility = View.VISIBLE
            // A mobile number containing an asterisk is treated as masked, so its copy button is
            // hidden. The row click below checks that visibility, which means a masked number such
            // as 138****0000 is never copied.
            binding.valvozoDialogTeamMemberPhoneCopy.visibility = if (info.mobile.contains("*")) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.valvozoDialogTeamMemberPhone.text = "手机号：${info.mobile}"
        }

        if (info.parentName.isNullOrEmpty()) {
            binding.valvozoDialogTeamMemberInviter.visibility = View.GONE
        } else {
            binding.valvozoDialogTeamMemberInviter.visibility = View.VISIBLE
            binding.valvozoDialogTeamMemberInviter.text = "邀请人：${info.parentName}"
        }

        binding.valvozoDialogTeamMemberTeamCount.text = info.teamAll.toString()
        binding.valvozoDialogTeamMemberWeekIncome.text = ExtensionsUtils.formatTo(info.weekMoney, 3)
        binding.valvozoDialogTeamMemberMonthIncome.text = ExtensionsUtils.formatTo(info.monthMoney, 3)
        binding.valvozoDialogTeamMemberRegisterTime.text = "注册时间：${info.date}"
        // The whole phone row is clickable, and the copy button's visibility decides whether the
        // tap does anything.
        binding.valvozoDialogTeamMemberPhoneLayout.setOnClickListener {
            if (binding.valvozoDialogTeamMemberPhoneCopy.visibility == View.VISIBLE) {
                copyToClipboard(info.mobile, true, "手机号")
            }
        }
        binding.valvozoDialogTeamMemberWxCopy.setOnClickListener {
            copyToClipboard(info.wechat, true, "微信号")
        }
        // Tapping the text runs the copy button's listener, so the copy logic lives in one place.
        binding.valvozoDialogTeamMemberWx.setOnClickListener {
            binding.valvozoDialogTeamMemberWxCopy.performClick()
        }
        // No-op listener on the content view
        dialogView.setOnClickListener {
        }
    }
    if (fragment != null) {
        fragment.showDialogFromFragment(R.layout.valvozo_dialog_team_member, onDialogCreated)
    } else {
        val activity = ActivityFinder.findAppCompatActivityOfView(owner) ?: return
        activity.showDialogFromActivity(R.layout.valvozo_dialog_team_member, onDialogCreated)
    }
}

/**
 * A dismissable text notice; its single button only closes the dialog.
 */
@PushError
fun showNoticeDialog(context: BaseFragment, title: String, desc: String) {
    context.showDialogFromFragment(R.layout.valvozo_dialog_withdraw_help, onDialogCreated@{
        val binding = ValvozoDialogWithdrawHelpBinding.bind(dialogView)
        setVisible(false)
        setCanceledOnTouchOutside(true)
        dialog?.window?.setWindowAnimations(android.R.style.Animation)
        binding.valvozoDialogWithdrawHelpTitle.text = title
        binding.valvozoDialogWithdrawHelpDesc.text = desc
        binding.valvozoDialogWithdrawHelpButton.setOnClickListener {
            dismiss()
        }
    })
}

/**
 * setWX receives the entered ID after a confirmed submit. Any other close, such as the back key,
 * gives it an empty string from the dismiss listener, so callers must treat "" as cancelled.
 */
@PushError
fun showSetWxDialog(context: BaseFragment, showNotice: Boolean, setWX: (String) -> Unit) {
    context.showDialogFromFragment(R.layout.valvozo_dialog_wx_update, onDialogCreated@{
        val binding = ValvozoDialogWxUpdateBinding.bind(dialogView)
        setVisible(true)
        setCanceledOnTouchOutside(false)
        dialog?.window?.setWindowAnimations(android.R.style.Animation)
        ExtensionsUtils.setDrawableBg(
            binding.valvozoDialogWxUpdateInput.background,
            Color.parseColor("#F4F4F4")
        )
        binding.valvozoDialogWxUpdateNotice.visibility = if (showNotice) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Shared between the confirm listener and the dismiss listener, which live in the same
        // closure. It starts true so any close that does not pass validation is treated as a
        // cancel.
        var isCancel = true
        binding.valvozoDialogWxUpdateConfirm.setOnClickListener {

            val wechatId = binding.valvozoDialogWxUpdateInput.text?.toString()?.trim()
            val wechatValidation = validateWechatId(wechatId)
            // The input is accepted if either check passes: validateWechatId returning "success",
            // or the text being a valid phone number. Otherwise the validator's returned string is
            // shown as the toast message and the dialog stays open.
            if (wechatValidation != "success" &&
                !wechatId.isValidPhone()
            ) {
                ToastUtil.showToast(wechatValidation)
                return@setOnClickListener
            }
            // This must be cleared before dismiss(), because the dismiss listener reads it to
            // decide between reporting a cancel and reporting completion.
            isCancel = false
            dismiss()
            // Called after dismiss(); the flag was already cleared, so the dismiss listener logs
            // completion rather than also sending "".
            setWX(wechatId!!)
        }
        binding.valvozoDialogWxUpdateExample.setOnClickListener {
            context.startFragment("/valvozo/module/main/me/fragment/image") {
                putArg("url", "$valvozoBaseUrl/static/img/friends_img.png")
            }
        }
        // Set after the confirm listener is wired, but it reads isCancel only when the dialog
        // closes, so it always sees the value left by the confirm path.
        dialog?.setOnDismissListener {
            if (isCancel) {
                Mock.mock("set_wx_cancel")
                setWX("")
            } else {
                Mock.mock("set_wx_complete")
            }
        }
    })
}

/**
 * The user must tick the agreement before Confirm opens the verify page. descText2 is optional,
 * and null or empty hides the second description.
 */
@PushError
fun showVerifyNoticeDialog(
    context: BaseFragment,
    title: String,
    desc1: String,
    descText2: String? = null
) {
    context.showDialogFromFragment(R.layout.valvozo_dialog_verify_notice, onDialogCreated@{

        val binding = ValvozoDialogVerifyNoticeBinding.bind(dialogView)
        setVisible(true)
        setCanceledOnTouchOutside(false)
        dialog?.window?.setWindowAnimations(android.R.style.Animation)
        // Starts unchecked, and the agree button and the keyword span below both toggle it. The
        // icon is not set here, so the layout's initial drawable must match this unchecked state.
        var isAgree = false
        binding.valvozoDialogVerifyNoticeTitle.text = title

        binding.valvozoDialogVerifyNoticeDesc1.text = desc1

        if (descText2.isNullOrEmpty()) {
            binding.valvozoDialogVerifyNoticeDesc2.visibility = View.GONE
        } else {
            binding.valvozoDialogVerifyNoticeDesc2.visibility = View.VISIBLE
            binding.valvozoDialogVerifyNoticeDesc2.text = descText2
        }

        binding.valvozoDialogVerifyNoticeAgree.setOnClickListener {
            isAgree = !isAgree
            val iconRes = if (!isAgree) {
                R.drawable.valvozo_unselect_flag
            } else {
                R.drawable.valvozo_selected_flag
            }
            binding.valvozoDialogVerifyNoticeAgree.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        }
        // Each setKeyClickListener call takes the previous call's result, so the three clickable
        // keywords build up on one string. Reordering or dropping an assignment would lose the
        // earlier spans.
        var ruleStr = ExtensionsUtils.setKeyClickListener(
            Color.parseColor("#999999"),
            binding.valvozoDialogVerifyNoticeRule.text.toString(),
            "同意"
        ) {
            // Tapping the keyword in the rule text forwards to the agree button, so the flag and
            // icon change exactly as with a direct tap.
            binding.valvozoDialogVerifyNoticeAgree.performClick()
        }
        ruleStr = ExtensionsUtils.setKeyClickListener(
            Color.parseColor("#226EEB"),
            ruleStr,
            "【平台代扣个税协议】"
        ) {
            context.startFragment(taxUrl) {
                putArg("title", "平台代扣个税协议")
            }
        }

        ruleStr = ExtensionsUtils.setKeyClickListener(
            Color.parseColor("#226EEB"),
            ruleStr,
            "【高灯代扣个税协议】"
        ) {
            context.startFragment(gdTaxUrl) {
                putArg("title", "高灯个税代扣协议")
            }
        }

        binding.valvozoDialogVerifyNoticeRule.text = ruleStr
        binding.valvozoDialogVerifyNoticeRule.isClickable = true
        // Clickable spans only receive taps when the TextView has LinkMovementMethod. The
        // transparent highlight stops the tapped span from being tinted.
        binding.valvozoDialogVerifyNoticeRule.movementMethod = LinkMovementMethod.getInstance()
        binding.valvozoDialogVerifyNoticeRule.highlightColor = getColor(R.color.transparent)

        // Navigation happens only when agreed, and the dialog is dismissed after starting the
        // verify fragment. Without agreement the dialog stays open and a toast asks the user to
        // agree first.
        binding.valvozoDialogVerifyNoticeConfirm.setOnClickListener {
            if (isAgree) {
                context.startFragment("/valvozo/module/main/me/fragment/id/verify")
                dismiss()
            } else {
                ToastUtil.showToast("请先阅读并同意协议")
            }
        }
    })
}
