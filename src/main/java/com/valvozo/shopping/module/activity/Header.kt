/*
 * Turns one activity header's data into an Epoxy view model and lets that data cross a Parcel.
 * toEpoxyModel binds the image, background colour, an optional rank button and a rule-click
 * handler that goes through openRuleLink. writeToParcel and CREATOR must handle the five fields in
 * the same order.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.valvozo.business.Business
import com.valvozo.shopping.epoxy.activity.IncentiveActivityHeaderView
import com.valvozo.shopping.epoxy.activity.IncentiveActivityHeaderViewModel_
import com.zx.common.router.FragmentGetter

data class Header(
    val imageUrl: String,
    val ruleLink: String,
    val rankText: CharSequence?,
    val backgroundColor: Int,
    val type: String,
) : Parcelable, EpoxyModelTransfer {
    override fun onAttach() {
        super.onAttach()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun toEpoxyModel(): EpoxyModel<*> {
        return IncentiveActivityHeaderViewModel_().apply {
            // The data class hashCode covers all five fields, so equal headers share an id and any
            // field change gives a new one.
            id(this@Header.hashCode())
            setRuleClick { model, parentView, clickedView, position ->
                openRuleLink(this@Header, model, parentView, clickedView, position)
            }
            setBackgroundColor(this@Header.backgroundColor)
            // A null or empty rank text hides the button, but the text is still passed on below.
            setButtonVisible(!this@Header.rankText.isNullOrEmpty())
            setButtonText(this@Header.rankText)
            setHeader(this@Header.imageUrl)
            // The header always spans the full width of the grid
            spanSizeOverride { totalSpanCount, position, itemSpanCount ->
                totalSpanCount
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(ruleLink)
        // TextUtils keeps any styling spans and accepts null, and CHAR_SEQUENCE_CREATOR reads it
        // back in the third slot.
        TextUtils.writeToParcel(rankText, dest, flags)
        dest.writeInt(backgroundColor)
        dest.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Header> {
            override fun createFromParcel(parcel: Parcel): Header {
                // Reads in write order, and a null in any string slot makes the !! throw.
                return Header(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Header?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        private fun openRuleLink(
            self: Header,
            model: IncentiveActivityHeaderViewModel_,
            view: IncentiveActivityHeaderView,
            clickedView: View,
            position: Int
        ) {
            // An empty rule link makes the click do nothing; otherwise the header's type goes
            // along as the type argument.
            if (self.ruleLink.isNotEmpty()) {
                Business.go(view, self.ruleLink) {
                    it.putArg("type", self.type)
                }
            }
        }
    }
}
