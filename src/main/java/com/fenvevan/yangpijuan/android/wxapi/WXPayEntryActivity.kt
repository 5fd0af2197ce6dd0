/*
 * Receives WeChat pay responses: onCreate and onNewIntent hand the intent to an IWXAPI built with
 * the app id, which calls onResp. A pay-type response is posted on the event bus, and the activity
 * then finishes whatever the type, so it never stays open after a response.
 */
package com.fenvevan.yangpijuan.android.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.fenvevan.yangpijuan.android.R
import com.zx.common.utils.logd

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id))

        api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in line with the intent that is about to be handled.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    /**
     * A pay response is posted twice: its error code as text on "valvozo_pay_by_wx_done", and the
     * whole response on "valvozo_pay_by_wx_result". WXEntryActivity posts a WxMiniPayResponse on
     * that same key.
     */
    override fun onResp(resp: BaseResp) {
        logd("enter this line entryPayActivity=" + resp)
        // Responses of any other type are not posted.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The error code is posted as its decimal text, so -2 becomes "-2".
            val data = resp.errCode.toString()
            if (data != null) {
                LiveEventBus.get("valvozo_pay_by_wx_done", String::class.java).post(data)
            }

            LiveEventBus.get("valvozo_pay_by_wx_result", BaseResp::class.java).post(resp)
        }
        // finish runs for every response, pay type or not.
        finish()
    }
}
