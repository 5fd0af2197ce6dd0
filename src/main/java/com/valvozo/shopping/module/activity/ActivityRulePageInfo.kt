/*
 * Holds a page's background color and its rule item, and lets both be passed between Android
 * components as a Parcelable. The parcel stores the color as an int and then the rule as a nested
 * Parcelable, and CREATOR reads them back in that same order. Equality and hash code are written
 * out by hand over the same two fields.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt

data class ActivityRulePageInfo(
    @ColorInt
    val backgroundColor: Int,
    val rule: EpoxyModelTransfer
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(backgroundColor)
            // writeParcelable records the rule's concrete class name before its contents, so the
            // reader needs a class loader that can find that class.
            writeParcelable(rule, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityRulePageInfo) return false

        if (backgroundColor != other.backgroundColor) return false
        if (rule != other.rule) return false

        return true
    }

    override fun hashCode(): Int {
        // The color and the rule's hash are combined with the multiplier 31: a color of 5 and a
        // rule hash of 2 give 31 * 5 + 2 = 157.
        var result = backgroundColor
        result = 31 * result + rule.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActivityRulePageInfo> {
            override fun createFromParcel(parcel: Parcel): ActivityRulePageInfo {
                return with(parcel) {
                    ActivityRulePageInfo(
                        readInt(),
                        readParcelable(ActivityRulePageInfo::class.java.classLoader)
                    )
                }
            }

            override fun newArray(size: Int): Array<ActivityRulePageInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
