/*
 * Fetches the shopping activity list from the given Api and returns the response as is.
 */
package com.valvozo.shopping.module.index

import com.valvozo.business.bean.ImageViewOptionBean
import com.valvozo.business.net.BaseResponse
import com.valvozo.shopping.api.Api

suspend fun loadActivityResponse(api: Api): BaseResponse<List<ImageViewOptionBean>> {
    return api.getShoppingActivities()
}
