/*
 * Groups tab entries with the text styles for selected and unselected tabs, defaulting to an empty
 * list and 14-point bold versus default styles. Items and styles are written inline rather than as
 * typed parcelables, so createFromParcel must read the count, each item, then both styles in
 * exactly that order.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable

data class Tabs(
    val items: List<TabNameValue> = listOf(),
    val selectedTextStyle: TextStyle = TextStyle(14f, TextTypeface.BOLD),
    val unselectedTextStyle: TextStyle = TextStyle(14f, TextTypeface.DEFAULT)
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
        selectedTextStyle.writeToParcel(parcel, flags)
        unselectedTextStyle.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tabs> {
        override fun createFromParcel(parcel: Parcel): Tabs {
            // Item count followed by the items
            val count = parcel.readInt()
            // Two tabs, for example, are read as the int 2 followed by two name, value, layout
            // triples.
            val items = ArrayList<TabNameValue>(count)
            for (index in 0 until count) {
                items.add(TabNameValue.createFromParcel(parcel))
            }
            val selectedTextStyle = TextStyle.CREATOR.createFromParcel(parcel)
            val unselectedTextStyle = TextStyle.CREATOR.createFromParcel(parcel)
            return Tabs(items, selectedTextStyle, unselectedTextStyle)
        }

        override fun newArray(size: Int): Array<Tabs?> {
            return arrayOfNulls(size)
        }
    }
}
