/*
 * Models the common envelope of server answers: a code, a message and a typed result. Gson maps
 * these through the serialized names, and the class is passed between components as a Parcelable.
 * Each code check lowercases the code and compares it to a fixed string. Building an instance with
 * the unauthorized code opens the login page at once, and reading isSuccess on such an instance
 * also logs the user out.
 */
package com.valvozo.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.valvozo.ValvoZo

import java.util.Locale

/**
 * 网络数据的父类
 *
 * 不用[Parcelize],自定义 [CREATOR]
 * @property responseCode String
 * @property responseMessage String
 * @property result T
 * @constructor
 */
data class BaseResponse<T>(
    @SerializedName("code")
    val responseCode: String,
    @SerializedName("message")
    val responseMessage: String,
    @SerializedName("result")
    val result: T,
) : Parcelable {
    init {
        if (isUnauthorized) {
            ApiInterface.startLoginPage("")
        }
    }

    /**
     * 禁止访问
     */
    val isForbiddenError: Boolean
        get() = "forbidden_error" == responseCode.lowercase(Locale.ROOT)


    /**
     * 未激活
     */
    val isNotActive: Boolean
        get() = "not_active" == responseCode.lowercase(Locale.ROOT)


    /**
     * 需要绑定Alipay
     */
    val needsAlipayBind: Boolean
        get() = "user.alipay_need_bind" == responseCode.lowercase(Locale.ROOT)


    /**
     * 需要绑定身份证
     */
    val needsIdCardBind: Boolean
        get() = "user.idcard_need_bind" == responseCode.lowercase(Locale.ROOT)


    /**
     * 需要绑定手机号
     */
    val needsMobileBind: Boolean
        get() = "user.mobile_need_bind" == responseCode.lowercase(Locale.ROOT)


    /**
     * 需要绑定微信
     */
    val needsWxBind: Boolean
        get() = "user.wx_need_bind" == responseCode.lowercase(Locale.ROOT)


    /**
     * 需要重新绑定身份证
     */
    val needsIdCardRebind: Boolean
        get() = "user.idcard_need_rebind" == responseCode.lowercase(Locale.ROOT)


    /**
     * 未登陆
     */
    val isUnauthorized: Boolean
        get() = "unauthorized_error" == responseCode.lowercase(Locale.ROOT)


    /**
     * 经过验证后是否是成功操作
     */
    val isSuccess: Boolean
        get() {
            // Unauthorized is checked first, so such a response logs out and counts as a failure.
            // Any other code succeeds only if it lowercases to success, so SUCCESS also passes.
            return if (isUnauthorized) {
                ValvoZo.logout()
                false
            } else {
                "success" == responseCode.lowercase(Locale.ROOT)
            }
        }

    override fun toString(): String {
        return "BaseResponse(code='$responseCode', message='$responseMessage', result=$result)"
    }

    /**
     * The write order here must match the read order in CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(responseCode)
        out.writeString(responseMessage)
        // writeValue records the value's type, so readValue in CREATOR can rebuild it without
        // knowing T.
        out.writeValue(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the platform's Parcelable
         * lookup reads it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<BaseResponse<Any?>> {
            // If the code or message read back is null, the !! throws.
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

/**
 * A success answer carrying [result], for values served without a request (e.g. from a cache).
 */
fun <T> successResponse(result: T): BaseResponse<T> = BaseResponse("success", "", result)
