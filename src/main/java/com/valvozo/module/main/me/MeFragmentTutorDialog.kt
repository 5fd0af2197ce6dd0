/*
 * Fills an already prepared dialog holder with a tutor's contact card and wires up its clickable
 * views. showTutorDialogContent picks one of two layouts depending on whether a contact number is
 * present. With no number it shows an empty state with a get button; with one it shows the
 * details, plus the nickname and a circular avatar when those are given. The private handlers
 * route clicks: the QR view opens an image page with QrImageUrlArg, and the main button copies the
 * number and dismisses. The get button shows a business dialog, calls applyOfficalTutor on the
 * fragment's view model, and dismisses.
 */
package com.valvozo.module.main.me

import android.view.View
import com.valvozo.util.showBusinessDialog
import com.valvozo.util.startFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.valvozo.business.util.Dialog
import com.valvozo.databinding.ValvozoDialogTutorWxBinding
import com.zx.common.utils.copyToClipboard

/**
 * The holder's dialogView must contain the views of ValvozoDialogTutorWxBinding, because bind
 * fails when required views are missing.
 */
fun showTutorDialogContent(
    holder: Dialog.DefaultStyleDialogHolder,
    wxNumberIn: String?,
    nickNameIn: String?,
    avaterIn: String?,
    fragment: MeFragment
) {
    val dialogBinding: ValvozoDialogTutorWxBinding = ValvozoDialogTutorWxBinding.bind(holder.dialogView)
    holder.setVisible(true)
    holder.setCanceledOnTouchOutside(true)

    // The default window animation is applied only when both the dialog and its window exist.
    holder.dialog?.window?.let {
        it.setWindowAnimations(android.R.style.Animation)
    }
    // Null and empty numbers take the same branch. The details are hidden, the empty-state and get
    // views are shown, and the main button becomes a plain confirm.
    if (wxNumberIn == null || wxNumberIn.isEmpty()) {
        dialogBinding.valvozoDialogTutorDetailLayout.setVisibility(View.GONE)
        dialogBinding.valvozoDialogTutorNothing.setVisibility(View.VISIBLE)

        dialogBinding.valvozoDialogTutorGet.setVisibility(View.VISIBLE)

        dialogBinding.valvozoDialogTutorWxButton.setText("确定")
    } else {
        dialogBinding.valvozoDialogTutorDetailLayout.setVisibility(View.VISIBLE)
        dialogBinding.valvozoDialogTutorWx.setText("微信号：$wxNumberIn")

        // A null or empty nickname hides its row, so a blank label never appears.
        if (nickNameIn == null || nickNameIn.isEmpty()) {
            dialogBinding.valvozoDialogTutorNick.setVisibility(View.GONE)
        } else {
            dialogBinding.valvozoDialogTutorNick.setVisibility(View.VISIBLE)
            dialogBinding.valvozoDialogTutorNick.setText(nickNameIn)
        }
        // Only a null avatar hides the image view. An empty but non-null string still goes to
        // Glide.
        avaterIn?.let {
            dialogBinding.valvozoDialogTutorAvatar.setVisibility(View.VISIBLE)
            Glide.with(holder.dialogView).load(it).apply(RequestOptions.bitmapTransform(CircleCrop())).into(dialogBinding.valvozoDialogTutorAvatar)
        } ?: dialogBinding.valvozoDialogTutorAvatar.setVisibility(View.GONE)

        dialogBinding.valvozoDialogTutorNothing.setVisibility(View.GONE)

        dialogBinding.valvozoDialogTutorGet.setVisibility(View.GONE)

        dialogBinding.valvozoDialogTutorWxButton.setText("复制导师微信号")
    }
    // The listeners are attached in both branches. The get view is GONE whenever a number exists,
    // so it can only be clicked in the empty state.
    dialogBinding.valvozoDialogTutorGet.setOnClickListener(View.OnClickListener { view -> onGetRewardClick(fragment, holder, view) })
    // In the empty state this button only dismisses, because onCopyWxClick skips copying when the
    // number is null or empty.
    dialogBinding.valvozoDialogTutorWxButton.setOnClickListener(View.OnClickListener { view -> onCopyWxClick(wxNumberIn, holder, view) })
    dialogBinding.valvozoDialogTutorQrCode.setOnClickListener(View.OnClickListener { view -> onQrClick(fragment, view) })
}

private fun onQrClick(fragment: MeFragment, view: View) {
    fragment.startFragment("/valvozo/module/main/me/fragment/image", QrImageUrlArg)
}

private fun onCopyWxClick(wxNumberIn: String?, holder: Dialog.DefaultStyleDialogHolder, view: View) {
    wxNumberIn?.let {
        if (wxNumberIn.isNotEmpty()) {
            copyToClipboard(wxNumberIn)
        }
    }
    holder.dismiss()
}

private fun onGetRewardClick(
    fragment: MeFragment,
    holder: Dialog.DefaultStyleDialogHolder,
    view: View
) {
    // The business dialog is shown before the view model request is started, and this tutor dialog
    // is closed last.
    fragment.showBusinessDialog()
    fragment.viewModel.applyOfficalTutor()
    holder.dismiss()
}
