/*
 * Describes a level by number, name and icon, parcelled field by field, with equality and hashCode
 * based on the number alone.
 */
package com.valvozo.business.user

import android.os.Parcel
import android.os.Parcelable

class UserLevel(val level: Int = -1, val name: String = "", val icon: Int = 0) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserLevel> = object : Parcelable.Creator<UserLevel> {

            // Reads the fields in the order writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel) =
                UserLevel(parcel.readInt(), parcel.readString()!!, parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<UserLevel?>(size)
        }

        val default = UserLevel()

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UserLevel
        if (level != other.level) return false
        return true
    }

    /**
     * Because equals compares level only, any level of -1 counts as default, e.g. UserLevel(-1,
     * "x", 5).
     */
    fun isDefault() = this == UserLevel.default

    override fun hashCode(): Int {
        return level
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return "UserLevel(level=$level, name=$name, icon=$icon)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(level)
        parcel.writeString(name)
        parcel.writeInt(icon)
    }
}
