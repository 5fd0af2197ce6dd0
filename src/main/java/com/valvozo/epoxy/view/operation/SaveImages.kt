package com.valvozo.epoxy.view.operation

import android.content.DialogInterface
import com.valvozo.business.Business
import com.valvozo.business.util.ImageKt
import com.valvozo.util.downloadImageWithin
import com.zx.common.utils.ToastUtil

/**
 * Saves every image to the gallery. The image at qrCodeIndex goes through decodeAndSaveImage
 * instead of a plain download.
 */
internal suspend fun saveImages(
    view: DefaultMaterialWithPicView,
    dialog: DialogInterface
) {
    dialog.dismiss()
    Business.showLoading(view)

    // Every image is attempted, so one failure does not stop the rest.
    val wrappers = view.images.mapIndexed { index, url ->
        if (index == view.qrCodeIndex) view.decodeAndSaveImage(url, true)
        else downloadImageWithin(url, encryption = true)
    }

    // With no images, nothing fails, so the share text is copied and the success toast is shown.
    if (wrappers.any { !ImageKt.isUsableImage(it) }) {
        // 有图片保存失败
        ToastUtil.showToast("部分图片保存失败")
    } else {
        view.copyShareText()
        ToastUtil.showToast("图片已保存到手机")
    }

    Business.hideLoading(view)
}
