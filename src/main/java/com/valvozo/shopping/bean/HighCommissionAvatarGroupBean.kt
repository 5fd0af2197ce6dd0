/*
 * Carries a nullable list of avatar strings that Gson reads from the "avatar" key, and moves it
 * through a Parcel as a single string list.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HighCommissionAvatarGroupBean(
    @SerializedName("avatar") val avatars: List<String>?
): Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(avatars)
    }
    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<HighCommissionAvatarGroupBean> {
            // A list written as null by writeStringList comes back as null from
            // createStringArrayList, so a missing avatar list stays null after the round trip.
            override fun createFromParcel(source: Parcel) = HighCommissionAvatarGroupBean(source.createStringArrayList())
            override fun newArray(size: Int) = arrayOfNulls<HighCommissionAvatarGroupBean>(size)
        }
    }
}
