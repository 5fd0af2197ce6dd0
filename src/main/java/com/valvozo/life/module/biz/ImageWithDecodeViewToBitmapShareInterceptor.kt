/*
 * Renders a layout off-screen into a bitmap for sharing: one ImageView gets an image generated
 * from decodeText at 140 by 140, the other gets info.image loaded through Glide. The bitmap is
 * saved to a file that becomes the share resource; if no file results, onFailure ends the chain,
 * otherwise onNext passes it on.
 */
package com.valvozo.life.module.biz

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.valvozo.business.Business
import com.valvozo.business.provider.toShareImage
import com.valvozo.business.util.saveBitmapToFile
import com.valvozo.life.R
import com.zx.common.share.ContextRef
import com.zx.common.share.ShareInfo
import com.zx.common.share.ShareInterceptor
import com.zx.common.share.ShareInterceptorAction
import com.zx.common.utils.layoutToBitmap
import com.zx.common.utils.suspendOnBackground

class ImageWithDecodeViewToBitmapShareInterceptor : 
    ShareInterceptor<ImageWithDecodeInfo> {

    override suspend fun intercept(
        ref: ContextRef,
        info: ImageWithDecodeInfo,
        shareInfo: ShareInfo,
        action: ShareInterceptorAction
    ) {
        val decodeBitmap = Business.methods.genDRCodeImg(info.decodeText, 140f, 140f)
        val bitmap = layoutToBitmap(R.layout.life_layout_web_biz_share) {
            setQuality(1280)
            setSampleSize(720)
            setAttachAction { view ->
                val resource = suspendOnBackground {
                    Glide.with(view)
                        .load(info.image)
                        .submit()
                        .get()
                }

                view.findViewById<ImageView>(R.id.imageDecode)?.setImageBitmap(decodeBitmap)

                view.findViewById<ImageView>(R.id.image)?.setImageDrawable(resource)
            }
        }

        val file = bitmap?.let {
            it.saveBitmapToFile(true)
        }
        // Covers both a null bitmap and a save result that carries no file.
        if (file?.file == null) {
            action.onFailure("图片生成失败，请稍后重试")
            return
        }

        // The resource must be set before onNext so the next step receives it.
        shareInfo.resource = file.toShareImage()
        action.onNext(info, shareInfo)
    }
}
