/*
 * Opens the "/ad/vlion/news" route through ARouter, passing type, scene and event as string
 * extras.
 */
package com.fenvevan.yangpijuan.android.ad.vlion

import com.alibaba.android.arouter.launcher.ARouter

fun openVLionNewsAd(type: String, scene: String?, event: String) {
    ARouter.getInstance().build("/ad/vlion/news")
        .withString("type", type)
        .withString("scene", scene)
        .withString("event", event)
        .navigation()
}
