/*
 * Decides whether the current user has authorized PDD, then either opens PDD goods and links or
 * shows the authorize dialog. Authorization info comes from a per-user in-memory cache or the API,
 * and every fetched non-null result is written back to that cache. Callers use the info through
 * isPinDuoDuoAuthorize. The goods flow checks login first, then authorization, then fetches goods
 * details and opens the click URL, falling back to the goods id. The dialog's button fetches the
 * info again and opens its authorize url.
 */
package com.valvozo.bridge.pdd

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.valvozo.R
import com.valvozo.bridge.taobao.Authorize
import com.valvozo.bridge.taobao.AuthorizeCallback
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.common.ApiInterface
import com.valvozo.common.GoodsDetailInfoRepository
import com.valvozo.common.apiRetry
import com.valvozo.dto.GoodsDetailData
import com.valvozo.dto.PinDuoDuoAuthorize
import com.valvozo.module.common.ContainerActivity
import com.valvozo.util.businessClick
import com.valvozo.util.businessRefresh
import com.valvozo.util.handle
import com.valvozo.util.showDialogFromActivity
import com.zx.common.base.BaseActivity
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.suspendOnBackground
import com.zx.common.utils.suspendOnMain
import com.zx.common.utils.ToastUtil
import com.zx.common.utils.toNoNullHolder

// Authorization info cached per user id
private val authorizeCache: MutableMap<String, PinDuoDuoAuthorize> = mutableMapOf()

/**
 * Reads only the current user's entry, and returns null when nobody is logged in.
 */
private fun loadCachedAuthorize(): PinDuoDuoAuthorize? =
    if (Business.isUserLoggedIn()) authorizeCache[Business.getUserId()] else null

/**
 * Runs on a background context. forced skips the cache. A fetched result is cached for the current
 * user only when it is non-null.
 */
suspend fun getPinDuoDuoAuthorizeInfo(forced: Boolean = false): PinDuoDuoAuthorize? =
    suspendOnBackground {
        runCatching {
            var info = if (forced) null else loadCachedAuthorize()
            // A null or unauthorized cached value triggers a fetch. If that response is
            // unsuccessful, the old unauthorized value is still returned.
            if (!info.isAuthorizeValid) {
                val response = apiRetry { getPinDuoDuoAuthorizeUrl() }
                if (response.isSuccess) {
                    info = response.result
                }
            }
            info
        }.onFailure {
            // Any exception is passed to handle and the function returns null, so nothing is
            // cached.
            it.handle()
        }.getOrNull()?.also { cacheAuthorize(it) }
    }

/**
 * With forced = false this can answer from the cache without a network call.
 */
suspend fun isPinDuoDuoAuthorize(forced: Boolean = false): Boolean =
    getPinDuoDuoAuthorizeInfo(forced).isAuthorizeValid

/**
 * A null value counts as not authorized.
 */
private val PinDuoDuoAuthorize?.isAuthorizeValid: Boolean
    get() = this?.isAuthorized() == true

/** The authorize dialog, shown only while the user has not authorized PDD. */
suspend fun showAuthorizeDialogIfNeeded() {
    if (!isPinDuoDuoAuthorize()) suspendOnMain { showPinDuoDuoAuthorizeDialog() }
}

suspend fun jumpPinDuoDuoByUrl(url: String?, onNotAuthorized: suspend () -> Unit = {}) {
    if (url.isNullOrEmpty()) return
    // This forces a refresh, so a grant completed since the last check is noticed.
    if (isPinDuoDuoAuthorize(true)) {
        PddShopHelper.jumpToPddApp(url)
    } else {
        // The caller's hook runs before the dialog appears.
        onNotAuthorized.invoke()
        showPinDuoDuoAuthorizeDialog()
    }
}

/**
 * Turns the AuthorizeCallback-style block into an Authorize configuration and delegates. The
 * empty-id check is repeated in the delegate.
 */
suspend fun pinDuoDuoAuthorizeOrOpenById(
    id: String?, openDirectly: Boolean = false, block: (AuthorizeCallback.() -> Unit) = {}
) {
    if (id.isNullOrEmpty()) return
    pinDuoDuoAuthorizeOrOpenById(
        authorizeApply = { block(AuthorizeCallback(this)) }, id = id, openDirectly = openDirectly
    )
}

