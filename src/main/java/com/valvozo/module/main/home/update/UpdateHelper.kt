/*
 * Offers an in-app upgrade when the server-side app settings advertise a version code above the
 * running one. checkUpdate decides whether to show the dialog and counts each showing per version.
 * showUpdateDialog builds the dialog, and its button hands off to onUpdateClick, which drives the
 * download through UpdateUtils and installs the APK when it finishes. For a forced upgrade, both a
 * finished download and a failed one reopen the dialog, so it cannot be left behind.
 */
package com.valvozo.module.main.home.update

import android.content.DialogInterface
import android.util.SparseIntArray
import android.view.KeyEvent
import android.view.View
import com.bumptech.glide.Glide
import com.valvozo.R
import com.valvozo.business.util.Dialog
import com.valvozo.common.ApiInterface
import com.valvozo.databinding.ValvozoDialogUpdateBinding
import com.valvozo.util.UpdateUtils
import com.valvozo.util.showDialogInEnvironment
import com.zx.common.aspect.annotations.IgnoreException
import com.zx.common.base.BaseFragment
import com.zx.common.dialog.EnvironmentProperty
import com.zx.common.dialog.optionalComponentEnvironmentDefaults
import com.zx.common.dialog.toEnvironment
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.installApk
import com.zx.common.utils.ToastUtil
import com.zx.common.utils.post
import java.io.File

object UpdateHelper {
    // How many times the update dialog was shown, keyed by version code
    @JvmField
    val showCounts = SparseIntArray()

    @IgnoreException
    private fun showUpdateDialog(content: BaseFragment, url: String, force: Boolean) {
        // The environment is built with priority -1 for this dialog, on the fragment's activity.
        val environment = optionalComponentEnvironmentDefaults(EnvironmentProperty.create(content.requireActivity()) {
            priority = -1
        }).toEnvironment(content.requireActivity())
        showDialogInEnvironment(environment, R.layout.valvozo_dialog_update) {
            setVisible(!force)
            setCanceledOnTouchOutside(false)
            val binding = ValvozoDialogUpdateBinding.bind(dialogView)
            // Returning true from the key listener consumes the event, so back cannot dismiss a
            // forced dialog.
            if (force) {
                // A forced update swallows the back key
                dialog?.setOnKeyListener(::isBackKey)
            }
            dialog?.window?.setWindowAnimations(android.R.style.Animation)
            Glide.with(binding.ivHeader).load(R.drawable.valvozo_update_header).into(binding.ivHeader)
            binding.tvContent?.let { tv ->
                tv.text = ApiInterface.appSettings!!.upgrade!!.desc
            }
            binding.btnUpdate.setOnClickListener { onUpdateClick(binding, url, this, force, content, it) }
            // Dismissing removes the URL's download listener, so later progress or completion no
            // longer reaches this dialog's views.
            dialog?.setOnDismissListener { di ->
                cancelDownload(url, di)
            }
        }
    }

    private fun onUpdateClick(
        binding: ValvozoDialogUpdateBinding?,
        url: String,
        holder: Dialog.DefaultStyleDialogHolder,
        force: Boolean,
        fragment: BaseFragment,
        view: View,
    ) {
        // Hiding the button and disabling its clicks stops a second tap from starting another
        // download. The progress bar is reset to 0 first.
        binding?.btnUpdate?.visibility = View.INVISIBLE
        binding?.btnUpdate?.isClickable = false
        binding?.progressBar?.apply {
            visibility = View.VISIBLE
            progress = 0
        }
        UpdateUtils.startDownload(url, object : UpdateUtils.DownloadListener {
            override fun onComplete(file: File) {
                binding?.progressBar?.progress = 100
                // Dismissing here also runs the dismiss listener, which unregisters this listener
                // for the URL.
                holder.dialog?.dismiss()
                // Installation and the forced re-show are posted to the fragment instead of run
                // inline.
                fragment.post {
                    installApk(file)
                    if (force) {
                        showUpdateDialog(fragment, url, true)
                    }
                }
            }

            override fun onFailure() {
                ToastUtil.showToast("下载失败，请检查网络情况")
                holder.dialog?.dismiss()
                if (force) {
                    fragment.post {
                        showUpdateDialog(fragment, url, true)
                    }
                }
            }

            override fun onProgress(progress: Int) {
                binding?.progressBar?.progress = progress
            }
        })
    }

    /**
     * Matches the back key for both the down and up events.
     */
    private fun isBackKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    private fun cancelDownload(url: String, di: DialogInterface) {
        UpdateUtils.removeListener(url)
    }

    val hasNewVersion: Boolean
        get() {
            // A missing version code counts as 0, so it only beats a positive app version when the
            // server sends one.
            return (
                ApiInterface.appSettings?.upgrade?.versionCode
                    ?: 0
                ) > ActivityStackManager.appVersionCode
        }

    val shownCount: Int
        get() {
            val upgrade = ApiInterface.appSettings?.upgrade
            // Forced upgrades and missing version codes always report 0. Otherwise it returns how
            // often that version's dialog appeared.
            return if (upgrade != null && upgrade.force != true && upgrade.versionCode != null) {
                showCounts.get(upgrade.versionCode, 0)
            } else {
                0
            }
        }

    @IgnoreException
    fun checkUpdate(content: BaseFragment, hasForceApk: Boolean): Boolean {
        val settings = ApiInterface.appSettings ?: return false
        val upgrade = settings.upgrade ?: return false
        val versionCode = upgrade.versionCode ?: 0
        // Example: app version 10 and server version 12 pass this check. With force unset,
        // hasForceApk false and startDownload returning false, the method returns false and no
        // dialog appears.
        if (versionCode > ActivityStackManager.appVersionCode) {
            val downloadUrl = upgrade.downloadUrl
            if (downloadUrl.isNullOrEmpty()) {
                return false
            }
            val file = UpdateUtils.startDownload(downloadUrl, null)
            if (upgrade.force != true && !hasForceApk && !file) {
                return false
            }
            showUpdateDialog(content, downloadUrl, upgrade.force ?: false)
            // get returns 0 for an unseen version, so the first showing stores 1.
            showCounts.put(versionCode, showCounts.get(versionCode) + 1)
            return true
        }
        return false
    }
}
