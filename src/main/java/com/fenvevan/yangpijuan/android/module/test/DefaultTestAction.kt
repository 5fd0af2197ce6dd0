/*
 * Concrete TestAction whose onClick is delegated to the wrapped Click through Kotlin's by
 * delegation. It is parcelled as the name, then the color, then the action as a Serializable.
 */
package com.fenvevan.yangpijuan.android.module.test

import android.os.Parcel
import android.os.Parcelable

data class DefaultTestAction(
    override val name: String,
    override val backgroundColor: Int,
    private val action: Click
) : TestAction, Click by action, Parcelable {
    companion object CREATOR : Parcelable.Creator<DefaultTestAction> {
        /**
         * Reads fields in the same order writeToParcel writes them; the cast requires the stored
         * action to have been a Click.
         */
        override fun createFromParcel(parcel: Parcel): DefaultTestAction {
            return DefaultTestAction(
                parcel.readString()!!, parcel.readInt(), parcel.readSerializable() as Click
            )
        }

        override fun newArray(size: Int): Array<DefaultTestAction?> {
            return arrayOfNulls(size)
        }
    }

    // Equality and hash ignore the click action.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DefaultTestAction
        if (name != other.name) return false
        return backgroundColor == other.backgroundColor
    }

    override fun hashCode(): Int {
        // For example, a name hashing to 10 with color 5 gives 10*31+5 = 315; large values simply
        // wrap around in Int.
        return name.hashCode() * 31 + backgroundColor
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(backgroundColor)
        dest.writeSerializable(action)
    }
}
