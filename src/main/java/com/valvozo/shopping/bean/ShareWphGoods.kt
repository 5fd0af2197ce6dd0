/*
 * Shows loading on the view and requests a share URL through Business.retryOnService, with a count
 * of 3. A blank URL or a failed response leads to a toast. A thrown error goes to handle().
 * Otherwise, the share dialog opens on the main thread.
 */
package com.valvozo.shopping.bean

import android.view.View
import com.valvozo.business.Business
import com.valvozo.business.net.BaseResponse
import com.valvozo.business.throwable.handle
import com.valvozo.shopping.api.Api
import com.zx.common.utils.suspendOnMain
import kotlinx.coroutines.CoroutineScope
import com.zx.common.utils.ToastUtil

suspend fun CoroutineScope.shareWphGoodsTask(
    view: View, bean: GoodsBean
) {
    Business.showLoading(view)
    try {
        val api: Api = Business.shoppingRetrofit.create(Api::class.java)
        val response: BaseResponse<*> = Business.retryOnService(3, api) {
            bean.requestWphShareUrl(it)
        }!!

        if (response.isSuccess()) {
            // The cast smart-casts response.result, which lets the next line read deepLinkUrl.
            bean.jumpUrl = (response.result as WphUrlBean).url.orEmpty()
            bean.appUrl = response.result.deepLinkUrl.orEmpty()

            if (bean.jumpUrl.isNullOrEmpty()) {
                ToastUtil.showToast("商品分享链接为空")
            } else {
                suspendOnMain {
                    bean.showWphShareDialog(view)
                }
            }
        } else {
            ToastUtil.showToast(response.message)
        }
    } catch (t: Throwable) {
        t.handle()
    }
    // Runs after the try block or the catch, so loading is hidden on success and after a handled
    // failure.
    Business.hideLoading(view)
}
