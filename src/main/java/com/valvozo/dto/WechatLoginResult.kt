/*
 * Holds a session id and a phone-binding marker from a login response. It sends both through
 * Android Parcels as two strings and reads them back in the order they were written.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class WechatLoginResult(

    @SerializedName("sessionId")
    val sessionId: String?,

    @SerializedName("isBindPhone")
    val isBindPhone: String?

) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
        parcel.writeString(isBindPhone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WechatLoginResult> {
            override fun createFromParcel(parcel: Parcel): WechatLoginResult {
                return WechatLoginResult(parcel)
            }

            override fun newArray(size: Int): Array<WechatLoginResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Only the exact string "1" counts as bound. "0", any other text, or null gives false, and
     * isBindPhone itself stays a raw string.
     */
    val isPhoneBound: Boolean
        get() = isBindPhone == "1"
}
