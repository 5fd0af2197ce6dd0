package com.valvozo.module.main.video.single

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Each argument falls back to the field's current value, so a missing key keeps the default
     * (no autoplay, empty url, title and cover, the player's full-screen orientation).
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VideoFragment
        // Throws if the fragment was created without an arguments bundle.
        substitute.autoPlay =
            substitute.arguments!!.getBoolean("autoPlay", substitute.autoPlay)
        substitute.url =
            substitute.arguments!!.getString("url", substitute.url)
        substitute.title =
            substitute.arguments!!.getString("title", substitute.title)
        substitute.thumbUrl =
            substitute.arguments!!.getString("thumbUrl", substitute.thumbUrl)
        substitute.screenOrientation =
            substitute.arguments!!.getInt("screenOrientation", substitute.screenOrientation)
    }
}
