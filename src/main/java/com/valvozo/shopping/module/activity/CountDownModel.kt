/*
 * Turns a description, an optional background color and an optional countdown into one list item,
 * which becomes an IncentiveActivityCountDownViewModel_ and can also be written to a Parcel.
 * toEpoxyModel copies the fields into the view model and uses the data-class hash as its id.
 * onAttach and onDetach switch a countdown that is an ActivityCountDown. The parcel holds the
 * description, then a 0/1 flag with the color after a 1, then the countdown as a Serializable.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.ColorInt
import com.airbnb.epoxy.EpoxyModel
import com.valvozo.shopping.epoxy.activity.CountDown
import com.valvozo.shopping.epoxy.activity.IncentiveActivityCountDownViewModel_

data class CountDownModel(
    val desc: CharSequence,
    @ColorInt
    val backgroundColor: Int? = null,
    val countDown: CountDown?
) : EpoxyModelTransfer, Parcelable {
    override fun toEpoxyModel(): EpoxyModel<*> {
        return IncentiveActivityCountDownViewModel_().apply {
            // The id is the data-class hash over desc, backgroundColor and countDown, so two equal
            // items get the same id.
            id(hashCode())
            countDownHandle(countDown)
            desc(this@CountDownModel.desc)
            backgroundColor(this@CountDownModel.backgroundColor)
        }
    }

    /**
     * Only a countdown that is an ActivityCountDown is affected; any other CountDown, or null, is
     * left alone.
     */
    override fun onAttach() {
        (countDown as? ActivityCountDown)?.deactivate()
    }

    override fun onDetach() {
        (countDown as? ActivityCountDown)?.activate()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            TextUtils.writeToParcel(desc, parcel, flags)
            // a leading flag tells whether a background color follows
            if (backgroundColor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(backgroundColor)
            }
            // Because it is written as a Serializable, CountDown must implement
            // java.io.Serializable, and the reader casts it back to CountDown?.
            writeSerializable(countDown)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CountDownModel> {
            override fun createFromParcel(parcel: Parcel): CountDownModel {
                return with(parcel) {
                    // The second argument reads the flag and reads the color only when the flag is
                    // nonzero; a null color writes just 0, so the next read goes straight to the
                    // countdown.
                    CountDownModel(
                        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                        if (readInt() == 0) null else readInt(),
                        readSerializable() as CountDown?
                    )
                }
            }

            override fun newArray(size: Int): Array<CountDownModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
