/*
 * Converts a banner list into one model: each BannerData becomes an ImageViewBean, and all of them
 * go into a single option bean.
 */
@file:JvmName("BannerDataKt")

package com.valvozo.dto

import com.zx.common.utils.getColor
import com.valvozo.R
import com.valvozo.business.bean.ImageViewOptionBean
import com.valvozo.business.epoxy.BusinessBannerModel_

/**
 * Returns null when toEpoxyModels yields no model. A first model of another type makes the cast
 * throw.
 */
fun List<BannerData>.toBannerModel(): BusinessBannerModel_? {
    val imageViewBeanList = this.map { it.toImageViewBean() }
    return (ImageViewOptionBean(
        "#00000000",
        "1",
        imageViewBeanList,
        "",
        "name",
        "tag",
        null,
        "banner"
    ).toEpoxyModels().firstOrNull() as BusinessBannerModel_?)
        ?.apply {
            setBackgroundResource(R.drawable.shape_home_banner_bg)
            setBackgroundTint(getColor(R.color.brandColor1))
        }

}
