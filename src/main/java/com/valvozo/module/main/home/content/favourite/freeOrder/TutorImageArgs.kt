/*
 * Puts one url argument, built from the shared base URL plus a fixed image name, into router args;
 * getInstance hands out a single shared instance.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import com.valvozo.common.valvozoBaseUrl
import com.zx.common.router.Arg

internal class TutorImageArgs : (Arg) -> Unit {
    override fun invoke(args: Arg) {
        putTutorImageArgs(args)
    }

    private fun putTutorImageArgs(args: Arg) {
        args.putArg("url", "$valvozoBaseUrl/mentor_weixin_img.png")
    }

    companion object {
        private val instance = TutorImageArgs()
        fun getInstance(): TutorImageArgs {
            return instance
        }
    }
}
