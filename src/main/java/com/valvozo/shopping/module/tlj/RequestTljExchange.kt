package com.valvozo.shopping.module.tlj

import com.valvozo.business.net.BaseResponse
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.bean.TLJExchangeResult
import com.valvozo.shopping.bean.TLJGoodsInfoBean

/**
 * The seller id is sent as the belonging parameter; other fields pass through by name.
 */
internal suspend fun requestTljExchange(api: Api, bean: TLJGoodsInfoBean): BaseResponse<TLJExchangeResult> = api.exchangeTlj(
    goodsId = bean.goodsId, skuId = bean.skuId,
    activityId = bean.activityId, belonging = bean.sellerId, price = bean.price
)
