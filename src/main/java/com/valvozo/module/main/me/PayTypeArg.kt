/*
 * Router argument filler that writes the integer 0 under the "payType" key.
 */
package com.valvozo.module.main.me

import com.zx.common.router.Arg

object PayTypeArg : (Arg) -> Unit {
    fun putPayType(arg: Arg) {
        arg.putArg("payType", 0)
    }

    override fun invoke(arg: Arg) {
        putPayType(arg)
    }
}
