/*
 * Friend-chat share service registered with ARouter that maps generic share resources onto the
 * WeChat helpers. share dispatches on resource type and wraps the ShareResult in a lambda turning
 * Completed, Error and Cancel into succeed, failWith and cancelWith. Text, web pages and videos go
 * through ShareUtil, while single images and image lists go through WechatSdkShareUtil.
 */
package com.fenvevan.yangpijuan.android.service.share

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.provider.Share
import com.valvozo.business.provider.WxFriendShareProvider
import com.zx.common.share.ShareResource
import com.zx.common.share.ShareResult

@Route(path = "/business/service/wxFriendShare")
class YpjWxFriendShareProvider : WxFriendShareProvider {
    /**
     * A fresh lambda is built per call; any state other than the three listed leaves the
     * ShareResult untouched.
     */
    private fun getCallback(shareResult: ShareResult): (state: Share.State) -> Unit = {
        when (it) {
            Share.State.Completed -> shareResult.succeed()
            Share.State.Error -> shareResult.failWith()
            Share.State.Cancel -> shareResult.cancelWith()
            else -> {}
        }
    }

    override fun init(context: Context?) {}
    fun shareText(text: Share.Text?, callback: (state: Share.State) -> Unit) {
        ShareUtil.shareText(Share.Type.WxFriend, text, callback)
    }

    override fun share(resource: ShareResource, shareResult: ShareResult) {
        // Of the two providers, only this one handles image lists, and they are always sent to
        // friends.
        when (resource) {
            is Share.Text -> shareText(resource, getCallback(shareResult))
            is Share.Image -> shareImage(resource, getCallback(shareResult))
            is Share.WebPage -> shareWebPage(resource, getCallback(shareResult))
            is Share.Video -> shareVideo(resource, getCallback(shareResult))
            is Share.ImageList -> shareImagesWithText(resource.images, resource.text, getCallback(shareResult))
        }
    }

    override fun shareImagesWithText(images: List<Share.Image>, text: Share.Text?, callback: (state: Share.State) -> Unit) {
        WechatSdkShareUtil.shareImageList(images, text, callback)
    }

    /**
     * Takes the same route as shareImagesWithText, unpacking the list's images and text.
     */
    override fun shareImageList(images: Share.ImageList, callback: (state: Share.State) -> Unit) {
        WechatSdkShareUtil.shareImageList(images.images, images.text, callback)
    }

    override fun shareWebPage(webPage: Share.WebPage?, callback: (state: Share.State) -> Unit) {
        ShareUtil.shareWebPage(Share.Type.WxFriend, webPage, callback)
    }

    override fun shareImage(image: Share.Image?, callback: (state: Share.State) -> Unit) {
        WechatSdkShareUtil.shareImage(Share.Type.WxFriend, image, callback)
    }

    override fun shareVideo(video: Share.Video?, callback: (state: Share.State) -> Unit) {
        ShareUtil.shareVideo(Share.Type.WxFriend, video, callback)
    }
}
