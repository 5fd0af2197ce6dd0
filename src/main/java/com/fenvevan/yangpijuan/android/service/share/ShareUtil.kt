/*
 * Shares text, images, web pages and videos to WeChat friends or Moments through ShareSDK. Each
 * public share method follows one order: rewrite the platform's developer info with
 * configurePlatform, build a fresh ShareParams, fill the shared title and text, add the
 * type-specific fields and share type, attach a listener from createCallback, then call share. The
 * listener turns ShareSDK's cancel, complete and error events into a Share.State passed to the
 * caller's lambda.
 */
package com.fenvevan.yangpijuan.android.service.share

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.valvozo.business.provider.Share
import com.zx.common.utils.ActivityStackManager
import java.util.HashMap

object ShareUtil {
    /**
     * Each share call gets its own listener; the int argument and any result data are dropped, so
     * callers learn only the final state.
     */
    private fun createCallback(callback: (state: Share.State) -> Unit) = object : PlatformActionListener {
        override fun onCancel(platform: Platform?, arg1: Int) {
            callback(Share.State.Cancel)
        }

        override fun onComplete(platform: Platform?, arg1: Int, data: HashMap<String, Any>?) {
            callback(Share.State.Completed)
        }

        // The throwable is only printed; the callback receives Error with no detail attached.
        override fun onError(platform: Platform?, arg1: Int, err: Throwable?) {
            err?.printStackTrace()
            callback(Share.State.Error)
        }
    }

    private fun getPlatform(type: Share.Type): Platform {
        return when (type) {
            Share.Type.WxMoment -> ShareSDK.getPlatform(WechatMoments.NAME)
            Share.Type.WxFriend -> ShareSDK.getPlatform(Wechat.NAME)
        }
    }

    /**
     * Developer info is written again before every share, so the latest call decides the
     * registered values; every caller here passes false, making BypassApproval the string "false".
     * The two types differ only in Id and SortId ("5" versus "4") and in the platform name they
     * are registered under.
     */
    private fun configurePlatform(isDemo: Boolean, type: Share.Type) {
        val map = HashMap<String, Any?>()
        map["AppId"] = "YOUR_WECHAT_APP_ID"
        map["AppSecret"] = "YOUR_WECHAT_APP_SECRET"
        map["BypassApproval"] = isDemo.toString()
        map["Enable"] = "true"
        if (type == Share.Type.WxMoment) {
            map["Id"] = "5"
            map["SortId"] = "5"
            ShareSDK.setPlatformDevInfo(WechatMoments.NAME, map)
        } else if (type == Share.Type.WxFriend) {
            map["Id"] = "4"
            map["SortId"] = "4"
            ShareSDK.setPlatformDevInfo(Wechat.NAME, map)
        }
    }

    /**
     * A null Share.Text leaves both text and title null; otherwise each is converted with
     * toString.
     */
    private fun fillTextParams(text: Share.Text?, params: Platform.ShareParams) {
        params.setText(text?.text?.toString())
        params.title = text?.title?.toString()
    }

    fun shareText(type: Share.Type, text: Share.Text?, callback: (state: Share.State) -> Unit) {
        configurePlatform(false, type)

        val params = Platform.ShareParams()
        val platform: Platform = getPlatform(type)
        fillTextParams(text, params)
        params.shareType = Platform.SHARE_TEXT
        // The listener has to be attached before share so the outcome reaches the callback.
        platform.platformActionListener = createCallback(callback)
        platform.share(params)
    }

    fun shareImage(type: Share.Type, image: Share.Image?, callback: (state: Share.State) -> Unit) {
        configurePlatform(false, type)

        val params = Platform.ShareParams()
        val platform: Platform = getPlatform(type)
        fillTextParams(image?.text, params)
        params.imageData = image?.imageData
        params.setImagePath(image?.imagePath)
        // All three image sources are set even when null. The FileProvider step below runs
        // whenever url and data are both null, including when a path is given; for a package named
        // a.b the authority becomes a.b.fileProvider.
        params.setImageUrl(image?.imageUrl)

        // Without a remote url or in-memory data the SDK reads the image through the app's FileProvider
        if (image?.imageUrl == null && image?.imageData == null) params.setImageFileProviderPath(ActivityStackManager.getApplicationContext().packageName + ".fileProvider")
        params.shareType = Platform.SHARE_IMAGE
        platform.platformActionListener = createCallback(callback)
        platform.share(params)
    }

    fun shareWebPage(type: Share.Type, page: Share.WebPage?, callback: (state: Share.State) -> Unit) {
        configurePlatform(false, type)

        val params = Platform.ShareParams()
        val platform: Platform = getPlatform(type)
        fillTextParams(page?.text, params)
        params.url = page?.url
        params.imageUrl = page?.imageUrl
        params.shareType = Platform.SHARE_WEBPAGE
        platform.platformActionListener = createCallback(callback)
        platform.share(params)
    }

    /**
     * The video's image supplies the thumbnail, title and text; unlike shareImage, no FileProvider
     * path is set here.
     */
    fun shareVideo(type: Share.Type, video: Share.Video?, callback: (state: Share.State) -> Unit) {
        configurePlatform(false, type)

        val params = Platform.ShareParams()
        val platform: Platform = getPlatform(type)
        val image = video?.image
        fillTextParams(image?.text, params)
        params.imageData = image?.imageData
        params.setImagePath(image?.imagePath)
        params.setImageUrl(image?.imageUrl)

        params.url = video?.url
        params.shareType = Platform.SHARE_VIDEO
        platform.platformActionListener = createCallback(callback)
        platform.share(params)
    }
}
