/*
 * Describes page styling (a header image, a background color and a title image) plus a mutable
 * list of ImageViewOptionBean entries, read from JSON by Gson and sent through Android Parcels.
 * Unlike the optional lists in the other beans, source has no presence flag. The list is written
 * as a count followed by each element through writeParcelable.
 */
package com.valvozo.life.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.valvozo.business.bean.ImageViewOptionBean

data class LifePageConfigInfoBean(
    @SerializedName("headerImageUrl") val headerImageUrl: String?,
    @SerializedName("pageBackgroundColor") val pageBackgroundColor: String?,
    @SerializedName("titleImageUrl") val titleImageUrl: String?,
    @SerializedName("source") var source: MutableList<ImageViewOptionBean>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LifePageConfigInfoBean> {
        override fun createFromParcel(parcel: Parcel): LifePageConfigInfoBean {
            return LifePageConfigInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<LifePageConfigInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        mutableListOf<ImageViewOptionBean>().apply {
            // The count comes before the items. Each item is read with this class's class loader,
            // and the !! turns a null read into a NullPointerException.
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(LifePageConfigInfoBean::class.java.classLoader)!!)
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerImageUrl)
        parcel.writeString(pageBackgroundColor)
        parcel.writeString(titleImageUrl)
        parcel.writeInt(source.size)
        source.forEach {
            parcel.writeParcelable(it,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
