/*
 * Declares the share contract for one share target by joining ShareProvider and SharePlatform and
 * adding two multi-image calls, whose callback defaults to an empty lambda so callers may leave it
 * out. The companion also supplies a ready-made stub instance. That stub answers only
 * share(resource, shareResult), always with a failure. Its typed share methods and init return
 * without using their arguments.
 */
package com.valvozo.business.provider

import android.content.Context
import com.zx.common.share.SharePlatform
import com.zx.common.share.ShareResource
import com.zx.common.share.ShareResult

interface WxFriendShareProvider : ShareProvider, SharePlatform {
    companion object {
        /**
         * One object shared by every caller; it has no state, so sharing it needs no setup.
         */
        val stub: WxFriendShareProvider = object : WxFriendShareProvider {
            override fun share(resource: ShareResource, shareResult: ShareResult) {
                // Ends the request at once through shareResult with a fixed message, so callers of
                // this path always get a result.
                shareResult.failWith("share 功能尚未实现")
            }

            override fun shareWebPage(webPage: Share.WebPage?, callback: (Share.State) -> Unit) {
            }

            override fun shareImage(image: Share.Image?, callback: (Share.State) -> Unit) {
            }

            // Returns without calling callback, so no Share.State is ever delivered from here or
            // from the other typed methods below.
            override fun shareImageList(images: Share.ImageList, callback: (Share.State) -> Unit) {
            }

            override fun shareVideo(video: Share.Video?, callback: (Share.State) -> Unit) {
            }

            override fun shareImagesWithText(
                images: List<Share.Image>,
                text: Share.Text?,
                callback: (Share.State) -> Unit

            ) {
            }

            override fun init(context: Context) {
            }
        }
    }

    /**
     * 分享图片集合以及与图片所关联的文本
     * @param images 图片集合的列表
     * @param text 该图片所关联的文本数据
     * @param callback 分享返回的处理结果事件
     */
    fun shareImagesWithText(
        images: List<Share.Image>,
        text: Share.Text?,
        callback: (Share.State) -> Unit = {}
    )

    /**
     * 分享图片集合
     * @param images 图片集合的列表
     * @param callback 分享返回的处理结果事件
     */
    fun shareImageList(images: Share.ImageList, callback: (Share.State) -> Unit = {})
}
