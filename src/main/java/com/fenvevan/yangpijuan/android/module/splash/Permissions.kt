/*
 * Asks for storage and phone-state permissions on behalf of a fragment and runs the callback once
 * the checker reports every requested permission granted. requestPermissions hands the three names
 * to PermissionChecker, and its result goes to handlePermissionResult. If a permission is denied
 * but a rationale may still be shown, a dialog shows that permission's explanation from models,
 * and confirming it starts the whole request again. A denial with no rationale allowed shows a
 * toast and opens the app's system settings page instead.
 */
package com.fenvevan.yangpijuan.android.module.splash

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.zx.common.base.BaseFragment
import com.zx.common.permission.Permission
import com.zx.common.permission.PermissionChecker
import com.zx.common.utils.Mock
import com.zx.common.utils.ToastUtil

class Permissions(private val fragment: BaseFragment, private val callback: () -> Unit) {
    class PermissionModel(var name: String?, var explain: String)

    /**
     * Names here must match those passed in requestPermissions; any requested name missing here
     * makes getExplain return null, so its rationale dialog has no explanation text.
     */
    private val models = arrayOf(
        PermissionModel(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, "我们需要访问您的存储卡，用来临时保存一些数据"
        ),
        PermissionModel(Manifest.permission.READ_PHONE_STATE, "我们需要访问您的手机状态"),
        PermissionModel(
            Manifest.permission.READ_EXTERNAL_STORAGE, "我们需要访问您的存储卡，用来临时保存一些数据"
        )
    )

    fun requestPermissions() {
        PermissionChecker.with(fragment)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).request {
                handlePermissionResult(it)
            }
    }

    private fun handlePermissionResult(result: Permission): Boolean {
        // A grant that is only partial, with isAllGranted false, does nothing and waits for the
        // checker to report again.
        if (result.granted) {
            if (result.isAllGranted()) {
                callback()
            }
        } else {
            if (result.shouldShowRequestPermissionRationale) {
                AlertDialog.Builder(fragment.requireContext()).setTitle("权限申请")
                    .setMessage(getExplain(result.name))
                    .setPositiveButton("确定") { dialog, _ ->
                        onDialogConfirm(dialog)
                    }.show()
            } else {
                ToastUtil.showToast("部分权限没有得到您的允许，将会影响提现，建议重新打开")
                // The settings page is started for a result on the host activity with request code
                // 120, so any handling of the return lives in that activity's onActivityResult.
                openAppSettings(120)
            }
        }
        return result.granted
    }

    private fun onDialogConfirm(dialog: DialogInterface) {
        // The dialog is not used here, and this call asks for all three permissions again, so the
        // loop continues until the user grants all of them or a rationale is no longer allowed.
        requestPermissions()
    }

    /**
     * Linear scan that returns the explanation of the first model with an equal name, or null when
     * none matches.
     */
    private fun getExplain(name: String): String? {
        for (m in models) {
            if (m.name == name) {
                return m.explain
            }
        }
        return null
    }

    private fun openAppSettings(requestCode: Int): Boolean {
        val ctx = fragment.requireActivity()
        // Any throwable from building or starting the intent, such as no activity being able to
        // handle it, is passed to Mock.mock and reported as false instead of crashing.
        return try {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${ctx.packageName}")
            )
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            ctx.startActivityForResult(intent, requestCode)
            true
        } catch (throwable: Throwable) {
            Mock.mock(throwable)
            false
        }
    }
}
