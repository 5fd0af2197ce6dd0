/*
 * Holds one daily selection entry, which Gson fills from JSON through the @SerializedName keys and
 * which Android passes between components as a Parcelable. writeToParcel flattens the seventeen
 * fields into a Parcel in declaration order, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in exactly that order. Strings and string lists go in
 * directly, while each nullable number is preceded by an int flag so that null survives the trip.
 * Any change to a field's position, type or nullability must be made in the writer and the reader
 * together, or every later field is read from the wrong bytes.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson fills goodsId from the JSON key goosId, so renaming only the annotation changes which key
 * is read.
 */
data class DailySelectionData(
        @SerializedName("amoyPassword")
        val amoyPassword: String?,
        /**
         * 商品佣金
         */
        @SerializedName("commission")
        val commission: Double?,
        @SerializedName("content")
        val content: String?,
        /**
         * 商品ID
         */
        @SerializedName("goosId")
        val goodsId: Long?,
        /**
         * 优惠券链接
         */
        @SerializedName("couponUrl")
        val couponUrl: String?,
        @SerializedName("oldPic")
        val oldPic: List<String>,
        @SerializedName("images")
        val images: List<String>,
        @SerializedName("itemendprice")
        val itemendprice: Double?,
        @SerializedName("itemprice")
        val itemprice: Double?,
        @SerializedName("saleNum")
        val saleNum: Int?,
        @SerializedName("showTime")
        val showTime: Long?,
        @SerializedName("showContent")
        val showContent: String?,
        @SerializedName("copyContent")
        val copyContent: String?,
        /**
         * 主标题
         */
        @SerializedName("title")
        val title: String?,
        /**
         * 是否爆款
         */
        @SerializedName("isHotSale")
        val isHotSale: Int,
        /**
         * 评论区显示
         */
        @SerializedName("showComment")
        val showComment: String?,
        /**
         * 复制评论
         */
        @SerializedName("copyComment")
        val copyComment: String?
) : Parcelable {

    /**
     * Reads fields in writeToParcel's order. For each nullable number it first reads the flag int:
     * 0 gives null and no value is consumed, and any other flag reads the value that follows.
     * isHotSale has no flag because it is a plain Int, and the two lists come from
     * createStringArrayList, which matches writeStringList.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amoyPassword)
        // The flag scheme works like this: a commission of 12.5 writes 1 then 12.5, while null
        // writes only 0, so the reader sees 0 and does not consume a double.
        if (commission==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(commission)
        }
        parcel.writeString(content)
        if (goodsId==null){
            parcel.writeInt(0)
        }else{

            parcel.writeInt(1)
            parcel.writeLong(goodsId)
        }
        parcel.writeString(couponUrl)
        // Each list is written as its size followed by each string, which createStringArrayList
        // reads back in the same order.
        parcel.writeStringList(oldPic)
        parcel.writeStringList(images)
        if(itemendprice==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(itemendprice)
        }

        if (itemprice==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(itemprice)
        }

        // saleNum writes the flag and then the int, so null and zero stay distinct: null writes
        // only 0, and a count of 0 writes 1 then 0.
        if (saleNum==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(saleNum)
        }

        if (showTime==null){
            parcel.writeInt(0)
        }else{

            parcel.writeInt(1)
            parcel.writeLong(showTime)
        }
        parcel.writeString(showContent)
        parcel.writeString(copyContent)
        parcel.writeString(title)
        // isHotSale is non-null, so it is written bare with no flag, and the reader takes the next
        // int directly.
        parcel.writeInt(isHotSale)
        parcel.writeString(showComment)
        parcel.writeString(copyComment)
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances. newArray returns an array
     * of nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<DailySelectionData> {
        override fun createFromParcel(parcel: Parcel): DailySelectionData {
            return DailySelectionData(parcel)
        }

        override fun newArray(size: Int): Array<DailySelectionData?> {
            return arrayOfNulls(size)
        }
    }
}
