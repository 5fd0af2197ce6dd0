/*
 * Defines a routed action that sends the user to a url on a named platform. ARouter fills url,
 * platform and title before runAction. An empty platform or url stops with a toast. Otherwise,
 * platforms that are unsupported and not JD open the url through Business.go, and the rest go to
 * bindPlatformAccount or pushPlatform depending on checkPlatform.
 */
package com.valvozo.shopping.module.business

import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.bindPlatformAccount
import com.valvozo.business.checkPlatform
import com.valvozo.business.platformFromName
import com.valvozo.business.isPlatformSupported
import com.valvozo.business.component.BusinessActionFragment
import com.valvozo.business.pushPlatform
import kotlin.jvm.JvmField

@Route(
    path = "/shopping/action/jumpToPlatform",
    name = "跳转到指定平台的指定url",
)
class JumpToPlatformAction : BusinessActionFragment<Unit>() {

    @Keep
    @Autowired(name = "url", desc = "跳转链接")
    @JvmField
    var url: String = ""

    @Keep
    @Autowired(name = "platform", desc = "要跳转的平台")
    @JvmField
    var platform: String = ""

    @Keep
    @Autowired(name = "title", desc = "跳转页面的标题")
    @JvmField
    var title: String? = null

    override suspend fun runAction() {
        // Both empty checks return before finish(), so bad input leaves the action unfinished.
        if (platform.isEmpty()) {
            toast("参数platform不可用")
            return
        }
        if (url.isEmpty()) {
            toast("跳转链接不可用")
            return
        }
        // 如果是支持的平台，尝试绑定
        val targetPlatform = platformFromName(platform, Platform.NONE)
        // JD takes the bind path even when isPlatformSupported rejects it.
        if (!isPlatformSupported(targetPlatform) && targetPlatform != Platform.JD) {
            Business.go(url) {
                it.putArg("title", title)
            }
            finish()
            return
        }
        // Only bindPlatformAccount receives the url. pushPlatform gets just the platform.
        if (checkPlatform(targetPlatform)) {
            bindPlatformAccount(targetPlatform, url)
        } else {
            pushPlatform(targetPlatform)
        }
        finish()
    }
}
