/*
 * Holds the JSON reply of a phone-number login, made of sessionId and isBindWechat. It decides
 * from these whether WeChat binding comes next, and it carries the reply between components as a
 * Parcelable that writes and reads sessionId first.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PhoneNumberLoginResult(
  @SerializedName("sessionId")
  val sessionId: String?,
  @SerializedName("isBindWechat")
  val isBindWechat: String?
) : Parcelable {
  /**
   * 判断是否应该执行微信绑定步骤。
   * 判断依据: sessionId 为空，或 isBindWechat == "0"。
   */
  fun needsWechatBinding(): Boolean {
    val isSessionEmpty = this.sessionId.isNullOrEmpty()

    // For example, sessionId "abc" with isBindWechat "0" gives true, while "abc" with "1" or null
    // gives false. A null or "" sessionId gives true whatever the flag is.
    return isSessionEmpty || this.isBindWechat == "0"
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(sessionId)
    writeString(isBindWechat)
  }

  companion object CREATOR : Parcelable.Creator<PhoneNumberLoginResult> {
    override fun createFromParcel(parcel: Parcel): PhoneNumberLoginResult = with(parcel) {

      PhoneNumberLoginResult(
        readString(),
        readString()
      )
    }

    override fun newArray(size: Int): Array<PhoneNumberLoginResult?> = arrayOfNulls(size)
  }
}
