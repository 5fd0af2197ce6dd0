/*
 * Routes each shop action for a Platform to a bridge: platforms accepted by isSpecialPlatform go
 * to the taobao helpers, Platform.PDD to the pdd helpers and Platform.JD to JdShopHelper. Every
 * method tests isSpecialPlatform first, so a Platform it accepts never reaches the PDD or JD
 * branches. The class is registered with ARouter under the "/business/service/taobao" path and is
 * reached through the UnionBusinessProvider interface.
 */
package com.fenvevan.yangpijuan.android.service.taobao

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.bridge.jd.JdShopHelper
import com.valvozo.bridge.pdd.isPinDuoDuoAuthorize
import com.valvozo.bridge.pdd.jumpPinDuoDuoByUrl
import com.valvozo.bridge.pdd.pinDuoDuoAuthorizeOrOpenById
import com.valvozo.bridge.pdd.showAuthorizeDialogIfNeeded
import com.valvozo.bridge.taobao.goTaoBaoAuthorize
import com.valvozo.bridge.taobao.isTaoBaoAuthorize
import com.valvozo.bridge.taobao.jumpTaoBaoByUrl
import com.valvozo.bridge.taobao.taoBaoAuthorizeOrOpenById
import com.valvozo.business.Platform
import com.valvozo.business.isSpecialPlatform
import com.valvozo.business.provider.UnionBusinessProvider

@Route(path = "/business/service/taobao")
class YpjTaoBaoBusinessProvider : UnionBusinessProvider {

    /**
     * The when has no else branch, so a URL for any platform not matched here is ignored without
     * any call.
     */
    override suspend fun handleUrl(platform: Platform, url: String) {
        when {
            isSpecialPlatform(platform) -> {
                jumpTaoBaoByUrl(url)
            }
            platform == Platform.PDD -> {
                jumpPinDuoDuoByUrl(url)
            }
            platform == Platform.JD -> {
                JdShopHelper.jumpToJdApp(url)
            }
        }
    }

    override fun init(context: Context) {

    }

    /**
     * Starting a platform only sets up authorization; JD and every other platform need no step
     * here.
     */
    override suspend fun onStart(platform: Platform) {
        when {
            isSpecialPlatform(platform) -> {
                goTaoBaoAuthorize()
            }
            platform == Platform.PDD -> {
                showAuthorizeDialogIfNeeded()
            }
            else -> {}
        }
    }

    /**
     * Only the taobao and PDD branches depend on stored authorization; every other platform, JD
     * included, reports true.
     */
    override suspend fun isAvailable(platform: Platform): Boolean {
        return when {
            isSpecialPlatform(platform) -> {
                isTaoBaoAuthorize()
            }
            platform == Platform.PDD -> {
                isPinDuoDuoAuthorize()
            }
            else -> true
        }
    }

    /**
     * forceUseId is passed on as the bridge's direct-open flag; the JD branch ignores it and
     * always opens the goods detail page.
     */
    override suspend fun handleId(platform: Platform, id: String, forceUseId: Boolean) {
        when {
            isSpecialPlatform(platform) -> {
                taoBaoAuthorizeOrOpenById(id, openDirect = forceUseId)
            }
            platform == Platform.PDD -> {
                pinDuoDuoAuthorizeOrOpenById(id, openDirectly = forceUseId)
            }
            platform == Platform.JD -> {
                JdShopHelper.openJdGoodDetail(id)
            }
        }
    }

}
