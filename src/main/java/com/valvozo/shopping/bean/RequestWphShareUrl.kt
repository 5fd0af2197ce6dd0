package com.valvozo.shopping.bean

import com.valvozo.business.net.BaseResponse
import com.valvozo.shopping.api.Api
import com.zx.common.utils.suspendOnBackground

/**
 * Runs the fetch through suspendOnBackground and returns its response unchanged.
 */
suspend fun GoodsBean.requestWphShareUrl(api: Api): BaseResponse<WphUrlBean> =
    suspendOnBackground {
        fetchWphShareUrl(api)
    }
