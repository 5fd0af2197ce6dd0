/*
 * Describes a single image with an optional route target, a background color and layout options.
 * It converts to a business image Epoxy model, or to nothing when there is no URL to show. It can
 * also be written to and rebuilt from a Parcel in the order URL, target, color, layout.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcel
import android.os.Parcelable
import com.airbnb.epoxy.EpoxyModel
import com.valvozo.business.Business
import com.valvozo.business.bean.DesignImageLayoutOptionBean
import com.valvozo.business.epoxy.BusinessSingleImageModel_

data class SingleImage(val imageUrl: String?,
                       val target: String? = null,
                       val backgroundColor: Int = 0,
                       val designImageLayoutOptionBean: DesignImageLayoutOptionBean = DesignImageLayoutOptionBean(375f, 85f, 0f, 0f, 0f, 0f))
    : EpoxyModelTransfer, Parcelable {

    /**
     * A null or empty imageUrl yields null instead of a model, so callers must accept that no
     * model is produced.
     */
    override fun toEpoxyModel(): EpoxyModel<*>? {
        val image = imageUrl ?: return null
        if (image.isEmpty()) {
            return null
        }
        return BusinessSingleImageModel_().setImage(image)
            .setIds(hashCode())
            .setElevation(0f)
            .setCorner(null)
            .setBackgroundColor(backgroundColor)
            .setOnClickListener { model, parentView, clickedView, position ->
                val router = target
                if (router == null || router.isEmpty()) {
                    return@setOnClickListener
                }
                Business.go(parentView, router)
            }.setLayout(designImageLayoutOptionBean)
    }

    /**
     * The layout bean is asserted non-null because writeToParcel always writes the non-nullable
     * designImageLayoutOptionBean.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readParcelable(SingleImage::class.java.classLoader)!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(target)
        parcel.writeInt(backgroundColor)
        parcel.writeParcelable(designImageLayoutOptionBean, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SingleImage> {
        override fun createFromParcel(parcel: Parcel): SingleImage {
            return SingleImage(parcel)
        }

        override fun newArray(size: Int): Array<SingleImage?> {
            return arrayOfNulls(size)
        }
    }

}
