/*
 * Sends the same getVipGoodsUrl request as fetchWphJumpUrl, with a null goodsId sent as empty.
 */
package com.valvozo.shopping.bean

import com.valvozo.business.net.BaseResponse
import com.valvozo.shopping.api.Api

suspend fun GoodsBean.fetchWphShareUrl(api: Api): BaseResponse<WphUrlBean> = api.getVipGoodsUrl(
    goodsId = goodsId.orEmpty()
)
