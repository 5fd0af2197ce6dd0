/*
 * Groups a title, a description and an optional list of card beans into one Parcelable config
 * parsed by Gson. Writing and reading follow one sequence: title, desc, a presence flag, then the
 * list size and each card written by the card's own writeToParcel.
 */
package com.valvozo.life.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MeiTuanRedPacketConfigBean(
    @SerializedName("title") val title: String?,
    @SerializedName("desc") val desc: String,
    @SerializedName("cardList") val list: List<MeiTuanRedPacketBean>?,
) : Parcelable {
    // A leading 0 marks a null list, otherwise the size and the items follow
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else {
            // Example: a list of two cards is written as 1, 2 and then both cards' fields, so here
            // size is 2 and createFromParcel runs twice, each call consuming one card's fields.
            val size = parcel.readInt()
            // The list is created with room for exactly size items before the cards are added.
            ArrayList<MeiTuanRedPacketBean>(size).also {
                repeat(size) { _ ->
                    it.add(MeiTuanRedPacketBean.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        // The local copy lets the compiler smart-cast the property to non-null in the else branch.
        val list = this.list
        if (list == null) {
            // Only a null list writes this lone 0; an empty list writes 1 then 0 and reads back as
            // an empty list, not null.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (bean in list) {
                bean.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeiTuanRedPacketConfigBean> {
        override fun createFromParcel(parcel: Parcel): MeiTuanRedPacketConfigBean {
            return MeiTuanRedPacketConfigBean(parcel)
        }

        override fun newArray(size: Int): Array<MeiTuanRedPacketConfigBean?> {
            return arrayOfNulls(size)
        }
    }
}
