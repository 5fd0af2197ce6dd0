/*
 * Carries two strings and an optional GoodsBean, keyed for Gson by SerializedName, and moves them
 * through a Parcel. writeToParcel and CREATOR.createFromParcel use the same order. goodsInfo is
 * preceded by an int flag, 0 for null and 1 for present, and otherwise written by GoodsBean's own
 * methods.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TransformDto(
    @SerializedName("explain") val explain: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("goodsInfo") val goodsInfo: GoodsBean?
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(explain)
        parcel.writeString(content)
        if(goodsInfo == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            goodsInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransformDto> {
        override fun createFromParcel(parcel: Parcel): TransformDto {
            val explain = parcel.readString()
            val content = parcel.readString()
            // A 0 flag gives null and reads nothing more. Otherwise GoodsBean.CREATOR must read
            // exactly what goodsInfo.writeToParcel wrote.
            val goods = if(parcel.readInt() == 0)
                null
            else
                GoodsBean.CREATOR.createFromParcel(parcel)
            return TransformDto(explain, content, goods)
        }

        override fun newArray(size: Int): Array<TransformDto?> {
            return arrayOfNulls(size)
        }
    }
}
