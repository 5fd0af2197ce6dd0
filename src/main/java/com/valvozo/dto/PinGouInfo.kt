/*
 * Stateless Parcelable marker in which every instance is the same. The parcel holds only one
 * placeholder int.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

class PinGouInfo : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeInt(1)
  }

  companion object CREATOR : Parcelable.Creator<PinGouInfo> {
    override fun createFromParcel(parcel: Parcel): PinGouInfo = with(parcel) {
      // Consumes the int that writeToParcel wrote so the parcel position stays aligned; its value
      // is ignored.
      parcel.readInt()

      PinGouInfo()
    }

    override fun newArray(size: Int): Array<PinGouInfo?> = arrayOfNulls(size)
  }
}
