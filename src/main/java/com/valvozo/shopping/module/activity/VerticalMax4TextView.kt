/*
 * Carries up to five optional texts, an ending flag, an optional background colour and a title
 * image URL for a vertical text block. toEpoxyModel copies each one into the generated view model,
 * and the Parcel constructor and writeToParcel mirror each other field by field. The nullable
 * colour uses a presence flag so that null and a real colour of 0 stay distinct.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.airbnb.epoxy.EpoxyModel
import com.valvozo.shopping.epoxy.activity.IncentiveActivityVerticalTextWithMaxFourViewModel_

data class VerticalMax4TextView(
    val firstText: CharSequence?,
    val secondText: CharSequence? = null,
    val thirdText: CharSequence? = null,
    val forthText: CharSequence? = null,
    val fifthText: CharSequence? = null,
    val endingFlagVisible: Boolean = false,
    val backgroundColor: Int? = null,
    val titleImageUrl: String?,
) : Parcelable, EpoxyModelTransfer {

    /**
     * The id is the data-class hashCode of every property, so identical blocks share an id.
     */
    override fun toEpoxyModel(): EpoxyModel<*> = IncentiveActivityVerticalTextWithMaxFourViewModel_()
        .id(this.hashCode())
        .first(firstText)
        .second(secondText)
        .third(thirdText)
        .fourth(forthText)
        .fifth(fifthText)
        .endingFlagVisible(endingFlagVisible)
        .setBackgroundColor(backgroundColor)
        .titleImage(titleImageUrl)

    /**
     * TextUtils.CHAR_SEQUENCE_CREATOR reads back what TextUtils.writeToParcel wrote, including
     * null, so each optional text restores as null when it was null. The colour is read as a flag
     * first and then, only if the flag is nonzero, as a value.
     */
    constructor(parcel: Parcel) : this(
        firstText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        secondText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        thirdText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        forthText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        fifthText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        endingFlagVisible = parcel.readInt() != 0,
        backgroundColor = if (parcel.readInt() == 0) null else parcel.readInt(),
        titleImageUrl = parcel.readString()
    ) {
    }

    /**
     * The write order must match the Parcel constructor: five texts, ending flag, colour, then
     * title URL.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        TextUtils.writeToParcel(firstText, parcel, flags)
        TextUtils.writeToParcel(secondText, parcel, flags)
        TextUtils.writeToParcel(thirdText, parcel, flags)
        TextUtils.writeToParcel(forthText, parcel, flags)
        TextUtils.writeToParcel(fifthText, parcel, flags)
        parcel.writeInt(if (endingFlagVisible) 1 else 0)
        // A colour is written as a flag of 1 followed by the value, and null as a single 0. For
        // example, 0xFF000000 becomes [1, -16777216] and null becomes [0].
        backgroundColor?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(titleImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerticalMax4TextView> {
        override fun createFromParcel(parcel: Parcel): VerticalMax4TextView {
            return VerticalMax4TextView(parcel)
        }

        override fun newArray(size: Int): Array<VerticalMax4TextView?> {
            return arrayOfNulls(size)
        }
    }
}
