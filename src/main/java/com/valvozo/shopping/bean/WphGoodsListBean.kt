/*
 * Holds a list of goods and an optional banner URL, which Gson fills from the "goodsList" and
 * "bannerUrl" keys. The class also writes itself to a Parcel and reads itself back, so it can
 * travel in Intents or Bundles.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WphGoodsListBean(
    @SerializedName("goodsList")
    val goodsList: List<GoodsBean>,
    @SerializedName("bannerUrl")
    val bannerUrl: String?
) : Parcelable
{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WphGoodsListBean> {
            override fun createFromParcel(parcel: Parcel): WphGoodsListBean {
                val list = mutableListOf<GoodsBean>()
                // The leading int is the item count. A count of zero reads no items and gives an
                // empty list.
                repeat(parcel.readInt()) {
                    // Each GoodsBean reads from the parcel's current position, so its own creator
                    // must consume exactly what its writeToParcel wrote. Otherwise bannerUrl would
                    // be read from the wrong place.
                    list += GoodsBean.CREATOR.createFromParcel(parcel)
                }
                return WphGoodsListBean(
                    goodsList = list,
                    bannerUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<WphGoodsListBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    // The order is the item count, each GoodsBean's own fields, then bannerUrl. createFromParcel reads
    // in this order, so change both together.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(goodsList.size)
        goodsList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(bannerUrl)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0
    }

}
