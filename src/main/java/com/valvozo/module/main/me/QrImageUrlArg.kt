/*
 * Router argument filler that puts an image address under "url", built by appending a fixed PNG
 * file name to valvozoBaseUrl.
 */
package com.valvozo.module.main.me

import com.valvozo.common.valvozoBaseUrl
import com.zx.common.router.Arg

object QrImageUrlArg : (Arg) -> Unit {
    fun putQrImageUrl(arg: Arg) {
        arg.putArg("url", "$valvozoBaseUrl/mentor_weixin_img.png")
    }

    override fun invoke(arg: Arg) {
        putQrImageUrl(arg)
    }
}
