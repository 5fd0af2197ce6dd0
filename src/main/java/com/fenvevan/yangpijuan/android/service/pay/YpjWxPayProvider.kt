/*
 * Starts WeChat payments through the SDK API and reports each outcome through one stored callback.
 * On construction it subscribes forever to a LiveEventBus channel of BaseResp objects. Each
 * response becomes a PayResult for the current callback, which is then reset to a no-op.
 * payWithCallback stores the callback before sending the request, and pay wraps it as a suspending
 * call.
 */
package com.fenvevan.yangpijuan.android.service.pay

import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.business.provider.pay.PayResult
import com.valvozo.business.provider.pay.WxPayInfo
import com.valvozo.business.provider.pay.WxPayProvider
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.fenvevan.yangpijuan.android.R
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.getString
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Route(path = "/business/service/wxPay")
class YpjWxPayProvider : WxPayProvider {

    private val api: IWXAPI? = WXAPIFactory.createWXAPI(
        ActivityStackManager.getApplicationContext(),
        getString(R.string.wx_app_id)
    )

    /**
     * Only one pending callback is held, so a second payment started before a response replaces
     * the first, which then never fires.
     */
    private var callback: (PayResult) -> Unit = {}

    init {
        LiveEventBus
            .get("valvozo_pay_by_wx_result", BaseResp::class.java)
            .observeForever {
                callback(PayResult(it?.errCode, it?.errStr))
                // Reset so that a repeated or late response does not reach a caller that already
                // has its result.
                callback = {}
            }
    }

    @Synchronized
    override fun payWithCallback(info: WxPayInfo, callback: (PayResult) -> Unit) {
        this.callback = callback
        val request = PayReq().apply {
            appId = info.appId
            partnerId = info.partnerId
            prepayId = info.prepayId
            packageValue = info.pkg
            nonceStr = info.nonceStr
            timeStamp = info.timestamp
            sign = info.sign
        }
        // With a null API nothing is sent, and the stored callback waits until a response arrives.
        api?.sendReq(request)
    }

    override suspend fun pay(info: WxPayInfo): PayResult {
        return suspendCoroutine {
            // This flag stops a second result from resuming the continuation again, which would
            // throw IllegalStateException.
            var reusmed = false
            payWithCallback(info) { result ->
                if (!reusmed) {
                    it.resume(result)
                    reusmed = true
                }
            }
        }
    }
}
