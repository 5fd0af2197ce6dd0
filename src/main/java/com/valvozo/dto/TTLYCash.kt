/*
 * Holds a status, account, name, note and money amount read by Gson. It parcels them in that
 * order, with 0/1 flags before the nullable status and money so that nulls are kept.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TTLYCash(@SerializedName("status")
                    val status: Int?,
                    @SerializedName("account")
                    val account: String?,
                    @SerializedName("name")
                    val name: String?,
                    @SerializedName("note")
                    val note: String?,
                    @SerializedName("money")
                    val money: Double?) : Parcelable {
    /**
     * The first readInt is the status flag, and the read after the three strings is the money
     * flag. A flag of 0 skips the value read, so a null status followed by account "a" reads back
     * as 0, then "a".
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(account)
        parcel.writeString(name)
        parcel.writeString(note)
        // money is a Double, so after flag 1 it is written with writeDouble and must be read back
        // with readDouble, not readInt.
        if (money == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(money)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TTLYCash> {
        override fun createFromParcel(parcel: Parcel): TTLYCash {
            return TTLYCash(parcel)
        }

        override fun newArray(size: Int): Array<TTLYCash?> {
            return arrayOfNulls(size)
        }
    }

}
