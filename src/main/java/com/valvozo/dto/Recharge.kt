/*
 * Wraps a single url string that Gson reads from JSON and passes it through Parcels as one string,
 * which is the only value written and read. Equality and hashing rest on url alone, and a null url
 * hashes to 0.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Recharge(
		@SerializedName("url") val url: String?
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Recharge) return false
		if (url != other.url) return false
		return true
	}

	override fun hashCode(): Int {
		return url?.hashCode() ?: 0
	}

	override fun toString(): String {
		return "Recharge(url=$url)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(url)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<Recharge> {
			override fun createFromParcel(parcel: Parcel): Recharge {
				return Recharge(
						parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<Recharge?> {
				return arrayOfNulls(size)
			}
		}
	}
}
