/*
 * Router argument filler that writes one fixed title string under the "title" key of an Arg.
 */
package com.valvozo.module.main.me

import com.zx.common.router.Arg

object AdRulesTitleArg : (Arg) -> Unit {
    fun putAdRulesTitle(arg: Arg) {
        arg.putArg("title", "推广规则")
    }

    override fun invoke(arg: Arg) {
        putAdRulesTitle(arg)
    }
}
