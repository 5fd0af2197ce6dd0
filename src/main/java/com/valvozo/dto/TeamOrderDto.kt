/*
 * Holds one record mapped from JSON through Gson's SerializedName keys, and copies it into an
 * Android Parcel and back. writeToParcel writes every field in declaration order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two methods share one
 * layout and must change together. Each nullable number, and the reward list, is preceded by an
 * int flag: 0 for null, 1 for present. Nested IncomeDetailsItem entries are written and read by
 * that class's own writeToParcel and CREATOR.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "reward" fills the property named list. createFromParcel passes its values to this
 * constructor by position, so the parameter order here matters.
 */
data class TeamOrderDto(
    @SerializedName("buyerName") val buyerName: String?,
    @SerializedName("totalAmount") val totalAmount: String?,
    @SerializedName("changeAmount") val changeAmount: Double?,
    @SerializedName("createTime") val createTime: String?,
    @SerializedName("orderAmount") val orderAmount: Double?,
    @SerializedName("orderSmallImg") val orderSmallImg: String?,
    @SerializedName("platform") val platform: String?,
    @SerializedName("tbType") val tbType: String?,
    @SerializedName("rank") val rank: Int?,
    @SerializedName("rankTitle") val rankTitle: String?,
    @SerializedName("buyerAvatar") val buyerAvatar: String?,
    @SerializedName("sourceTitle") val sourceTitle: String?,
    @SerializedName("userSource") val userSource: Int?,
    @SerializedName("orderStatus") val orderStatus: Int?,
    @SerializedName("verifyTime") val verifyTime: String?,
    @SerializedName("orderNo") val orderNo: String?,
    @SerializedName("accountDesc") val accountDesc: String?,
    @SerializedName("orderImg") val orderImg: String?,
    @SerializedName("orderTitle") val orderTitle: String?,
    @SerializedName("isDisplayOrder") val isDisplayOrder: Int?,
    @SerializedName("goodsId") val goodsId: String?,
    @SerializedName("orderType") val orderType: Int?,
    @SerializedName("typeDesc") val typeDesc: String?,
    @SerializedName("reward") val list: List<IncomeDetailsItem?>?
    ) : Parcelable {

    /**
     * Strings go straight to writeString, which records null on its own, but each nullable Double
     * or Int first writes a presence flag. For changeAmount = 12.5 the parcel gets int 1, then
     * double 12.5. For null it gets only int 0, with no double after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buyerName)
        parcel.writeString(totalAmount)
        if(changeAmount == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(changeAmount)
        }
        parcel.writeString(createTime)
        if(orderAmount == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(orderAmount)
        }
        parcel.writeString(orderSmallImg)
        parcel.writeString(platform)
        parcel.writeString(tbType)
        if(rank == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(rank)
        }
        parcel.writeString(rankTitle)
        parcel.writeString(buyerAvatar)
        parcel.writeString(sourceTitle)
        if(userSource == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(userSource)
        }
        if(orderStatus == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(orderStatus)
        }
        parcel.writeString(verifyTime)
        parcel.writeString(orderNo)
        parcel.writeString(accountDesc)
        parcel.writeString(orderImg)
        parcel.writeString(orderTitle)
        if(isDisplayOrder == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(isDisplayOrder)
        }
        parcel.writeString(goodsId)
        if(orderType == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(orderType)
        }
        parcel.writeString(typeDesc)
        // The list is written as a flag, then its size, then for each element a flag and, if
        // present, its fields. For [a, null] the parcel gets 1, 2, 1, a's fields, 0.
        if(list == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for(item in list) {
                if(item == null)
                    parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    // The item's fields are written inline, between the flags of its neighbours,
                    // so IncomeDetailsItem's reader must take back exactly what this writes.
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamOrderDto> {
        /**
         * The parcel stores no field names, so reading one value out of order shifts every later
         * read.
         */
        override fun createFromParcel(parcel: Parcel): TeamOrderDto {
            val name = parcel.readString()
            val totalAmount =  parcel.readString()
            // A flag of 0 means null and no double follows, so the next read is createTime's
            // string.
            val changeAmount = if(parcel.readInt() == 0)
                null
            else
                parcel.readDouble()
            val createTime = parcel.readString()
            val orderAmount = if(parcel.readInt() == 0)
                null
            else
                parcel.readDouble()
            val orderSmallImg = parcel.readString()
            val platform = parcel.readString()
            val tbType = parcel.readString()
            val rank = if(parcel.readInt() == 0)
                null
            else
                parcel.readInt()
            val rankTitle = parcel.readString()
            val buyerAvatar = parcel.readString()
            val sourceTitle = parcel.readString()
            val userSource = if(parcel.readInt() == 0)
                null
            else
                parcel.readInt()
            val orderStatus = if(parcel.readInt() == 0)
                null
            else
                parcel.readInt()
            val verifyTime = parcel.readString()
            val orderNo = parcel.readString()
            val accountDesc = parcel.readString()
            val orderImg = parcel.readString()
            val orderTitle = parcel.readString()
            val isDisplayOrder = if(parcel.readInt() == 0)
                null
            else
                parcel.readInt()
            val goodsId = parcel.readString()
            val orderType = if(parcel.readInt() == 0)
                null
            else
                parcel.readInt()
            val typeDesc = parcel.readString()
            // The outer flag tells a null list apart from an empty one. An empty list has size 0,
            // so the loop runs no times and an empty list is returned.
            val reward = if(parcel.readInt() == 0)
                null
            else {
                val count = parcel.readInt()
                // count is the list.size written by writeToParcel, so the ArrayList is created at
                // exactly that capacity.
                val list = ArrayList<IncomeDetailsItem?>(count)
                for (index in 0 until count) {
                    // Each element's own flag restores null entries as nulls in the same
                    // positions.
                    val item = if(parcel.readInt() != 0)
                        IncomeDetailsItem.CREATOR.createFromParcel(parcel)
                    else
                        null
                    list.add(item)
                }
                list
            }
            // Arguments are positional, so this order must match the constructor's parameter
            // order. The local name holds the buyerName value.
            return TeamOrderDto(name, totalAmount, changeAmount, createTime, orderAmount, orderSmallImg, platform, tbType, rank, rankTitle, buyerAvatar, sourceTitle, userSource, orderStatus, verifyTime, orderNo, accountDesc, orderImg, orderTitle, isDisplayOrder, goodsId, orderType, typeDesc, reward)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<TeamOrderDto?> {
            return arrayOfNulls(size)
        }
    }
}
