/*
 * Requests the banner settings for the home banner slot on the android platform and returns the
 * raw response.
 */
package com.valvozo.shopping.module.index

import com.valvozo.business.bean.OldBannerBean
import com.valvozo.business.net.BaseResponse
import com.valvozo.shopping.api.Api

suspend fun loadBannerResponse(api: Api): BaseResponse<List<OldBannerBean>> {
    return api.getBannerSettings("android", "homeBanner")
}
