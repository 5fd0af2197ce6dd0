/*
 * Opens goods pages in the JD app through the Kepler SDK. openJdGoodDetail checks login and the
 * input URL, asks the backend through getJDGoodsUrl for a usable link, and passes a non-empty
 * result to jumpToJdApp, which opens it with the application context. Each failure path after the
 * login check shows a toast and calls resetBusiness.
 */
package com.valvozo.bridge.jd

import com.kepler.jd.Listener.OpenAppAction
import com.kepler.jd.login.KeplerApiManager
import com.kepler.jd.sdk.bean.KeplerAttachParameter
import com.valvozo.common.ApiInterface
import com.valvozo.common.requestApi
import com.valvozo.util.resetBusiness
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.ToastUtil

object JdShopHelper {
    /**
     * 唤起京东app
     */
    fun jumpToJdApp(url: String?) {
        // A null or empty URL returns silently, with no toast or resetBusiness, unlike the checks
        // in openJdGoodDetail.
        if (url.isNullOrEmpty()) return
        KeplerApiManager.getWebViewService().openAppWebViewPage(
            ActivityStackManager.getApplicationContext(),
            url,
            KeplerAttachParameter(),
            object : OpenAppAction {
                override fun onStatus(status: Int, msg: String?) {
                    // Only the four listed statuses show a toast and call resetBusiness; any other
                    // status is ignored here.
                    when (status) {
                        2 -> {
                            ToastUtil.showToast("呼起协议异常")
                            resetBusiness()
                        }
                        3 -> {
                            ToastUtil.showToast("请安装京东App")
                            resetBusiness()
                        }
                        4 -> {
                            ToastUtil.showToast("地址不在白名单中 $msg")
                            resetBusiness()
                        }
                        -1100 -> {
                            ToastUtil.showToast("网路异常")
                            resetBusiness()
                        }
                    }
                }

            })
    }

    fun openJdGoodDetail(fullUrl: String?) {
        // When not logged in it returns without a toast or resetBusiness.
        if (!ApiInterface.checkIsLogin()) return
        if (fullUrl.isNullOrEmpty()) {
            ToastUtil.showToast("商品已失效")
            resetBusiness()
            return
        }
        requestApi { getJDGoodsUrl(fullUrl) }.addSuccessHandler { t, _ ->
            if (!t.isSuccess) {
                ToastUtil.showToast("京东商品地址无效 ${t.result}")
                resetBusiness()
                return@addSuccessHandler
            }
            // A successful response with a null or empty result is handled like a failed one, so
            // this path only passes a non-empty link to jumpToJdApp.
            if (t.result.isNullOrEmpty()) {
                ToastUtil.showToast("京东商品地址无效 ${t.result}")
                resetBusiness()
            } else {
                jumpToJdApp(t.result)
            }
        }.addErrorHandler { _, _ ->
            ToastUtil.showToast("无效商品")
            resetBusiness()
        }.execute {

        }

    }
}
