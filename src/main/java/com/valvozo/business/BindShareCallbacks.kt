/*
 * Each task is started before its result is read, so the clipboard copy and the image download
 * overlap rather than run in turn. The dialog views are looked up first, and the buttons are
 * locked while the tasks run. The list passed to bindDialogClicks starts empty and is filled later
 * by the download task.
 */
package com.valvozo.business

import android.view.View
import android.widget.RadioButton
import com.valvozo.R
import com.valvozo.business.util.Dialog
import com.valvozo.business.util.ImageFileWrapper
import com.zx.common.utils.asyncIo
import com.zx.common.utils.asyncMain

/**
 * 绑定底部分享弹窗按钮逻辑：
 * 并行复制文案与保存图片，完成后更新勾选状态，两者都成功时才启用确认按钮。
 */
internal suspend fun bindShareCallbacks(
    holder: Dialog.DefaultStyleDialogHolder,
    callback: ShareCallbackInternal,
    goodsId: String,
    platform: Platform,
    imageUrls: List<String>,
    text: String
) {
    val rbTextCopied = holder.find<RadioButton>(R.id.rbTextCopied)
    val rbSavedImages = holder.find<RadioButton>(R.id.rbSavedImages)
    val btnNegative = holder.find<View>(R.id.btnNegative)
    val btnPositive = holder.find<View>(R.id.btnPositive)
    // Built once so the clipboard task and bindDialogClicks share the same string.
    val copyText = callback.originTextConstructor()
    val copyDeferred = asyncMain {
        copyToClipboard(copyText)
    }
    val savedImages = ArrayList<ImageFileWrapper>()
    val downloadDeferred = asyncIo {
        shareToPyqDownload(
            goodsId,
            platform,
            holder,
            imageUrls,
            text,
            savedImages,
            btnNegative
        )
    }
    // Set before any await so the user cannot toggle the status indicators or confirm while work
    // is still pending.
    rbTextCopied.isClickable = false
    rbSavedImages.isClickable = false
    btnPositive.isEnabled = false
    bindDialogClicks(
        holder,
        btnNegative,
        btnPositive,
        savedImages,
        copyText
    )
    // Awaiting a finished Deferred again just returns its stored result, so the later awaits do
    // not rerun either task.
    rbTextCopied.isChecked = copyDeferred.await()
    rbSavedImages.isChecked = downloadDeferred.await()
    // For example, copy true and download true enables the button, while copy false keeps it
    // disabled whatever the download returned.
    if (copyDeferred.await()) {
        btnPositive.isEnabled = downloadDeferred.await()
    } else {
        btnPositive.isEnabled = false
        return
    }
}
