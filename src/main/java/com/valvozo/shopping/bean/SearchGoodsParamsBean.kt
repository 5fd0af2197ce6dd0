/*
 * Carries the parameters of a goods search, namely a sort value, a keyword, and a bindId tied to a
 * bindKeyword and bindPlatform, and moves them between components as a Parcelable. getBindIdFor
 * compares the bound keyword and platform with the current search to decide whether bindId is
 * returned. The platform strings are compared only after platformFromName converts them. All five
 * fields are non-null strings, written and read in declaration order.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable
import com.valvozo.business.isSpecialPlatform
import com.valvozo.business.platformFromName

class SearchGoodsParamsBean(
    @JvmField val sort : String,
    @JvmField val keyword : String,
    @JvmField val bindId : String,
    @JvmField val bindKeyword : String,
    @JvmField val bindPlatform :String
) :Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchGoodsParamsBean> {
            override fun createFromParcel(parcel: Parcel): SearchGoodsParamsBean {
                return SearchGoodsParamsBean(parcel)
            }

            override fun newArray(size: Int): Array<SearchGoodsParamsBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each read is asserted non-null, so the parcel must hold five non-null strings in the order
     * writeToParcel writes them, or construction throws.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    // The bound id applies only when the keyword is the bound one and the platforms match
    fun getBindIdFor(platform: String):String{
        // An empty bindKeyword always yields "". With bindKeyword and keyword both "shoes", bindId
        // is returned when the two platforms convert to the same value, or when isSpecialPlatform
        // holds for both converted values. Otherwise the result is "".
        return if (bindKeyword.isNotEmpty() && bindKeyword == keyword &&
            (platformFromName(bindPlatform) == platformFromName(platform) ||
                (isSpecialPlatform(platformFromName(bindPlatform)) && isSpecialPlatform(platformFromName(platform))))
        ){
            bindId
        }else ""
    }

    fun getKeyword():String = keyword
    fun getSort():String = sort

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchGoodsParamsBean) return false

        if (sort != other.sort) return false
        if (keyword != other.keyword) return false
        if (bindId != other.bindId) return false
        if (bindKeyword != other.bindKeyword) return false
        if (bindPlatform != other.bindPlatform) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sort.hashCode()
        result = 31 * result + keyword.hashCode()
        result = 31 * result + bindId.hashCode()
        result = 31 * result + bindKeyword.hashCode()
        result = 31 * result + bindPlatform.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchGoodsParamsBean(sort=$sort, keyword=$keyword, bindId=$bindId, bindKeyword=$bindKeyword, bindPlatform=$bindPlatform)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sort)
        parcel.writeString(keyword)
        parcel.writeString(bindId)
        parcel.writeString(bindKeyword)
        parcel.writeString(bindPlatform)
    }
}
