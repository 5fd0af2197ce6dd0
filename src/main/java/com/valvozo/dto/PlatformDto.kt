/*
 * Pairs a platform value with its description, read from JSON by Gson. It is passed between
 * components as a Parcelable that writes and reads platform before desc.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlatformDto(
  @SerializedName("platform")
  val platform: String?,
  @SerializedName("desc")
  val desc: String?
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(platform)
    writeString(desc)
  }

  companion object CREATOR : Parcelable.Creator<PlatformDto> {
    override fun createFromParcel(parcel: Parcel) = with(parcel) {
      PlatformDto(
        readString(),
        readString()
      )
    }

    /**
     * The return type is inferred as Array<PlatformDto?>, and every slot starts out null.
     */
    override fun newArray(size: Int) = arrayOfNulls<PlatformDto>(size)
  }
}
