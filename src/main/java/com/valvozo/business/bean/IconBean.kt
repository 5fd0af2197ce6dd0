/*
 * Holds one icon entry, with fields filled by Gson through the serialized names, and turns it into
 * an Epoxy item model for display. A click on that item reaches the companion's onItemClick, which
 * first calls trackClick to pass url to Business.go and then reports eventData when it is present.
 * The bean is also Parcelable. writeToParcel and createFromParcel must handle the fields in the
 * same order and use the same 0/1 presence flags; if either one changes, the other must change to
 * match.
 */
package com.valvozo.business.bean

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.google.gson.annotations.SerializedName
import com.valvozo.business.Business
import com.valvozo.business.epoxy.BusinessIconItemView
import com.valvozo.business.epoxy.BusinessIconItemViewModel_
import com.valvozo.business.mock.reportMockable

data class IconBean(
    @SerializedName("title")
    val name: String?,
    @SerializedName("img")
    val icon: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("weight")
    val weight: Double?,
    @SerializedName("padding")
    val padding: Int?,
    @SerializedName("topMargin")
    val topMargin: Int?,
    @SerializedName("bottomMargin")
    val bottomMargin: Int?,
    @SerializedName("eventData")
    val eventData: ActionEventData?
) : Parcelable {

    /**
     * Hands url to Business.go and adds name as its "title" argument.
     */
    fun trackClick(view: View) {
        Business.go(view, url) {
            it.putArg("title", name)
        }
    }

    fun toEpoxyModel(width: Int, showTitle: Boolean = true): EpoxyModel<*> {
        // The item id comes from hashCode, which a data class derives from all nine fields, so two
        // equal beans produce the same id. A null padding or margin becomes 0 dp. A null weight
        // becomes an icon width percent of 0.73f; for example, weight 0.5 gives 0.5f.
        return BusinessIconItemViewModel_()
            .ids(this.hashCode())
            .setImage(icon)
            .setText(name)
            .setPaddingDp(padding ?: 0)
            .setUpdateWidth(width)
            .setMarginBottomDp(bottomMargin ?: 0)
            .setMarginTopDp(topMargin ?: 0)
            .setIconClickListener { model, parentView, clickView, position ->
                onItemClick(this, model, parentView, clickView, position)
            }
            .setTitleVisible(showTitle)
            .setIconWidthPercent(weight?.toFloat() ?: 0.73f)
    }

    companion object CREATOR : Parcelable.Creator<IconBean> {

        /**
         * Strings are read directly because writeString can store null itself. Each nullable
         * number and eventData is preceded by an int flag, and a nonzero flag means a value
         * follows. Reading out of order would shift every later field.
         */
        override fun createFromParcel(parcel: Parcel): IconBean {
            val title = parcel.readString()
            val icon = parcel.readString()
            val url = parcel.readString()
            val type = parcel.readString()
            var weight: Double? = null
            if (parcel.readInt() != 0) {
                weight = parcel.readDouble()
            }
            var padding: Int? = null
            if (parcel.readInt() != 0) {
                padding = parcel.readInt()
            }
            var topMargin: Int? = null
            if (parcel.readInt() != 0) {
                topMargin = parcel.readInt()
            }
            var bottomMargin: Int? = null
            if (parcel.readInt() != 0) {
                bottomMargin = parcel.readInt()
            }
            var eventData: ActionEventData? = null
            if (parcel.readInt() != 0) {
                // The nested ActionEventData is stored inline in the same parcel, so its creator
                // reads exactly what its writeToParcel wrote.
                eventData = ActionEventData.CREATOR.createFromParcel(parcel)
            }

            return IconBean(
                title,
                icon,
                url,
                type,
                weight,
                padding,
                topMargin,
                bottomMargin,
                eventData,
            )
        }

        /**
         * Returns an all-null array of the requested size, which the Parcelable framework fills
         * in.
         */
        override fun newArray(size: Int): Array<IconBean?> {
            return arrayOfNulls(size)
        }

        /**
         * Only bean and clickView are used; model, view and position are ignored.
         */
        private fun onItemClick(bean: IconBean,
                                model: BusinessIconItemViewModel_,
                                view: BusinessIconItemView,
                                clickView: View,
                                position: Int) {
            bean.trackClick(clickView)
            // Reporting is skipped when eventData is null.
            bean.eventData?.reportMockable()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is name, icon, url and type, followed by each flagged field. For example, a null
     * weight writes only 0, while a weight of 1.5 writes 1 and then 1.5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeString(url)
        parcel.writeString(type)
        if (weight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(weight)
        }
        if (padding == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(padding)
        }
        if (topMargin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(topMargin)
        }
        if (bottomMargin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bottomMargin)
        }
        if (eventData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Its fields are written in place, and createFromParcel reads them back in place
            // through ActionEventData.CREATOR.
            eventData.writeToParcel(parcel, flags)
        }
    }
}
