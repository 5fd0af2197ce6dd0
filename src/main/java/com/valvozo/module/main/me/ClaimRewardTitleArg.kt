/*
 * Router argument filler that writes one fixed title string under the "title" key of an Arg.
 */
package com.valvozo.module.main.me

import com.zx.common.router.Arg

object ClaimRewardTitleArg : (Arg) -> Unit {
    fun putClaimRewardTitle(arg: Arg) {
        arg.putArg("title", "点击领奖")
    }

    override fun invoke(arg: Arg) {
        putClaimRewardTitle(arg)
    }
}
