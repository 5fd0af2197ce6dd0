/*
 * Wraps a list of Parcelable items with an isNew flag, parsed from the JSON keys data and isNew.
 * The parcel layout is the item count, then each item through writeParcelable, then isNew as 1 or
 * 0. createFromParcel reads them back in that same order.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ListData<T : Parcelable>(
    @SerializedName("data") @JvmField val data : List<T>,
    @SerializedName("isNew") @JvmField val isNew : Boolean
) : Parcelable{
    public fun getData():List<T> = data
    fun isNew():Boolean = isNew

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ListData<Parcelable>> {
            override fun createFromParcel(parcel: Parcel): ListData<Parcelable> {
                val size = parcel.readInt()
                val list = ArrayList<Parcelable?>(size)
                repeat(size){
                    // Each element's class is resolved through ListData's class loader; a null
                    // written at a slot comes back as null in the list.
                    list.add(parcel.readParcelable<Parcelable>(ListData::class.java.classLoader))
                }
                val isNew = parcel.readInt() != 0
                @Suppress("UNCHECKED_CAST")
                return ListData(list as List<Parcelable>,isNew)
            }

            override fun newArray(size: Int): Array<ListData<Parcelable>?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListData<*>) return false

        // List equality is element-wise, so two instances match only when every item's own equals
        // agrees, in the same order; the type argument itself is not compared.
        if (data != other.data) return false
        if (isNew != other.isNew) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + (if (isNew) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ListData(data=$data, isNew=$isNew)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        data.forEach {
            parcel.writeParcelable(it,flags)
        }
        parcel.writeInt(if (isNew) 1 else 0)
    }
}
