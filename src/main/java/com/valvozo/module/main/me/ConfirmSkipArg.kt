/*
 * Router argument filler that sets the "confirmSkip" key of an Arg to false.
 */
package com.valvozo.module.main.me

import com.zx.common.router.Arg

object ConfirmSkipArg : (Arg) -> Unit {
    fun putConfirmSkip(arg: Arg) {
        arg.putArg("confirmSkip", false)
    }

    override fun invoke(arg: Arg) {
        putConfirmSkip(arg)
    }
}
