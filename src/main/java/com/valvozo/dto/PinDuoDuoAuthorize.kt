/*
 * Carries an authorization status and url from JSON and exposes the status as a yes/no check. As a
 * Parcelable it writes the url and then the status, and it reads them back in that same order.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PinDuoDuoAuthorize(
  @SerializedName("url")
  val url: String?,
  @SerializedName("status")
  val status: String?
) : Parcelable {

  /**
   * Only the exact string "1" counts as authorized; null, "0" or " 1" all give false.
   */
  fun isAuthorized() = this.status == "1"

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(url)
    writeString(status)
  }

  companion object CREATOR : Parcelable.Creator<PinDuoDuoAuthorize> {
    override fun createFromParcel(parcel: Parcel): PinDuoDuoAuthorize = with(parcel) {
      PinDuoDuoAuthorize(
        readString(),
        readString()
      )
    }

    override fun newArray(size: Int): Array<PinDuoDuoAuthorize?> = arrayOfNulls(size)
  }
}
