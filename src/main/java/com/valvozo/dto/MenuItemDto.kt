/*
 * Represents one menu entry that Gson reads and that is passed between components as a Parcelable,
 * with its three nullable strings written and read back in the same order.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * id is bound to the JSON key value and image to imgUrl. Renaming the properties leaves parsing
 * unchanged, but editing the annotation strings does not.
 */
data class MenuItemDto(
    @SerializedName("value")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("imgUrl")
    val image: String?
): Parcelable {
    /**
     * Reads id, name and image in the order writeToParcel wrote them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuItemDto> {
        override fun createFromParcel(parcel: Parcel): MenuItemDto {
            return MenuItemDto(parcel)
        }

        override fun newArray(size: Int): Array<MenuItemDto?> {
            return arrayOfNulls(size)
        }
    }
}
