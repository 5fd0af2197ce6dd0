/*
 * Holds one image block parsed from JSON by Gson, turns it into an Epoxy single-image model for
 * display, and carries it between Android components as a Parcelable. toModel copies the design
 * size, margins, background color, corner radius, image URL and actions into the model.
 * writeToParcel and CREATOR work as a matched pair: CREATOR must read fields in exactly the order
 * and flag format that writeToParcel writes them. Nullable numbers travel as a 0/1 presence int
 * followed by the value, and the action list travels as a flag, a count and then each action's own
 * parcel form.
 */
package com.valvozo.business.bean

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valvozo.business.epoxy.BusinessSingleImageModel_

data class ImageViewBean(
    @SerializedName("name")
    val name: String?,
    @SerializedName("actions")
    val actions: List<ImageViewActionBean>?,
    @SerializedName("backgroundColor")
    val backgroundColor: String?,
    @SerializedName("designHeight")
    val designHeight: Float?,
    @SerializedName("designWidth")
    val designWidth: Float?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("marginBottom")
    val marginBottom: Float?,
    @SerializedName("marginLeft")
    val marginLeft: Float?,
    @SerializedName("marginRight")
    val marginRight: Float?,
    @SerializedName("marginTop")
    val marginTop: Float?,
    @SerializedName("paddingBottom")
    val paddingBottom: Float?,
    @SerializedName("paddingLeft")
    val paddingLeft: Float?,
    @SerializedName("paddingRight")
    val paddingRight: Float?,
    @SerializedName("paddingTop")
    val paddingTop: Float?,

    @SerializedName("corner")
    val corner: Int? = null
) : Parcelable {


    /**
     * Builds a new model on every call. The id comes from the data-class hashCode, so beans with
     * equal fields get the same id.
     */
    fun toModel(): BusinessSingleImageModel_ {
        // If Color.parseColor rejects the background string, for example "not-a-color", it throws
        // inside runCatching and the color falls back to 0. A null string also gives 0, and 0 is
        // fully transparent. The single corner value is applied to all four corners, with null
        // treated as 0. The span override makes the item fill the whole row, whatever the grid's
        // span count.
        return BusinessSingleImageModel_()
            .setIds(hashCode())
            .setBackgroundColor(runCatching { backgroundColor?.let { Color.parseColor(it) } }.getOrNull() ?: 0)
            .setLayout(
                DesignImageLayoutOptionBean(
                    designWidth,
                    designHeight,
                    marginTop,
                    marginBottom,
                    marginLeft,
                    marginRight
                )
            )
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .setCorner(Corner(corner ?: 0, corner ?: 0, corner ?: 0, corner ?: 0))
            .setElevation(0f)
            .setImage(imageUrl)
            .setImageAction(actions)
    }

    /**
     * Writes fields in declaration order. Strings go straight to writeString, which accepts null,
     * while every nullable number is preceded by an int flag: 0 for absent, 1 for present. Any
     * change to the order or flag format here needs the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The list is written as flag, count, then each element. For two actions the stream is 1,
        // 2, action one, action two.
        if (actions == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(actions.size)
            for (n in actions) {
                n.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(backgroundColor)
        if (designHeight == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(designHeight)
        }
        if (designWidth == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(designWidth)
        }
        parcel.writeString(imageUrl)
        if (marginBottom == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(marginBottom)
        }
        if (marginLeft == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(marginLeft)
        }
        if (marginRight == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(marginRight)
        }
        if (marginTop == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(marginTop)
        }
        if (paddingBottom == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(paddingBottom)
        }
        if (paddingLeft == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(paddingLeft)
        }
        if (paddingRight == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(paddingRight)
        }
        if (paddingTop == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(paddingTop)
        }
        // corner is the only Int field, so after its flag it is written with writeInt rather than
        // writeFloat.
        if (corner == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(corner)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageViewBean> = object : Parcelable.Creator<ImageViewBean> {
            override fun createFromParcel(parcel: Parcel): ImageViewBean {
                val name = parcel.readString()
                // A 0 flag means the list was null, not empty. An empty list is written as flag 1
                // and size 0, and it is read back as an empty list.
                val actions = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<ImageViewActionBean>(size)
                    for (i in 0 until size) {
                        // Each element is read by ImageViewActionBean's CREATOR, which must
                        // consume exactly what that class's writeToParcel wrote, or every later
                        // field here is misread.
                        list.add(ImageViewActionBean.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                // Each nullable value is preceded by a presence flag
                return ImageViewBean(
                    name,
                    actions,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            // Used when the platform needs a typed array of these beans; every slot starts as
            // null.
            override fun newArray(size: Int): Array<ImageViewBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
