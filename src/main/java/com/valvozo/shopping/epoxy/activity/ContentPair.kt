/*
 * Pairs a value text with a description text so both can travel through a Parcel. writeToParcel
 * writes value then desc with TextUtils, and CREATOR reads them back in the same order, so the two
 * sides must stay aligned.
 */
package com.valvozo.shopping.epoxy.activity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class ContentPair(
    val value: CharSequence = "",
    val desc: CharSequence = ""
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        TextUtils.writeToParcel(value, out, i)
        TextUtils.writeToParcel(desc, out, i)
    }

    companion object CREATOR : Parcelable.Creator<ContentPair> {
        override fun createFromParcel(parcel: Parcel) = ContentPair(
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
        )

        override fun newArray(i: Int): Array<ContentPair?> = arrayOfNulls(i)
    }
}
