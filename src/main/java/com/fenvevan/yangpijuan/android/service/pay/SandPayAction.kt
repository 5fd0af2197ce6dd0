package com.fenvevan.yangpijuan.android.service.pay

import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessActionFragment
import com.valvozo.business.provider.pay.PayResult

/**
 * The Sand pay step that [YpjSandPayProvider] opens with the order's `payInfo`. The app carries no
 * Sand cashier SDK, so no payment can be made here: the step answers cancelled (code -2).
 */
@Route(path = "/pay/action/sand")
class SandPayAction : BusinessActionFragment<PayResult>() {

    override suspend fun runAction(): PayResult {
        return deliver(PayResult(-2, "支付已取消"))!!
    }
}
