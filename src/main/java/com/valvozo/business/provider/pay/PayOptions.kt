/*
 * Carries a style code and order info and runs one payment: missing info returns result code 1
 * without calling a provider, style "1" sends the Sand order JSON with the lifecycle owner, and
 * any other style, null included, pays through Wx.
 */
package com.valvozo.business.provider.pay

import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import com.google.gson.annotations.SerializedName
import com.valvozo.business.Business
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayOptions(
    @SerializedName("style") val style: String?,
    @SerializedName("info") val info: PayInfo?
) : Parcelable {
    /**
     * 支付
     * @param lifecycleOwner LifecycleOwner 宿主，可以是Activity，Fragment
     * @return PayResult
     */
    suspend fun pay(lifecycleOwner: LifecycleOwner? = null): PayResult {
        val payInfo = info
        if (payInfo == null) {
            return PayResult(
                1,
                "支付信息错误",
            )
        }
        return if (style == "1") Business.sandPayProvider(PayStyle.SandPayStyle)
            .pay(payInfo.toOrderJson(), lifecycleOwner)//杉德支付
        else Business.wxPayProvider(PayStyle.WxPayStyle)
            .pay(payInfo.toWxPayInfo())//拉起微信
    }
}
