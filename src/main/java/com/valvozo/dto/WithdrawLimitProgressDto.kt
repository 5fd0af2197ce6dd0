/*
 * Describes one withdrawal-limit progress entry parsed from JSON and writes it to a Parcel.
 * Strings go through writeString, which carries null on its own. Each nullable Int or Double gets
 * a leading 0/1 flag, because Parcel's primitive writes cannot hold null. createFromParcel reads
 * the fields back by position in exactly the write order, so adding, removing or reordering a
 * field means changing both methods together.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WithdrawLimitProgressDto(
    @SerializedName("time")
    val time: String?,
    @SerializedName("total")
    val total: String?,
    @SerializedName("isWithdraw")
    val isWithdraw: Int?,
    @SerializedName("isLook")
    val isLook: Int?,
    @SerializedName("reason")
    val reason: String?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("isAll")
    val isAll: Int?,
    @SerializedName("min")
    val min: Double?,
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("withdrawDesc")
    val withdrawDesc: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(time)
        parcel.writeString(total)
        // For isWithdraw = 3 this writes 1, then 3. For null it writes only 0, and the reader then
        // skips the value read.
        if (isWithdraw == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(isWithdraw)
        }
        if (isLook == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(isLook)
        }
        parcel.writeString(reason)
        if (type == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        if (isAll == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(isAll)
        }
        // min is the only Double here, so its value uses writeDouble and must be read with
        // readDouble; a mismatch would misalign every later field.
        if (min == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(min)
        }
        parcel.writeString(amount)
        parcel.writeString(withdrawDesc)
    }

    companion object CREATOR : Parcelable.Creator<WithdrawLimitProgressDto> {
        override fun createFromParcel(parcel: Parcel): WithdrawLimitProgressDto {
            // Arguments are evaluated left to right, matching both the constructor parameter order
            // and the write order. Each flag read decides whether a value read follows it.
            return WithdrawLimitProgressDto(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WithdrawLimitProgressDto?> {
            return arrayOfNulls(size)
        }
    }
}
