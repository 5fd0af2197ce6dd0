/*
 * Bundles several link strings, the aboutYpj text and a list of VipMsgItem entries parsed by Gson,
 * and carries them through Android Parcels. The six strings come first and the list last, so the
 * Parcel constructor must read in the same order writeToParcel writes. Each element is written by
 * VipMsgItem's own writeToParcel and read back through VipMsgItem.CREATOR.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class VipDto(
    @SerializedName("imgOne")
    val imgOne: String?,
    @SerializedName("imgTwo")
    val imgTwo: String?,
    @SerializedName("imgThr")
    val imgThr: String?,
    @SerializedName("mp4Img")
    val mp4Img: String?,
    @SerializedName("mp4Url")
    val mp4Url: String?,
    @SerializedName("aboutYpj")
    val aboutYpj: String?,
    @SerializedName("list")
    val list: List<VipMsgItem?>?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<VipMsgItem?>(size)
            for (index in 0 until size) {
                if (parcel.readInt() == 0) {
                    // Null entries are added back as null, so the rebuilt list has the same size
                    // and element positions as the written one.
                    list.add(null)
                } else {
                    list.add(VipMsgItem.CREATOR.createFromParcel(parcel))
                }
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imgOne)
        parcel.writeString(imgTwo)
        parcel.writeString(imgThr)
        parcel.writeString(mp4Img)
        parcel.writeString(mp4Url)
        parcel.writeString(aboutYpj)
        // Layout example: a list holding one item and then null writes 1, 2, 1, the item's avatar
        // and upDesc strings, then 0. An empty list writes 1 then 0.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { item ->
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VipDto> {
            override fun createFromParcel(parcel: Parcel): VipDto {
                return VipDto(parcel)
            }

            override fun newArray(size: Int): Array<VipDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
