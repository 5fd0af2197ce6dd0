/*
 * Copies the route arguments from a WithdrawFragment's arguments Bundle into its autowired fields.
 * When a key is absent, each field keeps its current value, because that value is passed as the
 * default.
 */
package com.valvozo.module.main.me.withdraw

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WithdrawFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a WithdrawFragment with a non-null arguments Bundle. isAll must also
        // be non-null, since its value is the default for the isAll lookup.
        val substitute = target as WithdrawFragment
        substitute.type =
            substitute.arguments!!.getInt("type", substitute.type)
        substitute.curCash =
            substitute.arguments!!.getDouble("curCash", substitute.curCash)
        substitute.minLimit =
            substitute.arguments!!.getDouble("minLimit", substitute.minLimit)
        substitute.withdrawDesc =
            substitute.arguments!!.getString(
                "withdrawDesc",
                substitute.withdrawDesc
            )
        substitute.isAll =
            substitute.arguments!!.getInt("isAll", substitute.isAll!!)
    }
}
