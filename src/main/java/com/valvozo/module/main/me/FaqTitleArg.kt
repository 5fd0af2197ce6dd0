/*
 * Router argument filler that writes a fixed title string under the "title" key.
 */
package com.valvozo.module.main.me

import com.zx.common.router.Arg

object FaqTitleArg : (Arg) -> Unit {
    fun putFaqTitle(arg: Arg) {
        arg.putArg("title", "常见问题")
    }

    override fun invoke(arg: Arg) {
        putFaqTitle(arg)
    }
}
