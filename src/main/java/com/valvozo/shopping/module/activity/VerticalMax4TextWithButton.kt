/*
 * Describes a vertical block of up to four optional texts with a button. It carries the button's
 * text, gradient and click listener alongside an optional colour, an ending flag and a title
 * image. toEpoxyModel hands all of these to the generated view model, including the listener as
 * the button's click handler. Parcel reading and writing follow the same field order, with the
 * colour placed before the ending flag, the reverse of VerticalMax4TextView.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.airbnb.epoxy.EpoxyModel
import com.valvozo.shopping.epoxy.activity.Gradient
import com.valvozo.shopping.epoxy.activity.IncentiveActivityVerticalMaxFourTextWithButtonViewModel_

data class VerticalMax4TextWithButton(
    val firstText: CharSequence?,
    val secondText: CharSequence? = null,
    val thirdText: CharSequence? = null,
    val forthText: CharSequence? = null,
    val backgroundColor: Int? = null,
    val endingFlagVisible: Boolean = false,
    val buttonText: CharSequence,
    val titleImage: String?,
    val gradient: Gradient,
    val listener: ViewClickListener,
) : EpoxyModelTransfer {

    /**
     * The id comes from the data-class hashCode, which includes the gradient and the listener, so
     * their hashCode implementations affect the id.
     */
    override fun toEpoxyModel(): EpoxyModel<*> = IncentiveActivityVerticalMaxFourTextWithButtonViewModel_()
        .setIds(hashCode())
        .setFirst(firstText)
        .setSecond(secondText)
        .setThird(thirdText)
        .setForth(forthText)
        .setEndingFlagVisible(endingFlagVisible)
        .setBackgroundColor(backgroundColor)
        .setButtonText(buttonText)
        .setButtonGradient(gradient)
        .setTitleImage(titleImage)
        .setButtonClickListener(listener)

    /**
     * The listener is read with readParcelable using this class's class loader to resolve the
     * concrete type named in the parcel, and !! throws if null comes back.
     */
    constructor(parcel: Parcel) : this(
        firstText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        secondText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        thirdText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        forthText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        backgroundColor = if (parcel.readInt() == 0) null else parcel.readInt(),
        endingFlagVisible = parcel.readInt() != 0,
        buttonText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        titleImage = parcel.readString(),
        gradient = Gradient.CREATOR.createFromParcel(parcel),
        listener = parcel.readParcelable(VerticalMax4TextWithButton::class.java.classLoader)!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        TextUtils.writeToParcel(firstText, parcel, flags)
        TextUtils.writeToParcel(secondText, parcel, flags)
        TextUtils.writeToParcel(thirdText, parcel, flags)
        TextUtils.writeToParcel(forthText, parcel, flags)
        // Inside let, the flag 1 is written first and the colour is returned, and the outer
        // writeInt then writes that colour. For null, the elvis makes the outer call write a lone
        // 0. So a colour of 5 becomes [1, 5] and null becomes [0], which is the shape the
        // constructor expects.
        parcel.writeInt(backgroundColor?.let {
            parcel.writeInt(1)
            it
        } ?: 0)
        parcel.writeInt(if (endingFlagVisible) 1 else 0)
        TextUtils.writeToParcel(buttonText, parcel, flags)
        parcel.writeString(titleImage)
        gradient.writeToParcel(parcel, flags)
        // writeParcelable records the listener's class name before its contents, so readParcelable
        // can rebuild the concrete ViewClickListener type.
        parcel.writeParcelable(listener, flags)
    }

    companion object CREATOR : Parcelable.Creator<VerticalMax4TextWithButton> {
        override fun createFromParcel(parcel: Parcel): VerticalMax4TextWithButton {
            return VerticalMax4TextWithButton(parcel)
        }

        override fun newArray(size: Int): Array<VerticalMax4TextWithButton?> {
            return arrayOfNulls(size)
        }
    }
}
