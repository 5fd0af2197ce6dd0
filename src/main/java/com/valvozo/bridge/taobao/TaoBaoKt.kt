/*
 * Decides whether a Taobao goods item or link can be opened for the logged-in user, and sends them
 * to app login, a Taobao login dialog or the authorize page when it can't. getTaoBaoAuthorizeInfo
 * fetches the authorization record and is the only path here that fills the per-session pid, app
 * key, URL and authorization caches. The open calls and openAuthorizePage read those caches, so
 * they rely on an earlier successful fetch in the same session. Authorization counts as granted
 * only when status equals 1.
 */
package com.valvozo.bridge.taobao

import android.view.View
import androidx.collection.ArrayMap
import com.alibaba.android.arouter.launcher.ARouter
import com.valvozo.R
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.checkPlatform
import com.valvozo.common.ApiInterface
import com.valvozo.common.GoodsDetailInfoRepository
import com.valvozo.dto.GoodsDetailData
import com.valvozo.dto.TaobaoAuthorize
import com.valvozo.module.common.ContainerActivity
import com.valvozo.util.AlbcUtils
import com.valvozo.util.handle
import com.valvozo.util.showDialogFromActivity
import com.zx.common.base.BaseActivity
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.suspendOnBackground
import com.zx.common.utils.suspendOnMain
import com.zx.common.utils.toNoNullHolder

/**
 * These maps are keyed by ApiInterface.sessionId, so each session keeps its own values;
 * clearCaches drops them all.
 */
private val pidMap: ArrayMap<String, String?> = ExtensionsUtils.newArrayMap()
private val appKeyMap: ArrayMap<String, String?> = ExtensionsUtils.newArrayMap()
private val urlMap: ArrayMap<String, String?> = ExtensionsUtils.newArrayMap()
private val authorizeMap: ArrayMap<String, TaobaoAuthorize?> = ExtensionsUtils.newArrayMap()

/**
 * Convenience overload that wraps the AuthorizeCallback receiver into the Authorize block of the
 * main overload; the argument order differs between the two. A null or empty id returns before any
 * callback runs.
 */
suspend fun taoBaoAuthorizeOrOpenById(
    id: String?,
    source: String = "0",
    openDirect: Boolean = false,
    callback: AuthorizeCallback.() -> Unit = {}
) {
    if (id.isNullOrEmpty()) return
    taoBaoAuthorizeOrOpenById(source, { callback(AuthorizeCallback(this)) }, id, openDirect)
}

suspend fun taoBaoAuthorizeOrOpenById(
    source: String,
    block: suspend Authorize.() -> Unit,
    id: String?,
    openDirect: Boolean
) {
    if (id.isNullOrEmpty()) return
    suspendOnBackground {
        val authorize = Authorize()
        // The block only configures callbacks. They then fire in order: notLoginCallback when
        // logged out, hasAuthorizeCallback once status is 1, and onInfoUpdate after goods details
        // load.
        authorize.block()
        if (!Business.isUserLoggedIn()) {
            authorize.notLoginCallback()
            Business.go("/ui/valvozo/login")
            return@suspendOnBackground
        }
        // A null record, from a failed request or an exception, ends the flow without firing any
        // callback.
        val info = getTaoBaoAuthorizeInfo() ?: return@suspendOnBackground
        // When not authorized, the authorize flow starts on the main thread and
        // hasAuthorizeCallback is skipped.
        if (!isAuthorized(info)) {
            suspendOnMain {
                goTaoBaoAuthorize()
            }
            return@suspendOnBackground
        }
        authorize.hasAuthorizeCallback()
        // openDirect skips the goods lookup and treats the id itself as the goods id.
        if (openDirect) {
            AlbcUtils.openGoodsDetail(id, cachedAppKey, cachedPid)
            return@suspendOnBackground
        }
        val goodsDetail: GoodsDetailData = refreshGoodsInfo(id, source = source) ?: return@suspendOnBackground
        authorize.onInfoUpdate(goodsDetail)
        val clickUrl = goodsDetail.clickUrl
        if (clickUrl.isNullOrEmpty()) {
            // no link available, fall back to opening the goods by its id
            val goodsId = goodsDetail.goodsId ?: return@suspendOnBackground
            AlbcUtils.openGoodsDetail(goodsId, cachedAppKey, cachedPid)
        } else {
            AlbcUtils.openTaobaoUrl(null, clickUrl, cachedAppKey, cachedPid)
        }
    }
}

/**
 * forceRefresh defaults to true here, so the cache is bypassed and the API is called on every
 * check.
 */
suspend fun isTaoBaoAuthorize(forceRefresh: Boolean = true) =
    isAuthorized(getTaoBaoAuthorizeInfo(forceRefresh))

private fun isAuthorized(authorize: TaobaoAuthorize?) = authorize?.status == 1

