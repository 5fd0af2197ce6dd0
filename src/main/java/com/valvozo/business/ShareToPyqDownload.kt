/*
 * Fetches the goods detail for the platform, then collects share files into the dialog view. Only
 * usable images are kept, and they are appended to the caller's list. When that list is empty, the
 * negative button is switched to an empty-image state on the main thread.
 */
package com.valvozo.business

import android.view.View
import com.valvozo.bridge.taobao.fetchGoodsDetail
import com.valvozo.business.util.Dialog
import com.valvozo.business.util.ImageFileWrapper
import com.valvozo.business.util.isUsableImage
import com.zx.common.utils.suspendOnMain

internal suspend fun shareToPyqDownload(
    goodsId: String,
    platform: Platform,
    holder: Dialog.DefaultStyleDialogHolder,
    imageUrls: List<String>,
    text: String,
    savedImages: ArrayList<ImageFileWrapper>,
    btnNegative: View
): Boolean {
    val goodsDetail = goodsId.fetchGoodsDetail(platform)
    collectShareFilesFromData(
        holder.dialogView,
        goodsDetail,
        imageUrls,
        text,
        platform,
        true
    ).filter { it.isUsableImage }.let(savedImages::addAll)
    // This checks the whole shared list, so any items it already held also count.
    if (savedImages.isEmpty()) {
        suspendOnMain {
            btnNegative.showEmptyImageState()
        }
    }
    // True is returned even when no image was kept.
    return true
}
