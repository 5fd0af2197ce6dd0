/*
 * Does one-time app wiring. It initializes ValvoZo and subscribes forever to LiveEventBus channels
 * that route share, pay, mini-program and location events to this package's handlers. It installs
 * ValvoZo's share callbacks and holds the client HandleLocationSwitch uses.
 */
package com.fenvevan.yangpijuan.android

import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyController
import com.baidu.location.LocationClient
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.ValvoZo
import com.fenvevan.yangpijuan.android.ad.registerAdBroadcast

object ValvozoOptions {

    /**
     * This is set only after every step succeeds, so later calls return early.
     */
    private var initialized = false

    var locationClient: LocationClient? = null

    fun init() {
        if (initialized) {
            return
        }

        ValvoZo.init()

        ValvoZo.updatePushState(false, true)

        LiveEventBus
                .get("valvozo_share_poster_img_to_wx", Bitmap::class.java)
                .observeForever(Observer { ShareBitmapToWx.shareBitmapToWx(it) })

        LiveEventBus
                .get("valvozo_share_poster_img_to_pyq", Bitmap::class.java)
                .observeForever(Observer { ShareBitmapToMoments.shareBitmapToMoments(it) })

        LiveEventBus
                .get("valvozo_invoke_pay_by_wx", String::class.java)
                .observeForever(Observer {PayByWx(it) })

        LiveEventBus
                .get("valvozo_wx_mini_program", String::class.java)
                .observeForever(Observer { WxMiniProgram(it) })

        registerAdBroadcast()

        // The boxed Boolean type lets the event carry null, which HandleLocationSwitch treats as
        // off.
        LiveEventBus
                .get("event_get_location", Boolean::class.javaObjectType)
                .observeForever(Observer { HandleLocationSwitch.handleLocationSwitch(it) })

        ValvoZo.shareToFriendFunction = { images, complete ->
            ShareImages.shareImages(images, complete)
        }

        ValvoZo.shareToPyqFunction = { images, text, complete ->
            ShareTextWithImage.shareTextWithImage(images, text, complete)
        }

        // One handler on a dedicated thread serves both model building and diffing, so both run in
        // order off the main thread.
        val epoxyThread = HandlerThread("epoxy").apply { start() }
        Handler(epoxyThread.looper).apply {
            EpoxyController.defaultModelBuildingHandler = this
            EpoxyController.defaultDiffingHandler = this
        }

        initialized = true
    }
}
