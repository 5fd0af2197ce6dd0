/*
 * Holds the display data for an activity result card and converts it into an Epoxy view model on
 * demand; backgroundColor has no default and must always be given.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcelable

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import com.airbnb.epoxy.EpoxyModel
import com.valvozo.shopping.R
import com.valvozo.shopping.epoxy.activity.IncentiveActivityResultViewModel_

import kotlinx.parcelize.Parcelize

/**
 * @property image [DrawableRes]
 * @property imageUrl 图片url,设置之后优先使用url
 * @property title 标题
 * @property desc 描述
 * @property tips 注意事项
 * @property backgroundColor 背景色 [ColorInt]
 * @property spaceVisible 是否显示右侧箭头,默认显示
 */
@Parcelize
data class ActivityResult(
    @DrawableRes
    val image: Int = R.drawable.shopping_activity_april_gxn_ic,
    val imageUrl: String? = null,
    val title: CharSequence = "",
    val desc: CharSequence = "",
    val tips: CharSequence? = null,
    @ColorInt
    val backgroundColor: Int,
    val spaceVisible: Boolean = true
) : Parcelable, EpoxyModelTransfer {

    override fun toEpoxyModel(): EpoxyModel<*> =
        IncentiveActivityResultViewModel_().apply {
            // The id comes from the data class hashCode, so equal results get the same id.
            id(this@ActivityResult.hashCode())
            // A non-empty imageUrl takes precedence over the drawable resource; null or empty
            // falls back to image.
            if (imageUrl.isNullOrEmpty()) {
                imageResource(this@ActivityResult.image)
            } else {
                imageUrl(this@ActivityResult.imageUrl)
            }
            title(this@ActivityResult.title)
            spaceVisible(this@ActivityResult.spaceVisible)
            desc(this@ActivityResult.desc)
            tips(this@ActivityResult.tips)
            backgroundColor(this@ActivityResult.backgroundColor)
        }
}
