/*
 * Sends a logged-in user from a Pinduoduo goods id to that goods page. The id is checked first,
 * then whether the app is installed, and only then is the backend asked for the goods URL. A
 * non-empty URL is routed through ARouter to the webview route that PddWebviewActivity registers.
 * Failure paths call resetBusiness, and most also show a toast; the not-installed branch instead
 * opens the app market and returns without resetting.
 */
package com.valvozo.bridge.pdd

import com.alibaba.android.arouter.launcher.ARouter
import com.valvozo.common.ApiInterface
import com.valvozo.common.BaseResponse
import com.valvozo.common.requestApi
import com.valvozo.util.resetBusiness
import com.zx.common.aspect.annotations.IgnoreException
import com.zx.common.utils.PINDUODUO_PACKAGE
import com.zx.common.utils.isAppInstalled
import com.zx.common.utils.openMarket
import com.zx.common.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope

object PddShopHelper {

    // 商品购买，跳转app
    @Suppress("unused")
    fun openPddGoodDetail(goodIdStr: String?) {
        // When not logged in, nothing is requested and the else branch only resets business state.
        if (ApiInterface.checkIsLogin()) {
            if (goodIdStr.isNullOrEmpty()) {
                ToastUtil.showToast("商品已失效")
                resetBusiness()
                return
            }
            // This runs before the network request, so no URL is fetched when the app is missing.
            if (!isAppInstalled(PINDUODUO_PACKAGE)) {
                openMarket(PINDUODUO_PACKAGE)
                ToastUtil.showToast("请先安装拼多多App", 1)
                return
            }
            requestApi {
                getPDDGoodsUrl(goodIdStr)
            }.addSuccessHandler { response: BaseResponse<String>, _: CoroutineScope ->
                val value = response.result
                // Success needs both the success flag and a non-empty result; if either fails, the
                // same toast and reset follow.
                if (response.isSuccess) {
                    if (value.isNullOrEmpty()) {
                        ToastUtil.showToast("拼多多商品地址无效 " + response.result)
                        resetBusiness()
                    } else {
                        jumpToPddApp(value)
                    }
                } else {
                    ToastUtil.showToast("拼多多商品地址无效 " + response.result)
                    resetBusiness()
                }
            }.addErrorHandler { throwable: Throwable, _: CoroutineScope ->
                throwable.printStackTrace()
                // Request exceptions end here with a generic toast and a reset, after the stack
                // trace is printed.
                ToastUtil.showToast("商品暂时无法购买")
                resetBusiness()
            }.execute {
            }
        } else {
            resetBusiness()
        }
    }

    @IgnoreException
    fun jumpToPddApp(url: String?) {
        // A null or empty url returns without navigating.
        if (url.isNullOrEmpty()) return
        // This path must match the @Route on PddWebviewActivity; the title and url go along as
        // string extras.
        ARouter.getInstance().build("/valvozo/activity/pdd/webview")
                .withString("title", "拼多多")
                .withString("url", url)
                .navigation()
    }
}
