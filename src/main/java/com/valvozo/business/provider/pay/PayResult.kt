/*
 * Wraps a payment outcome code and message: 0 means success, -2 cancelled, error() builds code 1,
 * and a null code counts as neither.
 */
package com.valvozo.business.provider.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayResult(
    val code: Int?,
    val msg: String?,
) : Parcelable {
    fun isCancelled(): Boolean {
        return code != null && code == -2
    }

    fun isSuccess(): Boolean {
        return code != null && code == 0
    }

    companion object {
        fun error(msg: String?): PayResult {
            return PayResult(1, msg)
        }
    }
}
