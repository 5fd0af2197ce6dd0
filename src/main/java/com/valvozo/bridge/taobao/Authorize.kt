package com.valvozo.bridge.taobao

import com.valvozo.dto.GoodsDetailData

/**
 * 授权的数据使用方法
 */
class Authorize {
    // 没有登录回调
    var notLoginCallback: suspend () -> Unit = {}

    // 拥有授权回调
    var hasAuthorizeCallback: suspend () -> Unit = {}

    // 没有授权回调
    var notAuthorizeCallback: suspend () -> Unit = {}

    // 商品回调
    var onInfoUpdate: suspend (GoodsDetailData?) -> Unit = {}
}
