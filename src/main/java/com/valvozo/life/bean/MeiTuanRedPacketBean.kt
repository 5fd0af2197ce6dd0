/*
 * Holds one card entry parsed by Gson from the JSON keys named in each SerializedName, and lets it
 * pass between Android components as a Parcelable. A click on a disabled card shows its toast
 * text. A click on an enabled card goes through Business.go to the "/life/mthb/business" route
 * with its cardId. toImageViewBean hands the image URL to an ImageViewBean. The Parcel constructor
 * and writeToParcel must keep the same field order.
 */
package com.valvozo.life.bean

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.google.gson.annotations.SerializedName
import com.valvozo.business.Business
import com.valvozo.business.bean.ImageViewBean
import com.zx.common.utils.ToastUtil

data class MeiTuanRedPacketBean(
    @SerializedName("cardImg") val imageUrl: String?,
    @SerializedName("cardPrice") val cardPrice: String?,
    @SerializedName("cardName") val cardName: String?,
    @SerializedName("cardId") val cardId: String?,
    @SerializedName("isEnable") val isEnable: Boolean,
    @SerializedName("toast") val toast: String?,
) : Parcelable {

    /**
     * The view is handed to Business.go unchanged; isEnable alone decides between the toast and
     * navigation.
     */
    fun onRedPacketClick(view: View) {
        // A disabled card only shows its toast
        if (!isEnable) {
            ToastUtil.showToast(toast)
            return
        }
        // Reached only for enabled cards; cardId is put under the "cardId" argument as is, even
        // when it is null.
        Business.go(view, "/life/mthb/business") {
            it.putArg("cardId", cardId)
        }
    }

    fun toImageViewBean(): ImageViewBean {
        // Only imageUrl comes from this bean and every other argument is a fixed literal, so two
        // cards' ImageViewBeans differ only in their URL.
        return ImageViewBean(
            null,
            null,
            null,
            110f,
            355f,
            imageUrl,
            0f,
            10f,
            10f,
            10f,
            0f,
            0f,
            0f,
            0f,
            5
        )
    }

    /**
     * Reads in exactly the order writeToParcel writes; isEnable travels as an int, and any nonzero
     * value reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(cardPrice)
        parcel.writeString(cardName)
        parcel.writeString(cardId)
        parcel.writeInt(if (isEnable) 1 else 0)
        parcel.writeString(toast)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeiTuanRedPacketBean> {
        override fun createFromParcel(parcel: Parcel): MeiTuanRedPacketBean {
            return MeiTuanRedPacketBean(parcel)
        }

        override fun newArray(size: Int): Array<MeiTuanRedPacketBean?> {
            return arrayOfNulls(size)
        }
    }
}
