/*
 * Wraps a server reply as a code, a message and an optional result, sorts the code into named
 * states case-insensitively, and carries the whole reply across a Parcel. Constructing an instance
 * whose code is unauthorized_error publishes User.Empty straight away. writeToParcel and CREATOR
 * handle the same three fields in the same order, so a parcelled reply comes back with equal
 * fields.
 */
package com.valvozo.business.net

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valvozo.business.user.User
import java.util.Locale

data class BaseResponse<out T>(
    @SerializedName("code") val code: String,
    @SerializedName("message") val message: String,
    @SerializedName("result") val result: T?
) : Parcelable {

    /**
     * This runs on every constructor call, including copy() and CREATOR, so each rebuilt
     * unauthorized response publishes again.
     */
    init {
        if (isUnauthorizedError) {
            User.Empty.publish()
        }
    }

    /**
     * Lowercasing with Locale.ROOT lets "UNAUTHORIZED_ERROR" match too, whatever the device
     * language; the other checks work the same way.
     */
    val isUnauthorizedError: Boolean
        get() = "unauthorized_error" == code.lowercase(Locale.ROOT)

    fun isSuccess(): Boolean {
        return "success" == code.lowercase(Locale.ROOT)
    }

    fun isNeedAuthorization(): Boolean {
        return "need_authorization" == code.lowercase(Locale.ROOT)
    }

    fun isNeedLogin(): Boolean {
        return "need_login" == code.lowercase(Locale.ROOT)
    }

    override fun toString(): String {
        return "BaseResponse(code='$code', message='$message', result=$result)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(message)
        // writeValue records the value's type, which lets readValue in CREATOR rebuild result,
        // null included.
        parcel.writeValue(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseResponse<Any?>> = object : Parcelable.Creator<BaseResponse<Any?>> {
            override fun createFromParcel(parcel: Parcel): BaseResponse<Any?> {
                return BaseResponse(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readValue(BaseResponse::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<BaseResponse<Any?>?> {
                return arrayOfNulls(size)
            }
        }
    }
}
