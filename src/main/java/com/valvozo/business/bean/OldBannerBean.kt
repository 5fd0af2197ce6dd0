/*
 * Holds one legacy banner entry read from JSON and passed between components as a Parcelable. It
 * turns that entry into the layout beans used elsewhere. gradientColor turns the two color strings
 * into a GradientColorBean. toImageViewBean wraps the entry as a one-action ImageViewBean whose
 * jump event carries url, name, desc and eventData.
 */
package com.valvozo.business.bean

import android.graphics.Color
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valvozo.business.R
import com.zx.common.utils.getColor
import kotlinx.parcelize.Parcelize

/**
 * 废弃类
 *
 */
@Parcelize
data class OldBannerBean(
    @SerializedName("name")
    val name: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("img")
    val img: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("startColor")
    val startColor: String?,
    @SerializedName("endColor")
    val endColor: String?,
    @SerializedName("eventData")
    val eventData: ActionEventData?,
) : Parcelable {
    /**
     * Each end is parsed on its own, and a null string or one that Color.parseColor rejects, such
     * as "#GG0000", falls back to brandColor1, so a bad endColor never spoils a valid startColor.
     */
    fun gradientColor() = GradientColorBean(
        runCatching { startColor?.let { Color.parseColor(it) } }.getOrNull() ?: getColor(
            R.color.brandColor1
        ),
        runCatching { endColor?.let { Color.parseColor(it) } }.getOrNull() ?: getColor(
            R.color.brandColor1
        )
    )

    /**
     * The fixed 355 and the given height go both to the image bean and to its single action
     * location, where height is truncated to Int, so 140.7 becomes 140.
     */
    fun toImageViewBean(height: Float): ImageViewBean {
        return ImageViewBean(
            "",
            arrayListOf(
                ImageViewActionBean(
                    event = ImageViewEventBean(desc, name, false, false, "", url, "jump"),
                    location = ImageViewEventLocationBean(height.toInt(), 0, 355, 0),
                    eventData = eventData
                )
            ),
            "#00000000",
            height,
            355f,
            img,
            10f,
            10f,
            10f,
            10f,
            0f,
            0f,
            0f,
            0f
        )
    }
}
