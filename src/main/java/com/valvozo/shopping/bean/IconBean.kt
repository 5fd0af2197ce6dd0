/*
 * Describes one icon entry from JSON and builds its Epoxy model. A click on that model opens the
 * entry's url through Business and passes the entry name as the title argument.
 */
package com.valvozo.shopping.bean

import android.os.Parcelable
import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.google.gson.annotations.SerializedName
import com.valvozo.business.Business
import com.valvozo.shopping.epoxy.IconItemView
import com.valvozo.shopping.epoxy.IconItemViewModel_
import kotlinx.android.parcel.Parcelize

@Parcelize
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
    val bottomMargin: Int?
) : Parcelable {

    private fun trackClick(view: View) {
        Business.go(view, url) {
            it.putArg("title", this@IconBean.name)
        }
    }

    fun buildModel(position: Int): EpoxyModel<*>? {
        return IconItemViewModel_().apply {
            // The data class hashCode covers every field, so two identical beans get the same item
            // id.
            itemId(this@IconBean.hashCode())
            icon(icon)
            title(name)
            // A null padding or margin falls back to 0.
            padding(padding ?: 0)
            position(position)
            bottomMargin(bottomMargin ?: 0)
            topMargin(topMargin ?: 0)
            // The clicked child view, not the parent view, is what trackClick passes to
            // Business.go.
            onClick(object : OnModelClickListener<IconItemViewModel_, IconItemView> {
                override fun onClick(
                    model: IconItemViewModel_,
                    parentView: IconItemView,
                    clickedView: View,
                    position: Int
                ) {
                    trackClick(clickedView)
                }
            })
            // A missing weight falls back to 0.73f, and a present Double is narrowed to Float.
            weight(weight?.toFloat() ?: 0.73f)
        }
    }
}
