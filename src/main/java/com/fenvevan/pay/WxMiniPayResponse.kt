/*
 * Holds an optional WeChat callback response and an optional WXMediaMessage, both defaulting to
 * null.
 */
package com.fenvevan.pay

import cn.sharesdk.wechat.utils.WXMediaMessage
import com.tencent.mm.opensdk.modelbase.BaseResp

data class WxMiniPayResponse(
    /**
     * 微信回调响应
     */
    val wxResult: BaseResp? = null,
    val sandResult: WXMediaMessage? = null,
)
