/*
 * Sends an optional name and a list of LifeBizActionBean through an Android Parcel: writeToParcel
 * writes the name, the element count and then each element, and CREATOR reads them back in that
 * order.
 */
package com.valvozo.life.module.index

import android.os.Parcel
import android.os.Parcelable
import com.valvozo.life.bean.LifeBizActionBean

data class LifeBizActionBeanList(
    val name: String?,
    val list: List<LifeBizActionBean>,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The count tells the reader how many elements follow; an empty list writes 0 and reads
        // back empty.
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LifeBizActionBeanList> {
            override fun createFromParcel(parcel: Parcel): LifeBizActionBeanList {
                val name = parcel.readString()
                val size = parcel.readInt()
                val list = ArrayList<LifeBizActionBean>(size)
                for (i in 0 until size) {
                    // Each element is rebuilt by its own creator, which must consume exactly what
                    // its writeToParcel wrote, or every later read shifts.
                    list += LifeBizActionBean.CREATOR.createFromParcel(parcel)
                }
                return LifeBizActionBeanList(name, list)
            }

            override fun newArray(size: Int) = arrayOfNulls<LifeBizActionBeanList?>(size)
        }
    }
}
