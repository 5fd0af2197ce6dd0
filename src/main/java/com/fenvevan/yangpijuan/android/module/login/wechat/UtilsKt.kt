/*
 * Helpers for the SMS login screen. One observes the view model's navigate event and opens an auth
 * screen for the emitted session id. The other shows a binding dialog whose button starts WeChat
 * authorization for the given phone number.
 */
package com.fenvevan.yangpijuan.android.module.login.wechat

import android.view.View
import androidx.fragment.app.Fragment
import com.valvozo.util.showDialogFromFragment
import com.valvozo.util.startFragment
import com.fenvevan.yangpijuan.android.R
import com.fenvevan.yangpijuan.android.module.login.sms.SmsBindOrLoginViewModel
import com.zx.common.utils.ActivityStackManager

fun observeAuthSession(viewModel: SmsBindOrLoginViewModel, fragment: Fragment) {
    // The observation follows the fragment's lifecycle, and null events are ignored.
    viewModel.navigateEvent.observe(fragment) {
        it?.openAuthActivity()
    }
}

private fun String.openAuthActivity() {
    // 跳转到认证界面
    (ActivityStackManager.getTopActivity() ?: return).startFragment(
        "/valvozo/module/main/me/activity/active") {
        putArg("sessionId", this@openAuthActivity)
    }
}

fun showWechatAuthorizeDialog(viewModel: SmsBindOrLoginViewModel, fragment: Fragment, phoneNumber: String) {
    fragment.showDialogFromFragment(R.layout.ypj_dialog_wechat_binding) {
        setCanceledOnTouchOutside(false)
        dialog.window?.setWindowAnimations(android.R.style.Animation)
        // Authorization is requested before the dialog is dismissed. An outside touch cannot close
        // it.
        dialogView.findViewById<View>(R.id.btnBinding).setOnClickListener {
            viewModel.doAuthorizeWithWechat(phoneNumber)
            dialog.dismiss()
        }
    }
}
