/*
 * Router argument filler that writes a fixed title string under the "title" key of an Arg.
 */
package com.valvozo.module.main.me

import com.zx.common.router.Arg

object RedPacketTitleArg : (Arg) -> Unit {
    fun putRedPacketTitle(arg: Arg) {
        arg.putArg("title", "红包福利")
    }

    override fun invoke(arg: Arg) {
        putRedPacketTitle(arg)
    }
}