suspend fun refreshGoodsInfo(
    itemId: String,
    platform: Platform = Platform.TB,
    forceRefresh: Boolean = false,
    source: String = "0"
): GoodsDetailData? {
    // Returns null without a request when logged out or when checkPlatform rejects the platform.
    if (!ApiInterface.isLoggedIn()) return null
    if (!checkPlatform(platform)) return null
    return GoodsDetailInfoRepository.getGoodsDetailInfo(itemId, platform, forceRefresh, source)
}

private fun openAuthorizePage() {
    // All three cached values must be present; otherwise nothing opens.
    if (cachedPid.isNullOrEmpty() || cachedUrl.isNullOrEmpty() || cachedAppKey.isNullOrEmpty()) return
    ARouter.getInstance().build("/valvozo/activity/taobao/authorize").apply {
        withString("title", "淘宝授权")
        withString("url", cachedUrl)
        withString("appkey", cachedAppKey)
        withString("pid", cachedPid)
        navigation()
    }
}

/**
 * Clears the entries of every session, not just the current one.
 */
fun clearCaches() {
    pidMap.clear()
    appKeyMap.clear()
    urlMap.clear()
    authorizeMap.clear()
}

suspend fun goTaoBaoAuthorize() {
    // Without a Taobao login the dialog is shown. Otherwise the info is refreshed first so the
    // cached pid, app key and URL exist before the page opens.
    if (!AlbcUtils.isTaobaoLogin()) {
        showTaoBaoAuthorizeDialog()
    } else {
        suspendOnBackground {
            getTaoBaoAuthorizeInfo()
        }
        openAuthorizePage()
    }
}

suspend fun jumpTaoBaoByUrl(url: String?, block: suspend () -> Unit = {}) {
    if (url.isNullOrEmpty()) return
    // This check forces a network fetch each time it is called.
    if (isTaoBaoAuthorize()) {
        AlbcUtils.openTaobaoUrl(null, url, cachedAppKey, cachedPid)
    } else {
        block()
        goTaoBaoAuthorize()
    }
}

suspend fun getTaoBaoAuthorizeInfo(
    forceRefresh: Boolean = false
): TaobaoAuthorize? =
    suspendOnBackground {
        var authorize: TaobaoAuthorize? = null
        runCatching {
            // The cached record is reused only when it is authorized. A missing or unauthorized
            // record triggers an API call. If that call is unsuccessful, an unauthorized cached
            // record is kept and written back.
            if (!forceRefresh) authorize = cachedAuthorize
            val cacheData = authorize
            if (cacheData == null || !isAuthorized(cacheData)) {
                val result = ApiInterface.createApi().getTaobaoAuthorize()
                if (result.isSuccess) {
                    authorize = result.result
                }
            }
            authorize
        }.onFailure {
            it.handle()
        }.getOrNull()?.also {
            //缓存授权信息
            putAppKey(it.appkey)
            putPid(it.pid)
            putUrl(it.url)
            putAuthorize(it)
        }
    }

/**
 * Returns null when logged out, even if the map still holds a value for that session.
 */
val cachedPid
    get() = if (ApiInterface.isLoggedIn()) pidMap[ApiInterface.sessionId] else null

val cachedAppKey
    get() = if (ApiInterface.isLoggedIn()) appKeyMap[ApiInterface.sessionId] else null

private val cachedAuthorize
    get() = if (ApiInterface.isLoggedIn()) authorizeMap[ApiInterface.sessionId] else null

val cachedUrl
    get() = if (ApiInterface.isLoggedIn()) urlMap[ApiInterface.sessionId] else null

/**
 * Stores under the current sessionId whether or not the user is logged in; null values are stored
 * as well.
 */
fun putAppKey(appKey: String?) {
    appKeyMap.put(ApiInterface.sessionId, appKey)
}

private fun putAuthorize(authorize: TaobaoAuthorize?) {
    authorizeMap.put(ApiInterface.sessionId, authorize)
}

private fun putUrl(url: String?) {
    urlMap.put(ApiInterface.sessionId, url)
}

fun putPid(pid: String?) {
    pidMap.put(ApiInterface.sessionId, pid)
}

private fun showTaoBaoAuthorizeDialog() {
    ContainerActivity.closeIfEmpty()
    // If no BaseActivity is on the stack, no dialog appears.
    val activity = ActivityStackManager.getActivity(BaseActivity::class.java) ?: return
    activity.showDialogFromActivity(R.layout.valvozo_dialog_taobao_authorize) {
        setCanceledOnTouchOutside(true)
        setVisible(false)
        onView<View>(R.id.valvozo_dialog_authorize_btn) {
            toNoNullHolder().click {
                dismiss()
                // after a successful Taobao login, continue to the authorize page
                AlbcUtils.loginTaobao { success ->
                    if (success) {
                        openAuthorizePage()
                    }
                }
            }
        }
    }
}
