/*
 * Requests the icon settings for one icon type by passing that type's type property to the Api.
 */
package com.valvozo.shopping.module.index

import com.valvozo.business.bean.IconBean
import com.valvozo.business.net.BaseResponse
import com.valvozo.shopping.api.Api

suspend fun loadIconWithoutPostResponse(
    api: Api,
    type: IconType,
): BaseResponse<List<IconBean>> {
    return api.getIconSetting(type.type)
}
