/*
 * Stateless Parcelable marker with no properties. Its parcel form is just one placeholder int.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

class PingGouInfo : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeInt(1)
  }

  companion object CREATOR : Parcelable.Creator<PingGouInfo> {
    override fun createFromParcel(parcel: Parcel): PingGouInfo = with(parcel) {
      // Reads and discards the single int written by writeToParcel, so that any reads that follow
      // start at the right place.
      parcel.readInt()

      PingGouInfo()
    }

    override fun newArray(size: Int): Array<PingGouInfo?> = arrayOfNulls(size)
  }
}
