/*
 * Router argument filler that writes two entries into an Arg: the code of Platform.TLJ under
 * "platform" and a fixed title string under "title".
 */
package com.valvozo.module.main.me

import com.valvozo.business.Platform
import com.zx.common.router.Arg

object GiftInviteArg : (Arg) -> Unit {
    fun putGiftInviteArgs(arg: Arg) {
        arg.putArg("platform", Platform.TLJ.code)
        arg.putArg("title", "礼金邀请")
    }

    override fun invoke(arg: Arg) {
        putGiftInviteArgs(arg)
    }
}
