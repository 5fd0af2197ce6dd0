/*
 * Wraps the AlibcLogin and AlibcTrade calls for checking or starting Taobao login and for opening
 * an item detail page or a URL. Both open methods run on the activity at the top of
 * ActivityStackManager's stack. They build the same native show parameters and a taoke parameter
 * object that carries pid and, when given, valvozoAppkey in extraParams. They differ in the mode
 * used when native opening fails and in whether the result reaches the caller. Login outcomes are
 * recorded through Mock.mock.
 */
package com.valvozo.util

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.android.trade.model.OpenType
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams
import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback
import com.zx.common.aspect.annotations.IgnoreException
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.Mock

object AlbcUtils {
    fun isTaobaoLogin(): Boolean {
        return AlibcLogin.getInstance().isLogin()
    }

    /**
     * Calls callback(true) synchronously when a session already exists; otherwise shows the SDK
     * login UI and reports through the callback later.
     */
    fun loginTaobao(callback: (success: Boolean) -> Unit) {
        val instance = AlibcLogin.getInstance()
        if (instance.isLogin()) {
            callback(true)
        } else {
            instance.showLogin(object : AlibcLoginCallback {
                override fun onSuccess(code: Int, info: String?, extra: String?) {
                    Mock.mock("auth_tb_success")
                    callback(true)
                }

                override fun onFailure(code: Int, msg: String?) {
                    Mock.mock("auth_tb_failure")
                    // The exception is handed to Mock.mock rather than thrown, so callback(false)
                    // still runs after it.
                    Mock.mock(RuntimeException("淘宝SDK授权失败 code:$code msg:$msg"))
                    callback(false)
                }
            })
        }
    }

    /**
     * Returns without doing anything for a null or empty itemId; the trade callback ignores both
     * success and failure, so callers get no result.
     */
    @IgnoreException
    fun openGoodsDetail(itemId: String?, valvozoAppkey: String?, pid: String?) {
        if (itemId.isNullOrEmpty()) return
        val showParams = AlibcShowParams().apply {
            openType = OpenType.Native
            clientType = "taobao"
            backUrl = "alisdk://"
            // openTaobaoUrl uses AlibcNativeFailModeJumpH5 instead; this is the only difference
            // between the two show configurations.
            nativeOpenFailedMode = AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD
        }
        val valvozoParams = AlibcTaokeParams("", "", "").apply {
            this@apply.pid = pid
            if (!valvozoAppkey.isNullOrEmpty()) {
                // extraParams is created only when it is still null, so any entries already
                // present are kept.
                if (extraParams == null) {
                    extraParams = LinkedHashMap<String, String>()
                }
                extraParams["valvozoAppkey"] = valvozoAppkey // 申请时的appkey
            }

        }
        val trackParams = HashMap<String, String>()
        // Opens with bizCode "detail" and passes no WebView and an empty trackParams map.
        AlibcTrade.openByBizCode(ActivityStackManager.getTopActivity(), AlibcDetailPage(itemId), null, WebViewClient(), WebChromeClient(), "detail", showParams, valvozoParams, trackParams, object : AlibcTradeCallback {
            override fun onTradeSuccess(result: AlibcTradeResult?) { }
            override fun onFailure(code: Int, msg: String?) { }
        })
    }

    /**
     * Unlike openGoodsDetail, url is not checked for null or empty here. The trade outcome is
     * forwarded to callback, which is a no-op by default.
     */
    @IgnoreException
    fun openTaobaoUrl(view: WebView?, url: String?, valvozoAppkey: String?, pid: String?, callback: (success: Boolean) -> Unit = {}) {
        val showParams = AlibcShowParams().apply {
            openType = OpenType.Native
            clientType = "taobao"
            backUrl = "alisdk://"
            nativeOpenFailedMode = AlibcFailModeType.AlibcNativeFailModeJumpH5
        }
        val valvozoParams = AlibcTaokeParams("", "", "").apply {
            this@apply.pid = pid
            if (!valvozoAppkey.isNullOrEmpty()) {
                if (extraParams == null) {
                    extraParams = LinkedHashMap<String, String>()
                }
                extraParams["valvozoAppkey"] = valvozoAppkey // 申请时的appkey
            }

        }
        val trackParams = HashMap<String, String>()
        AlibcTrade.openByUrl(ActivityStackManager.getTopActivity(), "", url, view, WebViewClient(), WebChromeClient(), showParams, valvozoParams, trackParams, object : AlibcTradeCallback {
            override fun onTradeSuccess(result: AlibcTradeResult?) {
                callback(true)
            }
            override fun onFailure(code: Int, msg: String?) {
                // The failing url is included in the recorded exception before callback(false)
                // runs.
                Mock.mock(RuntimeException("淘宝授权/优惠券失败 code:$code msg:$msg url:$url"))
                callback(false)
            }
        })
    }
}