suspend fun pinDuoDuoAuthorizeOrOpenById(authorizeApply: suspend Authorize.() -> Unit, id: String?, openDirectly: Boolean) {
    if (id.isNullOrEmpty()) return
    suspendOnBackground {
        val callback = Authorize().apply { authorizeApply.invoke(this) }

        // Login is checked before authorization, so a logged-out user gets notLoginCallback and
        // the login route, never the dialog.
        if (!Business.isUserLoggedIn()) {
            callback.notLoginCallback()
            Business.go("/ui/valvozo/login")
            return@suspendOnBackground
        }
        // The refresh is forced here. An unauthorized user sees only the dialog, and no callback
        // fires.
        if (!isPinDuoDuoAuthorize(true)) {
            suspendOnMain {
                showPinDuoDuoAuthorizeDialog()
            }
        } else {
            callback.hasAuthorizeCallback()
            if (openDirectly) {
                PddShopHelper.openPddGoodDetail(id)
            } else {
                // A null from the refresh ends the flow silently, with no onInfoUpdate and no
                // navigation.
                val info = refreshGoodsInfo(id) ?: return@suspendOnBackground
                callback.onInfoUpdate(info)
                val url = info.clickUrl
                // A missing click URL falls back to opening the detail page by the returned
                // goodsId.
                if (url.isNullOrEmpty()) {
                    PddShopHelper.openPddGoodDetail(info.goodsId)
                } else {
                    PddShopHelper.jumpToPddApp(url)
                }
            }
        }
    }
}

/**
 * Returns null for a logged-out or unauthorized user. With force = false, the authorization check
 * reuses the value just cached by the caller's forced check.
 */
private suspend fun refreshGoodsInfo(id: String?, force: Boolean = false, position: String? = "0"): GoodsDetailData? {
    if (!ApiInterface.isLoggedIn()) return null
    if (!isPinDuoDuoAuthorize(force)) return null

    return GoodsDetailInfoRepository.getGoodsDetailInfo(id, Platform.PDD, force, position)
}

/**
 * Null results and logged-out states leave the cache unchanged.
 */
private fun cacheAuthorize(info: PinDuoDuoAuthorize?) {
    if (Business.isUserLoggedIn() && info != null) {
        authorizeCache[Business.getUserId()] = info
    }
}

private fun showPinDuoDuoAuthorizeDialog() {
    ContainerActivity.closeIfEmpty()
    // With no BaseActivity on the stack, no dialog is shown.
    val activity = ActivityStackManager.getActivity(BaseActivity::class.java) ?: return

    activity.showDialogFromActivity(R.layout.valvozo_dialog_taobao_authorize) {
            setCanceledOnTouchOutside(true)
            setVisible(false)
            onView<ImageView>(R.id.valvozo_dialog_authorize_right) {
                Glide.with(this).load(R.mipmap.valvozo_income_pdd).into(this)
            }
            onView<TextView>(R.id.valvozo_dialog_authorize_title) {
                text = "申请拼多多授权"
            }
            onView<TextView>(R.id.valvozo_dialog_authorize_desc) {
                text = "应平台要求，完成授权，才能绑定订单信息。切记授权后，回到示例商城选择商品跳转拼多多，才能绑定订单"
            }
            onView<TextView>(R.id.valvozo_dialog_authorize_btn) {
                text = "去拼多多授权"
            }
            onView<View>(R.id.valvozo_dialog_authorize_btn) {
                val button = this
                button.toNoNullHolder().click {
                    dismiss()
                    button.businessRefresh()
                    // The cache is tried before a non-forced fetch, so a cached unauthorized entry
                    // is reused as is.
                    val info = loadCachedAuthorize() ?: getPinDuoDuoAuthorizeInfo()
                    if (info != null) {
                        button.businessClick()
                        // businessClick has already fired when a null url ends the handler, and no
                        // toast is shown in that case.
                        val url = info.url ?: return@click
                        // Already-authorized info only shows a toast. Otherwise a non-empty url is
                        // opened in PDD.
                        if (info.isAuthorizeValid) {
                            ToastUtil.showToast("已经授权成功")
                        } else {
                            if (url.isEmpty()) {
                                ToastUtil.showToast("授权信息错误，请重试")
                            } else {
                                PddShopHelper.jumpToPddApp(url)
                            }
                        }
                    } else {
                        ToastUtil.showToast("授权信息错误，请稍后重试")
                    }
                }
            }
        }
}
