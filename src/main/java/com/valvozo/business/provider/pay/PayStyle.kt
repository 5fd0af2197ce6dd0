package com.valvozo.business.provider.pay

/**
 * 支付方式
 */
sealed class PayStyle {

    /**
     * 微信支付
     */
    object WxPayStyle : PayStyle()

    /**
     * 杉德支付
     */
    object SandPayStyle : PayStyle()
}
