/*
 * Fills a tutor dialog from an optional number, nickname and avatar URL, choosing between two
 * layouts by whether the number is present. Invoking it sets the holder visible, allows cancelling
 * by an outside touch, binds the layout to the holder's view and wires three click handlers. The
 * get button refreshes the fragment's view model and dismisses. The main button copies the number
 * when present and dismisses. The QR code opens an image route with a fixed URL argument.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import android.view.View
import com.valvozo.util.startFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.valvozo.business.util.Dialog.DefaultStyleDialogHolder
import com.valvozo.databinding.ValvozoDialogTutorWxBinding
import com.zx.common.utils.copyToClipboard

internal class TutorDialogInit(private val wxNumber: String?,
                               private val nickname: String?,
                               private val avatarUrl: String?,
                               private val fragment: FreeOrderFragment) {
    suspend operator fun invoke(holder: DefaultStyleDialogHolder) {
        holder.setVisible(true)
        holder.setCanceledOnTouchOutside(true)
        holder.dialog?.window?.setWindowAnimations(android.R.style.Animation)
        val binding = ValvozoDialogTutorWxBinding.bind(holder.dialogView)
        // A null or empty number hides the detail block and shows the empty-state text and the get
        // button, and the main button only confirms.
        if (wxNumber.isNullOrEmpty()) {
            binding.valvozoDialogTutorDetailLayout.visibility = View.GONE
            binding.valvozoDialogTutorNothing.visibility = View.VISIBLE
            binding.valvozoDialogTutorGet.visibility = View.VISIBLE
            binding.valvozoDialogTutorWxButton.text = "确定"
        } else {
            binding.valvozoDialogTutorDetailLayout.visibility = View.VISIBLE
            binding.valvozoDialogTutorWx.text = "微信号：$wxNumber"
            if (nickname.isNullOrEmpty()) {
                binding.valvozoDialogTutorNick.visibility = View.GONE
            } else {
                binding.valvozoDialogTutorNick.visibility = View.VISIBLE
                binding.valvozoDialogTutorNick.text = nickname
            }

            // Only null hides the avatar; an empty string still shows the view and is passed to
            // Glide, which loads the URL into the view with a circular crop.
            if (avatarUrl == null) {
                binding.valvozoDialogTutorAvatar.visibility = View.GONE
            } else {
                binding.valvozoDialogTutorAvatar.visibility = View.VISIBLE
                Glide.with(holder.dialogView)
                    .load(avatarUrl)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(binding.valvozoDialogTutorAvatar)
            }
            binding.valvozoDialogTutorNothing.visibility = View.GONE
            binding.valvozoDialogTutorGet.visibility = View.GONE
            binding.valvozoDialogTutorWxButton.text = "复制导师微信号"
        }

        // Listeners are set in both layouts, so the get button's handler stays attached even while
        // the button is hidden.
        binding.valvozoDialogTutorGet.setOnClickListener { holder.onGetTutorClick(it) }
        binding.valvozoDialogTutorWxButton.setOnClickListener { holder.onCopyWxClick(it) }
        binding.valvozoDialogTutorQrCode.setOnClickListener { fragment.onTutorImageClick(it) }
    }

    private fun DefaultStyleDialogHolder.onGetTutorClick(it: View?) {
        fragment.viewModelOf().refresh()
        dismiss()
    }

    private fun DefaultStyleDialogHolder.onCopyWxClick(view: View?) {
        // 复制导师微信号
        if (!wxNumber.isNullOrEmpty()) {
            wxNumber.copyToClipboard()
        }
        dismiss()
    }

    private fun FreeOrderFragment.onTutorImageClick(it: View?) {
        startFragment("/valvozo/module/main/me/fragment/image", TutorImageArgs.getInstance())
    }
}
