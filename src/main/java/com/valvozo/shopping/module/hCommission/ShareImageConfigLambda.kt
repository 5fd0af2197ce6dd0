/*
 * Configures a ViewBitmapConfigBuilder that renders the share image, taking its target views from
 * builder.getView(). It applies the quality, sample size and bitmap config, then builds a 140 by
 * 140 code image from bean.shareString followed by the URL-encoded invite code. Finally it
 * installs the actions: ShareImageTextUpdater to draw, a no-op to detach and ShareImageLoader to
 * load bean.shareImage on attach.
 */
package com.valvozo.shopping.module.hCommission

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.TextView
import com.valvozo.business.Business
import com.valvozo.shopping.R
import com.valvozo.shopping.bean.HighCommissionMsgBean
import com.zx.common.utils.ViewBitmapConfigBuilder
import java.net.URLEncoder

class ShareImageConfigLambda(
    private val quality: Int,
    private val sampleSize: Int,
    private val config: Bitmap.Config,
    private val bean: HighCommissionMsgBean
) : suspend (ViewBitmapConfigBuilder) -> Unit {
    override suspend fun invoke(builder: ViewBitmapConfigBuilder) {
        builder.setQuality(quality)
        builder.setSampleSize(sampleSize)
        builder.setBitmapConfig(config)
        val image = builder.getView().findViewById<ImageView>(R.id.image)
        val tvCode = builder.getView().findViewById<TextView>(R.id.tvCode)
        val imageDecode = builder.getView().findViewById<ImageView>(R.id.imageDecode)
        val tvDesc = builder.getView().findViewById<TextView>(R.id.tvDesc)
        // The cast throws if the current user's inviteCode default is not a String.
        val inviteCode = Business.getCurrentUser().getDefaultValue<String>("inviteCode") as String
        // Fall back to the raw invite code if it cannot be URL-encoded
        val code = runCatching { URLEncoder.encode(inviteCode, "utf-8") }.getOrDefault(inviteCode)
        // Only the image content uses the encoded code; for example, invite code "a b" becomes
        // "a+b" here.
        val bitmap = Business.methods.genDRCodeImg("${bean.shareString}${code}", 140f, 140f)
        // The draw action gets the raw code inviteCode, not the encoded one.
        builder.setDrawAction(
            ShareImageTextUpdater(tvCode, tvDesc, bean, imageDecode, bitmap, inviteCode)
        )
        builder.setDetachAction(ShareImageClickNoop())
        builder.setAttachAction(
            ShareImageLoader(builder, bean, image)
        )
    }
}
