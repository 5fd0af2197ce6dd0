/*
 * Wraps one piece of text with an optional link, builds an Epoxy text row from it, and writes
 * itself to a Parcel. The text may carry spans, so it is written through TextUtils rather than
 * writeString. CREATOR reads it back with the matching TextUtils creator, then reads the URL
 * string.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.airbnb.epoxy.EpoxyModel
import com.valvozo.business.Business
import com.valvozo.shopping.R
import com.valvozo.shopping.epoxy.SingleTextViewModel_

data class SingleText(
    val text: CharSequence,
    val targetUrl: String?
) : Parcelable, EpoxyModelTransfer {
    override fun describeContents() = 0

    /**
     * The id is the data class hashCode, so it changes whenever text or targetUrl changes.
     */
    override fun toEpoxyModel(): EpoxyModel<*> = SingleTextViewModel_()
        .id(hashCode())
        .setText(text)
        .setTextColorRes(R.color.textColor1)
        .apply {
            val url = targetUrl
            // Only clickable when a target URL is present
            if (!url.isNullOrEmpty()) {
                // The listener captures the local url, which has already been checked as
                // non-empty.
                setOnClickListener { _, view, _, _ ->
                    Business.go(view, url)
                }
            }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        TextUtils.writeToParcel(text, parcel, flags)
        parcel.writeString(targetUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SingleText> {
            override fun createFromParcel(parcel: Parcel) = SingleText(
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<SingleText>(size)
        }
    }
}
