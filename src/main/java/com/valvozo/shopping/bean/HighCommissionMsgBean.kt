/*
 * Holds six strings and a list of ImageTitleBean that Gson fills from the JSON keys named in the
 * annotations, and parcels them by hand. The writer and CREATOR have to keep one order: the six
 * strings, then the list size, then each ImageTitleBean. Each list item is written by its own
 * writeToParcel and read back by ImageTitleBean.CREATOR.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HighCommissionMsgBean(
    @SerializedName("inviteCode") val code: String?,
    @SerializedName("msg") val title: String?,
    @SerializedName("downUrl") val shareString: String?,
    @SerializedName("sharePhoto") val shareImage: String?,
    @SerializedName("shareMsg") val shareDesc: String?,
    @SerializedName("numberMsg") val subtitle: String,
    @SerializedName("category") val types: List<ImageTitleBean>
): Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(title)
        dest.writeString(shareString)
        dest.writeString(shareImage)
        dest.writeString(shareDesc)
        dest.writeString(subtitle)
        // The size goes before the items so the reader knows how many records to rebuild; an empty
        // list writes 0 and reads back as an empty list.
        dest.writeInt(types.size)
        types.forEach {
            it.writeToParcel(dest, flags)
        }
    }
    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<HighCommissionMsgBean> {
            // The sixth string is the non-null subtitle, so it is asserted with !!, while the
            // other five stay nullable.
            override fun createFromParcel(source: Parcel) = HighCommissionMsgBean(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()!!,
                List(source.readInt()) {
                    // Each item reads exactly what ImageTitleBean.writeToParcel wrote, so the
                    // items must be read in the same order.
                    ImageTitleBean.CREATOR.createFromParcel(source)
                }
            )
            override fun newArray(size: Int) = arrayOfNulls<HighCommissionMsgBean>(size)
        }
    }
}
