/*
 * Moments share service with the same state-to-ShareResult mapping and routing as the friend
 * provider, but every call is fixed to Share.Type.WxMoment. Images go through WechatSdkShareUtil,
 * which first tries the Moments share helper when a caption and an imageUri exist.
 */
package com.fenvevan.yangpijuan.android.service.share

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.provider.Share
import com.valvozo.business.provider.WxMomentShareProvider
import com.zx.common.share.ShareResource
import com.zx.common.share.ShareResult

@Route(path = "/business/service/wxMomentShare")
class YpjWxMomentShareProvider : WxMomentShareProvider {
    private fun getCallback(shareResult: ShareResult): (state: Share.State) -> Unit = {
        when (it) {
            Share.State.Completed -> shareResult.succeed()
            Share.State.Error -> shareResult.failWith()
            Share.State.Cancel -> shareResult.cancelWith()
            else -> {}
        }
    }

    override fun init(context: Context?) {}
    /**
     * Not an override; sends plain text to Moments through ShareSDK.
     */
    fun shareText(text: Share.Text?, callback: (state: Share.State) -> Unit) {
        ShareUtil.shareText(Share.Type.WxMoment, text, callback)
    }

    override fun share(resource: ShareResource, shareResult: ShareResult) {
        // Only text, image, web page and video resources are handled; any other resource, image
        // lists included, does nothing and its ShareResult is never resolved.
        when (resource) {
            is Share.Text -> shareText(resource, getCallback(shareResult))
            is Share.Image -> shareImage(resource, getCallback(shareResult))
            is Share.WebPage -> shareWebPage(resource, getCallback(shareResult))
            is Share.Video -> shareVideo(resource, getCallback(shareResult))
        }
    }

    override fun shareWebPage(webPage: Share.WebPage?, callback: (state: Share.State) -> Unit) {
        ShareUtil.shareWebPage(Share.Type.WxMoment, webPage, callback)
    }

    override fun shareImage(image: Share.Image?, callback: (state: Share.State) -> Unit) {
        WechatSdkShareUtil.shareImage(Share.Type.WxMoment, image, callback)
    }

    override fun shareVideo(video: Share.Video?, callback: (state: Share.State) -> Unit) {
        ShareUtil.shareVideo(Share.Type.WxMoment, video, callback)
    }
}
