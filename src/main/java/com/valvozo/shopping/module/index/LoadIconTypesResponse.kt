/*
 * Fetches the list of home icon types from the Api without changing it.
 */
package com.valvozo.shopping.module.index

import com.valvozo.business.net.BaseResponse
import com.valvozo.shopping.api.Api

suspend fun loadIconTypesResponse(api: Api): BaseResponse<List<IconType>> {
    return api.getShoppingHomeIconTypes()
}
