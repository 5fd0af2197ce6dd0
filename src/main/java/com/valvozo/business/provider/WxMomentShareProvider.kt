/*
 * Declares a second share target as the union of ShareProvider and SharePlatform, with no members
 * of its own. It exposes a stub in which share always fails through shareResult. The typed share
 * methods and init return without acting or calling their callbacks.
 */
package com.valvozo.business.provider

import android.content.Context
import com.zx.common.share.SharePlatform
import com.zx.common.share.ShareResource
import com.zx.common.share.ShareResult

interface WxMomentShareProvider : ShareProvider, SharePlatform {
    companion object {
        val stub: WxMomentShareProvider = object : WxMomentShareProvider {
            override fun share(resource: ShareResource, shareResult: ShareResult) {
                shareResult.failWith("分享功能尚未实现")
            }

            override fun shareWebPage(webPage: Share.WebPage?, callback: (Share.State) -> Unit) {
            }

            override fun shareImage(image: Share.Image?, callback: (Share.State) -> Unit) {
            }

            override fun shareVideo(video: Share.Video?, callback: (Share.State) -> Unit) {
            }

            override fun init(context: Context) {
            }
        }
    }
}
