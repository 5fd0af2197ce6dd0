/*
 * Reads the clipboard text, asks the shopping service which platform and goods ID it refers to,
 * and sends the user to the matching screen. onCreate shows loading, starts the search-goods clip
 * key channel and pauses the default dialog layer; finish undoes all three, and every exit of
 * runAction calls finish. An empty clipboard leads to search history, a signed-out user to login,
 * and a failed or incomplete lookup to the keyword search page, after the clip is marked again.
 * WPH goods go through jumpToWph, which fills jumpUrl and schemeUrl and then opens one of them.
 */
package com.valvozo.shopping.module.business

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.checkPlatform
import com.valvozo.business.platformFromName
import com.valvozo.business.pushPlatform
import com.valvozo.business.component.BusinessActionFragment
import com.valvozo.business.throwable.handle
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.bean.SearchJumpDto
import com.zx.common.dialog.DialogManager
import com.zx.common.dialog.LayerChannel
import com.zx.common.utils.ClipDataManager
import com.zx.common.utils.openUri
import kotlinx.coroutines.withContext
import com.zx.common.utils.suspendOnBackground
import com.zx.common.utils.DEFAULT_MAIN_IMMEDIATE_DISPATCHER
import com.zx.common.utils.DEFAULT_IO_DISPATCHER

@Route(path = "/shopping/searchAndBuy", name = "直接跳转电商平台购买商品")
class ShoppingDirectAction : BusinessActionFragment<Unit>() {

    /**
     * Cached WPH web address and deep link; null or empty means not loaded, and jumpToWph reuses
     * them only when both are non-empty.
     */
    var jumpUrl: String? = ""
    var schemeUrl: String? = ""

    /**
     * Stops the clip channel, resumes the dialog layer and hides the loading shown in onCreate.
     */
    override suspend fun finish() {
        // 关闭弹层
        ClipDataManager.stopKeyChannel("CLIP_DATA_KEY_SEARCH_GOODS")
        DialogManager.getDialogStore(this).resume(LayerChannel.Default)
        Business.hideLoading(this)
        super.finish()
    }

    override suspend fun runAction() {
        finishSiblings()

        // A null clip and a clip with zero items both open search history, waiting for that route
        // before the layer is dismissed.
        val clipText = ClipDataManager.await()
        if (clipText == null) {
            Business.go("/shopping/searchHistory").await()
            dismissSearchLayer()
            finish()
            return
        }

        if (clipText.itemCount <= 0) {
            Business.go("/shopping/searchHistory").await()
            dismissSearchLayer()
            finish()
            return
        }

        if (!Business.isUserLoggedIn()) { // 未登录
            Business.go("/ui/valvozo/login")
            finish()
            return
        }

        // Only the first clip item is used, coerced to text, so a clip with two items ignores the
        // second.
        val keyword = clipText.getItemAt(0).coerceToText(requireContext()).toString()
        // The lookup runs on the IO dispatcher with retryOnService given 3. runCatching turns any
        // exception into null, so a thrown error gets the same search-page fallback as the null
        // check below.
        val response = runCatching {
            withContext(DEFAULT_IO_DISPATCHER) {
                Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) { it.getJumpInfo(keyword) }
            }
        }.getOrNull()

        if (response == null) { // 自动识别失败
            ClipDataManager.setClipWithMarker(clipText)
            dismissSearchLayer()
            Business.go("/shopping/search") {
                it.putArg("keyword", keyword)
            }.await()
            finish()
            return
        }
        if (!response.isSuccess()) {
            toast(response.message)
            dismissSearchLayer()
            ClipDataManager.setClipWithMarker(clipText)
            Business.go("/shopping/search") {
                it.putArg("keyword", keyword)
            }.await()
            finish()
            return
        }

