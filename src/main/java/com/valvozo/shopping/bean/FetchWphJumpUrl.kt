/*
 * Asks api.getVipGoodsUrl for this goods' URL; a null goodsId is sent as empty.
 */
package com.valvozo.shopping.bean

import com.valvozo.business.net.BaseResponse
import com.valvozo.shopping.api.Api

suspend fun GoodsBean.fetchWphJumpUrl(api: Api): BaseResponse<WphUrlBean> = api.getVipGoodsUrl(
    goodsId = goodsId.orEmpty()
)
