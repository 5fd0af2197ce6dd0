/*
 * Receives WeChat SDK callbacks and joins two of them into a WxMiniPayResponse: the mini-program
 * launch response from onResp and the media message from onGetMessageFromWXReq. Each callback
 * copies its part into payResponse and then calls notifyPayResult, which posts the joined object
 * on "valvozo_pay_by_wx_result" once both parts are set, whichever arrives first. onCreate and
 * onNewIntent reset payResponse before handling an intent, so parts from an earlier intent are not
 * joined with new ones. onResp also runs any callback stored under the response's transaction.
 */
package com.fenvevan.yangpijuan.android.wxapi

import android.content.Intent
import android.os.Bundle
import cn.sharesdk.wechat.utils.WXMediaMessage
import cn.sharesdk.wechat.utils.WechatHandlerActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.fenvevan.pay.WxMiniPayResponse
import com.fenvevan.yangpijuan.android.R
import com.zx.common.utils.logd
import com.zx.common.utils.Parser

class WXEntryActivity : WechatHandlerActivity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null
    /**
     * Holds the parts gathered so far; it is replaced through copy rather than changed in place.
     */
    private var payResponse = WxMiniPayResponse()

    /**
     * Does nothing until both sandResult and wxResult are non-null, and posts only when wxResult
     * came from a mini-program launch.
     */
    private fun notifyPayResult() {
        if (payResponse.sandResult != null && payResponse.wxResult != null) {
            logd("enter this line entryActivity=" + Parser.run { payResponse.toStringSafe() })
            val resp = payResponse.wxResult
            val type = resp?.type
            if (type != null && type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                LiveEventBus.get("valvozo_pay_by_wx_result", WxMiniPayResponse::class.java).post(payResponse)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        payResponse = WxMiniPayResponse()
        // 通过WXAPIFactory工厂获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id))

        // The intent is dispatched to onReq and onResp here, after payResponse has been reset
        // above.
        api?.handleIntent(intent, this)
        super.onCreate(savedInstanceState)
    }

    override fun onReq(req: BaseReq) {

    }

    override fun onResp(resp: BaseResp) {
        resp.let {
            val transaction: String? = it.transaction
            transaction?.let { invokeCallback(it) }
            if (it.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                // Responses of other types are kept out of payResponse, so they can never complete
                // a pay result.
                payResponse = payResponse.copy(wxResult = it)
            }
        }
        this.notifyPayResult()
    }

    override fun onShowMessageFromWXReq(msg: WXMediaMessage?) {
        super.onShowMessageFromWXReq(msg)
    }

    override fun onGetMessageFromWXReq(msg: WXMediaMessage?) {
        super.onGetMessageFromWXReq(msg)
        // The message is stored whether or not wxResult has arrived yet; notifyPayResult waits for
        // the other part.
        payResponse = payResponse.copy(sandResult = msg)
        this.notifyPayResult()
    }

    override fun onNewIntent(intent: Intent) {
        // Resetting before handleIntent drops any half-finished pair left from the previous
        // intent.
        payResponse = WxMiniPayResponse()
        setIntent(intent)
        api?.handleIntent(intent, this)
        super.onNewIntent(intent)
    }
}
