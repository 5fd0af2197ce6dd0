package com.valvozo.module.main.video.single

import com.alibaba.android.arouter.facade.template.ISyringe

class `VideoFragment$$ARouter$$Autowired` : ISyringe {
    /**
     * A missing key keeps the field's current value.
     */
    override fun inject(target: Any?) {
        val substitute = target as VideoFragment
        val arguments = substitute.arguments ?: return
        substitute.autoPlay = arguments.getBoolean("autoPlay", substitute.autoPlay)
        substitute.url = arguments.getString("url", substitute.url)
        substitute.title = arguments.getString("title", substitute.title)
        substitute.thumbUrl = arguments.getString("thumbUrl", substitute.thumbUrl)
        substitute.screenOrientation = arguments.getInt("screenOrientation", substitute.screenOrientation)
    }
}
