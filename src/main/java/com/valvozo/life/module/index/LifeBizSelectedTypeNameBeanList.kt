/*
 * Sends a list of LifeBizTypeNameBean plus an index through an Android Parcel: the count goes
 * first, then each element, then the index, and CREATOR reads them back in that same order.
 */
package com.valvozo.life.module.index

import android.os.Parcel
import android.os.Parcelable
import com.valvozo.life.bean.LifeBizTypeNameBean

data class LifeBizSelectedTypeNameBeanList(
    val types: List<LifeBizTypeNameBean>,
    val index: Int,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(types.size)
        types.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Written after the elements, so the reader reaches it only once every element has been
        // decoded.
        parcel.writeInt(index)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LifeBizSelectedTypeNameBeanList> {
            override fun createFromParcel(parcel: Parcel): LifeBizSelectedTypeNameBeanList {
                val size = parcel.readInt()
                // Sized from the written count; a count of 0 gives an empty list and skips the
                // loop.
                val types = ArrayList<LifeBizTypeNameBean>(size)
                for (i in 0 until size) {
                    types += LifeBizTypeNameBean.CREATOR.createFromParcel(parcel)
                }
                val index = parcel.readInt()
                return LifeBizSelectedTypeNameBeanList(types, index)
            }

            override fun newArray(size: Int) = arrayOfNulls<LifeBizSelectedTypeNameBeanList?>(size)
        }
    }
}
