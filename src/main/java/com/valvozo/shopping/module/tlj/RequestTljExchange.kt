/*
 * Sends the goods bean's id, title, cover, price and red packet amount to the exchange call,
 * turning each null field into an empty string.
 */
package com.valvozo.shopping.module.tlj

import com.valvozo.business.net.BaseResponse
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.bean.TLJExchangeResult
import com.valvozo.shopping.bean.TLJGoodsInfoBean

internal suspend fun requestTljExchange(api: Api, bean: TLJGoodsInfoBean): BaseResponse<TLJExchangeResult> = api.exchangeTlj(
    goodsId = bean.goodsId.orEmpty(), goodsTitle = bean.title.orEmpty(),
    mainPic = bean.coverImage.orEmpty(), goodsPrice = bean.price.orEmpty(), hbPrice = bean.redPacketAmount.orEmpty()
)
