/*
 * Describes a search result to jump to, with platform, tbType, goods id, title, price, money,
 * image and link URLs and a tip, all optional strings parsed from the JSON keys named in the
 * annotations. Every field defaults to null, so callers may pass only the ones they have. The nine
 * strings go into a Parcel in declaration order, and the private constructor reads them back in
 * that same order, so adding or moving a field means changing both. equals and hashCode cover all
 * nine fields.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SearchJumpDto(
        @SerializedName("platform") @JvmField val platform :String ? =null,
        @SerializedName("tbType") @JvmField val tbType :String ? =null,
        @SerializedName("goodsId") @JvmField val goodsId :String ? =null,
        @SerializedName("title") @JvmField val title :String ? =null,
        @SerializedName("price") @JvmField val price :String ? =null,
        @SerializedName("money") @JvmField val money :String ? =null,
        @SerializedName("imageUrl") @JvmField val imageUrl :String ? =null,
        @SerializedName("linkUrl") @JvmField val linkUrl :String ? =null,
        @SerializedName("tip") @JvmField val tips :String ? =null
) : Parcelable {
    fun getGoodsId():String? = goodsId
    fun getPlatform():String? = platform
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchJumpDto> {
            override fun createFromParcel(parcel: Parcel): SearchJumpDto {
                return SearchJumpDto(parcel)
            }

            override fun newArray(size: Int): Array<SearchJumpDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The reads map by position onto the primary constructor's parameters, so the ninth string
     * becomes tips, the field serialized under the JSON key tip.
     */
    private constructor(parcel: Parcel) : this(parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchJumpDto) return false

        if (platform != other.platform) return false
        if (tbType != other.tbType) return false
        if (goodsId != other.goodsId) return false
        if (title != other.title) return false
        if (price != other.price) return false
        if (money != other.money) return false
        if (imageUrl != other.imageUrl) return false
        if (linkUrl != other.linkUrl) return false
        if (tips != other.tips) return false

        return true
    }

    /**
     * Each null field contributes 0 before the next multiplication by 31, so an instance with
     * every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = platform?.hashCode() ?: 0
        result = 31 * result + (tbType?.hashCode() ?: 0)
        result = 31 * result + (goodsId?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (money?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (linkUrl?.hashCode() ?: 0)
        result = 31 * result + (tips?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchJumpDto(platform=$platform, tbType=$tbType, goodsId=$goodsId, title=$title, price=$price, money=$money, imageUrl=$imageUrl, linkUrl=$linkUrl, tips=$tips)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(platform)
        parcel.writeString(tbType)
        parcel.writeString(goodsId)
        parcel.writeString(title)
        parcel.writeString(price)
        parcel.writeString(money)
        parcel.writeString(imageUrl)
        parcel.writeString(linkUrl)
        parcel.writeString(tips)
    }
}
