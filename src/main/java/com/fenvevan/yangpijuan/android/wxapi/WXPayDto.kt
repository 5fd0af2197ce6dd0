/*
 * Holds a WeChat pay order as Gson reads it from JSON and can be written to and read back from a
 * Parcel. All seven fields are nullable strings.
 */
package com.fenvevan.yangpijuan.android.wxapi

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * pkg is read from the "package" key; each other field uses its own name as the key.
 */
data class WXPayDto(@SerializedName("package") val pkg:String?,
                    @SerializedName("appid") val appid: String?,
                    @SerializedName("sign") val sign: String?,
                    @SerializedName("partnerid") val partnerid: String?,
                    @SerializedName("prepayid") val prepayid: String?,
                    @SerializedName("noncestr") val noncestr: String?,
                    @SerializedName("timestamp") val timestamp: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel, which passes seven readString results in
     * constructor order: pkg, appid, sign, partnerid, prepayid, noncestr, timestamp. Adding or
     * moving a field means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.pkg)
        dest.writeString(this.appid)
        dest.writeString(this.sign)
        dest.writeString(this.partnerid)
        dest.writeString(this.prepayid)
        dest.writeString(this.noncestr)
        dest.writeString(this.timestamp)
    }

    /**
     * Named CREATOR so that Parcelable finds it as the class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<WXPayDto> {
        override fun createFromParcel(parcel: Parcel): WXPayDto {
            return WXPayDto(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<WXPayDto?> {
            return arrayOfNulls(size)
        }
    }
}
