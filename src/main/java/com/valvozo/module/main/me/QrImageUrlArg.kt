package com.valvozo.module.main.me

import com.zx.common.router.Arg

/**
 * Passes the tutor QR image address to the image page.
 */
object QrImageUrlArg : (Arg) -> Unit {
    fun putQrImageUrl(arg: Arg) {
        arg.i("url", "http://static.example/mentor_weixin_img.png")
    }

    override fun invoke(arg: Arg) {
        putQrImageUrl(arg)
    }
}
