/*
 * Adapts an older banner entry for display. It derives a two-color gradient from the string
 * colors, and it wraps name, desc, url and img into an ImageViewBean with a single action.
 */
package com.valvozo.shopping.bean

import android.graphics.Color
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valvozo.business.bean.ImageViewActionBean
import com.valvozo.business.bean.ImageViewBean
import com.valvozo.business.bean.ImageViewEventBean
import com.valvozo.business.bean.ImageViewEventLocationBean
import com.valvozo.shopping.R
import com.zx.common.utils.getColor
import kotlinx.android.parcel.Parcelize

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
    /**
     * 开始颜色和结束颜色为颜色字符串，解析失败时使用品牌色
     */
    @SerializedName("startColor")
    val startColor: String?,
    @SerializedName("endColor")
    val endColor: String?
) : Parcelable {
    /**
     * The gradient is recomputed on every read, because the property has no backing field.
     */
    val gradientColor: GradientColorBean
        get() {
            // Color.parseColor throws on malformed text, and runCatching turns that into null, as
            // does a null string. Either case falls back to brandColor1, so startColor "#FF0000"
            // with endColor "oops" gives red fading to the brand color.
            val parsedStart: Int? = runCatching { startColor?.let { Color.parseColor(it) } }.getOrNull()
            val parsedEnd: Int? = runCatching { endColor?.let { Color.parseColor(it) } }.getOrNull()
            return GradientColorBean(
                startColor = parsedStart ?: getColor(
                    R.color.brandColor1
                ),
                endColor = parsedEnd ?: getColor(
                    R.color.brandColor1
                )
            )
        }

    /**
     * The one action's event points at url with type "jump", and "#00000000" is a fully
     * transparent ARGB color. All numeric arguments are fixed and ignore the bean's fields.
     */
    fun toImageViewBean(): ImageViewBean {
        return ImageViewBean(
            "",
            arrayListOf(
                ImageViewActionBean(
                    ImageViewEventBean(desc, name, false, false, "", url, "jump"),
                    ImageViewEventLocationBean(140, 0, 355, 0),
                    null
                )
            ),
            "#00000000",
            140f,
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
