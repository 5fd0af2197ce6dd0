package com.valvozo.module.main.me

import com.zx.common.router.Arg

/**
 * Router argument writer that sets "confirmSkip" to false.
 */
object ConfirmSkipArg : (Arg) -> Unit {
    fun putConfirmSkip(arg: Arg) {
        arg.put("confirmSkip", false)
    }

    override fun invoke(arg: Arg) {
        putConfirmSkip(arg)
    }
}
