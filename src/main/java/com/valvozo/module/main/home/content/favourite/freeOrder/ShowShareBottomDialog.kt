/*
 * Builds the setup block for a share bottom dialog. Title and bottom clicks do nothing. The left,
 * center and right buttons each dismiss the dialog, get an image from the supplied suspend
 * function and act on the result. Left shares through the WxFriend provider, center through the
 * WxMoment provider, and right only reports whether the image is usable.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import com.valvozo.business.Business
import com.valvozo.business.provider.Share as ProviderShare
import com.valvozo.business.provider.toShareImage
import com.valvozo.business.util.ImageFileWrapper
import com.valvozo.business.util.ImageKt.isUsableImage
import com.valvozo.util.ShareBottomDialogInitializer
import com.valvozo.util.businessClick
import com.valvozo.util.businessRefresh
import com.zx.common.base.BaseFragment
import com.zx.common.utils.ToastUtil
import kotlinx.coroutines.Deferred

/**
 * The Boolean passed to function is false only for the left button; the center and right buttons
 * pass true.
 */
internal fun showShareBottomDialogInit(
    fragment: BaseFragment,
    function: suspend (Boolean) -> Deferred<ImageFileWrapper?>
): suspend ShareBottomDialogInitializer<ImageFileWrapper>.() -> Unit = {
    dispatchTitleClick { _, _ -> }
    onBottomClick { _, _ -> }
    onLeftClick { dialog, textView ->
        dialog.dismiss()
        // businessRefresh is called before the image work and businessClick after it, so both run
        // even when the work fails.
        textView.businessRefresh()
        // Failures are caught here so businessClick below still runs. Each button prints the stack
        // trace.
        runCatching {
            val file = Share.checkFileSaved(dialog, fragment, function(false))
            // Tests the wrapper and its file field directly, not through isUsableImage.
            if (file == null || file.file == null) {
                ToastUtil.showToast("图片生成失败，请检查网络状况")
            } else {
                Business.wxFriendShareProvider(ProviderShare.Type.WxFriend).shareImage(
                        image = file.toShareImage(),
                )
            }
        }.exceptionOrNull()?.printStackTrace()
        textView.businessClick()
    }
    onCenterClick { dialog, textView ->
        dialog.dismiss()
        textView.businessRefresh()
        runCatching {
            val file = Share.checkFileSaved(dialog, fragment, function(true))
            if (!isUsableImage(file)) {
                ToastUtil.showToast("图片生成失败，请检查网络状况")
            }else if (file != null ){
                Business.wxMomentProvider(ProviderShare.Type.WxMoment).shareImage(
                        image = ProviderShare.Image.fromWrapper(file)
                )
            }
        }.exceptionOrNull()?.printStackTrace()
        textView.businessClick()
    }
    onRightClick { dialog, textView ->
        dialog.dismiss()
        textView.businessRefresh()
        runCatching {
            val file = Share.checkFileSaved(dialog, fragment, function(true))
            if (!isUsableImage(file)){
                ToastUtil.showToast("图片生成失败，请检查网络状况")
            }else{
                // No provider is called here; a toast is the only result.
                ToastUtil.showToast("图片已保存到图库")
            }
        }.exceptionOrNull()?.printStackTrace()
        textView.businessClick()
    }
}
