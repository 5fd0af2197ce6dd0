/*
 * Carries a clickable image's design size, four margins, background colour, image source and
 * optional action list, filled from JSON by Gson and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must agree field for field: six ints, two
 * strings, then a presence flag before imageRes and another before the action list. The action
 * list goes out as a count followed by each element's own parcel form, and comes back through that
 * many calls to ClickImageAction.createFromParcel.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClickImageDto(
    @SerializedName("designHeight")
    val designHeight: Int,
    @SerializedName("designWidth")
    val designWidth: Int,
    @SerializedName("marginLeft")
    val marginLeft: Int,
    @SerializedName("marginTop")
    val marginTop: Int,
    @SerializedName("marginRight")
    val marginRight: Int,
    @SerializedName("marginBottom")
    val marginBottom: Int,
    @SerializedName("backgroundColor")
    val backgroundColor: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("imageRes")
    val imageRes: Int?,
    @SerializedName("actions")
    val actions: List<ClickImageAction>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(designHeight)
        parcel.writeInt(designWidth)
        parcel.writeInt(marginLeft)
        parcel.writeInt(marginTop)
        parcel.writeInt(marginRight)
        parcel.writeInt(marginBottom)
        parcel.writeString(backgroundColor)
        parcel.writeString(imageUrl)
        // A nullable Int has no parcel form of its own, so a 0 marker means null and a 1 marker is
        // followed by the value; for example, imageRes = 5 writes 1, 5.
        if (imageRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageRes)
        }
        if (actions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After the marker come the count and then each action; for example, two actions write
            // 1, 2, action one, action two. An empty list writes 1, 0 and is read back as an empty
            // list, not null.
            parcel.writeInt(actions.size)
            actions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ClickImageDto> {
        override fun createFromParcel(parcel: Parcel): ClickImageDto {
            return ClickImageDto(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else ArrayList<ClickImageAction>().apply {
                    // The count read here drives the loop, so each action must consume exactly
                    // what its writeToParcel produced, or every read after it drifts.
                    repeat(parcel.readInt()) {
                        add(ClickImageAction.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ClickImageDto?> = arrayOfNulls(size)
    }
}