        val result: SearchJumpDto = response.result!!
        val platformName = result.platform
        val goodsId = result.goodsId
        // Without both a goods ID and a platform name the result can't be routed, so the keyword
        // search is used instead.
        if (goodsId.isNullOrEmpty() || platformName.isNullOrEmpty()) { // 异常情况
            dismissSearchLayer()
            ClipDataManager.setClipWithMarker(clipText)
            Business.go("/shopping/search") {
                it.putArg("keyword", keyword)
            }.await()
            finish()
            return
        }

        val platform = platformFromName(platformName)
        if (platform == Platform.WPH) { // 唯品会
            dismissSearchLayer()
            ClipDataManager.setClipWithMarker(clipText)

            jumpToWph(goodsId)
            finish()
            return
        }
        // For a platform that passes checkPlatform, the clip is cleared rather than marked, and
        // the goods route gets the ID and the raw platform name. Otherwise only pushPlatform runs
        // and the clip is left as is.
        if (checkPlatform(platform)) {
            ClipDataManager.clearClip()
            dismissSearchLayer()
            Business.go("/valvozo/shopping/go") {
                it.putArg("id", goodsId)
                it.putArg("platform", platformName)
            }.await()
            finish()
            return
        } else {
            dismissSearchLayer()
            pushPlatform(platform)
        }

        finish()
    }

    /**
     * Cancels the dialog stored under the same key that onCreate's clip channel uses.
     */
    fun dismissSearchLayer() {
        // 退出搜索弹层
        DialogManager.getDialogStore(this)
            .cancel(LayerChannel.Default, "CLIP_DATA_KEY_SEARCH_GOODS")
    }

    /**
     * Exceptions are caught and passed to handle, so hideLoading at the end runs after both
     * success and failure. On success a null url or deepLinkUrl is stored as an empty string.
     */
    suspend fun loadWphJumpUrl(goodsId: String) {
        Business.showLoading(this)
        runCatching {
            val response = Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) {
                suspendOnBackground {
                    it.getVipGoodsUrl(goodsId)
                }
            }

            if (response.isSuccess()) {
                jumpUrl = response.result!!.url ?: ""
                schemeUrl = response.result!!.deepLinkUrl ?: ""
            } else {
                toast(response.message)
            }
        }.onFailure { e -> e.handle() }
        Business.hideLoading(this)
    }

    suspend fun jumpToWph(goodsId: String) {
        // 唯品会购买
        if (!Business.isUserLoggedIn()) { // 未登录
            // Both URLs are cleared so that the next call after logging in loads them again.
            schemeUrl = null
            jumpUrl = null
            Business.go("/ui/valvozo/login")
            return
        }

        if (!schemeUrl.isNullOrEmpty() && !jumpUrl.isNullOrEmpty()) {
            openJumpUrl()
            return
        }

        // openJumpUrl runs only after loadWphJumpUrl has returned, so it sees the freshly stored
        // URLs.
        withContext(DEFAULT_MAIN_IMMEDIATE_DISPATCHER) {
            loadWphJumpUrl(goodsId)
            openJumpUrl()
        }
    }

    /**
     * The deep link is tried first, and the web URL is used when the deep link is empty or openUri
     * returns false. For example, an empty schemeUrl with a non-empty jumpUrl goes straight to
     * Business.go(jumpUrl); if both are empty, a toast is shown.
     */
    fun openJumpUrl() {
        if (schemeUrl.isNullOrEmpty()) {
            if (jumpUrl.isNullOrEmpty()) {
                toast("商品信息不正确")
            } else {
                Business.go(jumpUrl)
            }
        } else {
            if (!openUri(schemeUrl)) {
                if (jumpUrl.isNullOrEmpty()) {
                    toast("商品信息不正确")
                } else {
                    Business.go(jumpUrl)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Business.showLoading(this, 40000L)
        ClipDataManager.startKeyChannel("CLIP_DATA_KEY_SEARCH_GOODS")
        DialogManager.getDialogStore(this).pause(LayerChannel.Default)
    }
}
