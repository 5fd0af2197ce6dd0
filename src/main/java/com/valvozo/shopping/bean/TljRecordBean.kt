/*
 * Holds one record with ids, a goods picture, title and prices, a status, a link, an appeal flag
 * and a creation time, which Gson fills from the matching JSON keys and which passes between
 * components as a Parcelable. hbPrice and isAppeal are var, so they can be changed on an existing
 * instance after parsing. Nullable Long and Int fields are parcelled as a 0 or 1 presence int,
 * followed by the value only when it is present. The Parcel constructor reads every field back in
 * writeToParcel's order.
 */
package com.valvozo.shopping.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TljRecordBean(
    @SerializedName("id")
    val id: String?,
    @SerializedName("userId")
    val userId: Long,
    @SerializedName("goodsId")
    val goodsId: Long?,
    @SerializedName("mainPic")
    val mainPic: String?,
    @SerializedName("goodsTitle")
    val goodsTitle: String?,
    @SerializedName("goodsPrice")
    val goodsPrice: String?,
    @SerializedName("hbPrice")
    var hbPrice: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("isAppeal")
    var isAppeal: Int?,
    @SerializedName("createTime")
    val createTime: String?
) : Parcelable{
    /**
     * userId is a non-null Long, so it is read directly with no flag, unlike goodsId, which needs
     * one.
     */
    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readLong()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(userId)
        if (goodsId == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(goodsId)
        }
        parcel.writeString(mainPic)
        parcel.writeString(goodsTitle)
        parcel.writeString(goodsPrice)
        parcel.writeString(hbPrice)
        if (status == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(url)
        if (isAppeal == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // isAppeal is a var property, so Kotlin cannot smart-cast it after the null check and
            // !! is used instead. A flag of 1 followed by 2 restores isAppeal as 2.
            parcel.writeInt(isAppeal!!)
        }
        parcel.writeString(createTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TljRecordBean> {
        override fun createFromParcel(parcel: Parcel): TljRecordBean {
            return TljRecordBean(parcel)
        }

        override fun newArray(size: Int): Array<TljRecordBean?> {
            return arrayOfNulls(size)
        }
    }
}
