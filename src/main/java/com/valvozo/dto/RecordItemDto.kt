/*
 * Holds one record item that Gson parses from JSON using each property's serialized name, and
 * passes it between Android components as a Parcelable. writeToParcel flattens the thirteen
 * properties in declaration order. The Parcel constructor, reached through CREATOR, reads them
 * back in that same order, so any added or reordered property must be changed in both places at
 * the same position.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecordItemDto(
    @SerializedName("availableAmount") val availableAmount: Double?,   //可用金额
    @SerializedName("changeAmount") val changeAmount: Double?,         //余额变化
    @SerializedName("changeType") val changeType: Int?,                //变化类型
    @SerializedName("createTime") val createTime: String?,            //创建时间
    @SerializedName("alipayAccount") val alipayAccount: String?,       //支付宝账号
    @SerializedName("dealStatus") val dealStatus: Int?,              //处理状态
    @SerializedName("account") val account: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("tax") val tax: String?,
    @SerializedName("arrive") val arrive: String?,
    @SerializedName("withdrawResult") val withdrawResult: String?,
    @SerializedName("withdrawType") val withdrawType: String?,
    ) : Parcelable{
    /**
     * Each nullable Double or Int is preceded by an int flag: 0 means the value is null and
     * nothing more was written, while any other value means the number follows. For example, a
     * null changeAmount is stored as the single int 0, so the next read is the changeType flag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Mirrors the constructor: each number gets a 1 flag before its value, or a lone 0 when it is
     * null. Strings are written directly because writeString stores a null itself and readString
     * gives it back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (availableAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(availableAmount!!)
        }
        if (changeAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(changeAmount!!)
        }
        if (changeType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(changeType!!)
        }
        out.writeString(createTime)
        out.writeString(alipayAccount)
        if (dealStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(dealStatus!!)
        }
        out.writeString(account)
        out.writeString(name)

        out.writeString(desc)
        out.writeString(tax)
        out.writeString(arrive)
        out.writeString(withdrawResult)
        out.writeString(withdrawType)
    }

    /**
     * Android rebuilds instances through this companion, which it finds by the CREATOR name.
     * newArray returns an array of the requested size with every slot null.
     */
    companion object CREATOR : Parcelable.Creator<RecordItemDto> {
        override fun createFromParcel(parcel: Parcel): RecordItemDto {
            return RecordItemDto(parcel)
        }

        override fun newArray(size: Int): Array<RecordItemDto?> {
            return arrayOfNulls(size)
        }
    }
}
