/*
 * Describes a clickable image banner parsed by Gson, whose width and height arrive as strings.
 * toEpoxyModel builds a single-image model sized from widthValue and heightValue, spanning the
 * full row, with zero corners, elevation and background colour. Clicks go through Business.go to
 * clickAction. Parcel writing and CREATOR handle the four strings in the same order.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable
import com.airbnb.epoxy.EpoxyModel
import com.google.gson.annotations.SerializedName
import com.valvozo.business.Business
import com.valvozo.business.bean.Corner
import com.valvozo.business.bean.DesignImageLayoutOptionBean
import com.valvozo.business.epoxy.BusinessSingleImage
import com.valvozo.business.epoxy.BusinessSingleImageModel_

data class TLJIndexImageBean(
    @SerializedName("width")
    private val width: String?,
    @SerializedName("height")
    private val height: String?,
    @SerializedName("clickAction")
    val clickAction: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?
) : Parcelable {
    fun toEpoxyModel(): EpoxyModel<*> {
        return BusinessSingleImageModel_()
            .setKey(hashCode().toString())
            .setBackgroundColor(0)
            .setLayout(
                DesignImageLayoutOptionBean(
                    widthValue.toFloat(),
                    heightValue.toFloat(),
                    5f,
                    5f,
                    10f,
                    10f
                )
            )
            .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize(totalSpanCount, position, itemCount) }
            .setCorner(Corner(0, 0, 0, 0))
            .setElevation(0f)
            .setImage(imageUrl)
            .setOnClickListener { _, view, _, _ ->
                handleClick(view)
            }
    }

    // Takes the full span
    private fun spanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    private fun handleClick(view: BusinessSingleImage) {
        Business.go(view, clickAction)
    }

    /**
     * Parses the raw height: null or non-numeric text such as "auto" yields 0, while "320" yields
     * 320.
     */
    val heightValue: Int
        get() = height?.toIntOrNull() ?: 0

    /**
     * Applies the same parsing rule as heightValue to the width.
     */
    val widthValue: Int
        get() = width?.toIntOrNull() ?: 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(width)
        parcel.writeString(height)
        parcel.writeString(clickAction)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<TLJIndexImageBean> {
        override fun createFromParcel(parcel: Parcel): TLJIndexImageBean {
            return TLJIndexImageBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TLJIndexImageBean?> {
            return arrayOfNulls(size)
        }
    }
}
