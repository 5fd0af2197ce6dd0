/*
 * Describes one media entry that Gson parses, taking title from the JSON key name and itemImg from
 * img, and copies it through Android Parcels. The Parcel constructor reads six strings, then the
 * autoPlay flag pair, then ratio, in exactly the order writeToParcel writes them. Adding or
 * reordering a field means editing both methods.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class VideoImageItemDto(
    @SerializedName("url")
    val url: String?,
    @SerializedName("name")
    val title: String?,
    @SerializedName("cover")
    val cover: String?,
    @SerializedName("isX")
    val isX: String?,
    @SerializedName("img")
    val itemImg: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("autoPlay")
    val autoPlay: Boolean?,
    @SerializedName("ratio")
    val ratio: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(cover)
        parcel.writeString(isX)
        parcel.writeString(itemImg)
        parcel.writeString(desc)
        // autoPlay uses a presence flag: null writes only 0, true writes 1 then 1, and false
        // writes 1 then 0.
        if (autoPlay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (autoPlay) 1 else 0)
        }
        parcel.writeString(ratio)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoImageItemDto> {
            override fun createFromParcel(parcel: Parcel): VideoImageItemDto {
                return VideoImageItemDto(parcel)
            }

            override fun newArray(size: Int): Array<VideoImageItemDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * True for any isX other than the string "1", including null. For example, isX = null gives
     * true and "1" gives false.
     */
    val isNotX: Boolean
    get() = "1" != isX
}
