/*
 * Contract for sharing a web page, image or video. Each call reports a Share.State through a
 * callback that does nothing unless the caller supplies one.
 */
package com.valvozo.business.provider

import com.zx.common.router.RouterService

interface ShareProvider : RouterService {
    fun shareWebPage(webPage: Share.WebPage?, callback: (Share.State) -> Unit = {})

    fun shareImage(image: Share.Image?, callback: (Share.State) -> Unit = {})

    fun shareVideo(video: Share.Video?, callback: (Share.State) -> Unit = {})
}
