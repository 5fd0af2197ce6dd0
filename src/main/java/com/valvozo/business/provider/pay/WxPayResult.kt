/*
 * Carries a parcelable payment code and message and classifies the code.
 */
package com.valvozo.business.provider.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WxPayResult(
    val code: Int?,
    val msg: String?,
) : Parcelable {

    override fun toString(): String {
        return "WxPayResult(code=$code, msg=$msg)"
    }

    /**
     * A null code, or any code other than -2 or 0, counts as neither cancelled nor successful.
     */
    fun isCancelled(): Boolean {
        return code == -2
    }

    fun isSuccess(): Boolean {
        return code == 0
    }
}
