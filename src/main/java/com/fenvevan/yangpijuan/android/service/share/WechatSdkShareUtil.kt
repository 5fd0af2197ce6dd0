/*
 * Picks, for each image share, one of three routes: the Moments share helper, a direct WeChat
 * OpenSDK request, or the ShareSDK route in ShareUtil. It also sends multi-image shares to
 * friends. Routes handled in this object report only Completed, and only when the helper or the
 * registered transaction lambda runs.
 */
package com.fenvevan.yangpijuan.android.service.share

import android.net.Uri
import com.valvozo.business.Business
import com.valvozo.business.provider.Share
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.fenvevan.yangpijuan.android.R
import com.fenvevan.yangpijuan.android.wxapi.putCallback
import com.zx.common.apk.Wechat
import com.zx.common.getApplicationContext
import com.zx.common.utils.getString
import java.util.UUID

object WechatSdkShareUtil {
    /**
     * Created on first use from the application context and the wx_app_id resource; the !! throws
     * if the factory returns null.
     */
    val api: IWXAPI by lazy { WXAPIFactory.createWXAPI(getApplicationContext(), getString(R.string.wx_app_id))!! }

    fun shareImage(type: Share.Type, image: Share.Image?, callback: (state: Share.State) -> Unit) {
        // Null or invalid images end the call here without invoking the callback.
        if (image == null) return
        if (!image.isValid) return

        if (type == Share.Type.WxMoment) {
            // 微信朋友圈使用API
            val text = image.text?.let { if (it.text.isNullOrEmpty()) it.title else it.text }
            val uri = image.imageUri
            if (!text.isNullOrEmpty() && uri != null) {
                Wechat.shareImageToMoment(uri, text) {
                    callback(Share.State.Completed)
                }

                return
            }
        }

        // Only images with no url, data or path take the OpenSDK request, which points at imageUri
        // or else the FileProvider uri.
        if (image.imageUrl == null && image.imageData == null && image.imagePath == null) {
            val obj = WXImageObject()
            obj.imagePath = image.imageUri?.toString() ?: image.imageFileProviderUri?.toString()
            val msg = WXMediaMessage()
            msg.mediaObject = obj
            val req = SendMessageToWX.Req()
            req.message = msg
            // A lambda reporting Completed is registered with putCallback under the same random
            // transaction id sent to WeChat.
            req.transaction = UUID.randomUUID().toString().also { putCallback(it) { callback(Share.State.Completed) } }
            req.scene = if (type == Share.Type.WxFriend) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
            api.sendReq(req)
            return
        }

        ShareUtil.shareImage(type, image, callback)
    }

    fun shareImageList(images: List<Share.Image>, text: Share.Text?, callback: (state: Share.State) -> Unit) {
        // Empty lists return without a callback, as do lists where no image has an imageUri.
        if (images.isEmpty()) return

        if (images.size == 1) {
            Business.wxFriendShareProvider(Share.Type.WxFriend).shareImage(images[0], callback)
            return
        }

        val uris = images.mapNotNull { it.imageUri }.ifEmpty { return }
        // Only a null text falls back to the title here, so text "" with title "T" sends "", where
        // the Moments path would use "T".
        Wechat.shareImagesToFriend(uris.toTypedArray<Uri?>(), text?.text ?: text?.title) {
            callback(Share.State.Completed)
        }
    }
}
