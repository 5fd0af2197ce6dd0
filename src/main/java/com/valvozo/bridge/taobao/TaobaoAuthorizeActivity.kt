/*
 * Shows a Taobao authorization page in the inherited web view, loading it through AlbcUtils with
 * the url, appKey and pid that ARouter injects from route extras. The load callback's boolean
 * picks a success or failure key for Mock.mock. On destroy, a goods_id extra triggers a delayed
 * goods-detail open with the same appKey and pid.
 */
package com.valvozo.bridge.taobao

import android.os.Handler
import android.os.Looper
import android.os.Bundle

import androidx.annotation.Keep

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.bridge.webview.ValvozoWebviewActivity
import com.valvozo.util.AlbcUtils
import com.zx.common.utils.Mock

/**
 * 淘宝网页授权页面
 */
@Route(name = "淘宝网页授权页面，一般不提供外部调用", path = "/valvozo/activity/taobao/authorize")
class TaobaoAuthorizeActivity : ValvozoWebviewActivity() {

    /**
     * Each injected field stays an empty string when its extra is absent; JvmField exposes a plain
     * field for the injector to set.
     */
    @Keep
    @Autowired(name = "url", desc = "网页授权url")
    @JvmField
    var url = ""

    @Keep
    @Autowired(name = "appkey", desc = "淘宝授权appKey")
    @JvmField
    var appKey = ""

    @Keep
    @Autowired(name = "pid", desc = "淘宝授权pid")
    @JvmField
    var pid = ""

    override fun loadUrlFromIntent() {
        // Wide viewport plus overview mode zooms the page out to fit the screen width.
        webBinding!!.webView.settings.useWideViewPort = true
        webBinding!!.webView.settings.loadWithOverviewMode = true
        AlbcUtils.openTaobaoUrl(webBinding!!.webView, url, appKey, pid) {
            if (it) {
                Mock.mock("auth_tb_trade_success")
            } else {
                Mock.mock("auth_tb_trade_failure")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // goods_id is read straight from the intent rather than injected; a null or empty value
        // posts nothing.
        val goodsId = intent.getStringExtra("goods_id")
        if (!goodsId.isNullOrEmpty()) {
            // 授权页关闭后延迟打开商品详情
            Handler(Looper.getMainLooper()).postDelayed({
                AlbcUtils.openGoodsDetail(goodsId, appKey, pid)
            }, 1000)
        }
    }
}
