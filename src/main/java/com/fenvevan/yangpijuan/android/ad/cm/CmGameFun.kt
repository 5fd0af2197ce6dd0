/*
 * Opens the "/ad/cm/game" ARouter route with type, scene and event extras; initCmGame does
 * nothing.
 */
package com.fenvevan.yangpijuan.android.ad.cm

import com.alibaba.android.arouter.launcher.ARouter

fun initCmGame() {}

fun openCmGame(type: String, scene: String?, event: String) {
    ARouter.getInstance().build("/ad/cm/game")
        .withString("type", type)
        .withString("scene", scene)
        .withString("event", event)
        .navigation()
}
