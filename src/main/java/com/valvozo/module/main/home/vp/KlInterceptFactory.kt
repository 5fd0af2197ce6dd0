/*
 * Turns a requested link into a web fragment: intercept calls getKlUrl through apiRetry inside
 * suspendOnBackground and returns either that fragment or null.
 */
package com.valvozo.module.main.home.vp

import com.valvozo.common.apiRetry
import com.valvozo.module.base.FragmentInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.fetchFragment
import com.zx.common.base.BaseFragment
import com.zx.common.utils.suspendOnBackground

object KlInterceptFactory : FragmentInterceptFactory {
    override suspend fun intercept(
        target: Any?,
        current: BaseFragment?,
        target2: BaseFragment,
    ): BaseFragment? {
        return suspendOnBackground {
            val res = apiRetry { getKlUrl() }
            // A failed response, or a null or empty url, yields null instead of a fragment.
            if (!res.isSuccess) {
                return@suspendOnBackground null
            }
            val url = res.result.url
            if (url.isNullOrEmpty()) return@suspendOnBackground null
            // The web route must resolve to a ValvozoBaseFragment or the cast throws; the url and
            // title are passed as its arguments.
            return@suspendOnBackground fetchFragment("/valvozo/common/fragment/web") {
                putArg("url", url)
                putArg("title", "考拉海购")
            } as ValvozoBaseFragment
        }
    }
}
