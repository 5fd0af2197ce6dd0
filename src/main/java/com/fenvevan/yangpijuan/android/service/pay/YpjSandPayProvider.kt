/*
 * Runs a Sand payment by routing to the payment action with the payment info, then suspending
 * until that action hands back a result.
 */
package com.fenvevan.yangpijuan.android.service.pay

import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.provider.pay.PayResult
import com.valvozo.business.provider.pay.SandPayProvider

@Route(path = "/business/service/sandPay")
class YpjSandPayProvider : SandPayProvider {

    override suspend fun pay(info: String, lifecycleOwner: LifecycleOwner?): PayResult {
        // If the routed call yields no PayResult, callers get code 1 with a fixed failure message
        // instead of null.
        return Business.go(
            "/pay/action/sand"
        ) {
            it.putArg("payInfo", info)
        }.run {
            lifecycleOwner?.let { bindLifecycle(it) }
            awaitResult<PayResult?>()
        } ?: PayResult(1, "支付失败")
    }

}
