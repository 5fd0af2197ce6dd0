/*
 * Decides which authorization step, if any, must run before a share-goods fragment is shown. The
 * choice depends on the fragment's platform. Special platforms go through the TaoBao authorization
 * and PDD goes through the PinDuoDuo one. Every other fragment is returned unchanged.
 */
package com.valvozo.module.main.home.share

import com.alibaba.android.arouter.launcher.ARouter
import com.valvozo.business.Platform
import com.valvozo.business.isSpecialPlatform
import com.valvozo.business.platformFromName
import com.valvozo.module.base.FragmentInterceptFactory
import com.valvozo.module.base.PinDuoDuoAuthorizeWithOrigin
import com.valvozo.module.base.TaoBaoAuthorizeWithOrigin
import com.zx.common.base.BaseFragment

object ShareGoodsFragmentInterceptFactory : FragmentInterceptFactory {
    override suspend fun intercept(
        data: Any?,
        oldFragment: BaseFragment?,
        newFragment: BaseFragment
    ): BaseFragment? {
        // Injection runs first, so any route-injected fields are set before platform is read
        // below.
        ARouter.getInstance().inject(newFragment)
        // Fragments of any other type are still injected but skip all authorization.
        val fragment = newFragment as? ShareGoodsFragment ?: return newFragment

        // This check comes before the when, so a special platform never reaches the PDD branch.
        if (isSpecialPlatform(platformFromName(fragment.platform))) {
            return TaoBaoAuthorizeWithOrigin.intercept(data, oldFragment, newFragment)
        }
        return when (platformFromName(fragment.platform)) {
            Platform.PDD -> PinDuoDuoAuthorizeWithOrigin.intercept(
                data,
                oldFragment,
                newFragment
            )
            else -> newFragment
        }
    }
}
