package com.valvozo.epoxy.view.operation

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.valvozo.business.Business
import com.zx.common.browser.ImageBrowser
import com.zx.common.browser.model.ImageBrowserConfig
import com.zx.common.utils.ToastUtil

/**
 * A null list shows a toast and returns before the loading indicator is turned on.
 */
suspend fun DefaultMaterialWithPicView.clickImage(list: List<String>?, index: Int, image: ImageView) {
    if (list == null) {
        ToastUtil.showToast("图片展示出错")
        return
    }
    Business.showLoading(this)
    val browser = ImageBrowser.create(context)
        .setPosition(index)
        .setImageList(ArrayList(list.mapIndexed { i, it ->
            // the QR code entry is shown from its decoded local file
            if (i == qrCodeIndex) {
                // If decoding gives null, the original entry is kept so that later images
                // stay in place and index still points at its intended image.
                decodeAndSaveImage(it, false)?.file?.absoluteFile ?: it
            } else it
        }.filterNotNull()))
        .setImageEngine { context, url, imageView ->
            Glide.with(context).load(url).into(imageView)
        }
        .setIndicatorType(ImageBrowserConfig.IndicatorType.INDICATOR_NUMBER)

    browser.show(image)
    Business.hideLoading(this)
}
