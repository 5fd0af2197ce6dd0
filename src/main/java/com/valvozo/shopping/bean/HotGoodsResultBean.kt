/*
 * Holds the nextPage string and an optional list of GoodsBean that Gson reads, and writes both to
 * a Parcel so they can be passed between components.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotGoodsResultBean(
    @SerializedName("nextPage") val nextPage: String?,
    @SerializedName("goodsList") val goodsList: List<GoodsBean>?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nextPage)
        // A 0/1 flag comes first so a null goodsList can be told apart from an empty one. After 1
        // come the size and then each GoodsBean.
        goodsList.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { item ->
                    item.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotGoodsResultBean> {
            // The flag is read first. On 0 the list is null; otherwise the next int is the size.
            // For example, flag 1 and size 3 rebuild three GoodsBean through GoodsBean.CREATOR.
            override fun createFromParcel(parcel: Parcel) = HotGoodsResultBean(
                parcel.readString(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { GoodsBean.CREATOR.createFromParcel(parcel) }
            )

            override fun newArray(size: Int) = arrayOfNulls<HotGoodsResultBean>(size)
        }
    }
}
