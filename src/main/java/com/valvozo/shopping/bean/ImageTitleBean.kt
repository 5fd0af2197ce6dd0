/*
 * Holds a named image entry read from the JSON keys name, url and type, supplies it to
 * ImageTitleNavigatorAdapter as a Provider, and carries it between Android components as a
 * Parcelable. Fields go into and come out of the parcel in the order name, imageUrl, type. equals
 * and hashCode compare all three fields.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valvozo.shopping.adapter.ImageTitleNavigatorAdapter

class ImageTitleBean(@SerializedName("name") val name :String?,
                     @SerializedName("url") @JvmField val imageUrl :String?,
                     @SerializedName("type") val type: String
) :Parcelable,
    ImageTitleNavigatorAdapter.Provider {
    override fun getImageUrl(): String = imageUrl ?: ""

    override fun getText(): String = name ?: ""

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageTitleBean> {
            override fun createFromParcel(parcel: Parcel): ImageTitleBean {
                return ImageTitleBean(parcel)
            }

            override fun newArray(size: Int): Array<ImageTitleBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The third read is asserted non-null, so a parcel holding a null type throws here instead of
     * building a bean.
     */
    private constructor(parcel: Parcel) : this(parcel.readString(),
        parcel.readString(),
        parcel.readString()!!) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageTitleBean) return false

        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageTitleBean(name=$name, imageUrl=$imageUrl, type=$type)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(type)
    }
}
