/*
 * Holds one withdrawal option that Gson decodes from a JSON object under the keys given by
 * @SerializedName, and lets Android pass it between components as a Parcelable. The data flows
 * from writeToParcel into the Parcel and back out through the Parcel constructor, which CREATOR
 * calls. Because a Parcel is a flat stream, the two sides must handle the same fields in the same
 * order with the same encoding, or every later value is read from the wrong bytes.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WithdrawMainItemDto(
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("total")
    val total: String?,
    @SerializedName("min")
    val min: Double?,
    @SerializedName("withdrawDesc")
    val withdrawDesc: String?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("status")
    val status: Int?
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    /**
     * Writes amount, name, total, min, withdrawDesc, type and status in the order the Parcel
     * constructor reads them. A new field needs a matching write and read at the same position.
     * For example, amount = null and name = "A" writes 0 and then the string, so the reader sees
     * flag 0 and reads no double.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        // Strings get no presence flag because writeString records a null itself, and readString
        // gives it back as null.
        parcel.writeString(name)
        parcel.writeString(total)
        if (min == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(min)
        }
        parcel.writeString(withdrawDesc)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the companion by the name CREATOR to rebuild instances. newArray returns an
     * array of the requested size filled with nulls, for the caller to fill in.
     */
    companion object CREATOR : Parcelable.Creator<WithdrawMainItemDto> {
        override fun createFromParcel(parcel: Parcel): WithdrawMainItemDto {
            return WithdrawMainItemDto(parcel)
        }

        override fun newArray(size: Int): Array<WithdrawMainItemDto?> {
            return arrayOfNulls(size)
        }
    }
}
