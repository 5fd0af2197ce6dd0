/*
 * Turns a list of legacy banner entries into an ImageViewOptionBean through buildOptions, then
 * either feeds it straight into a BusinessBanner or through the shared toEpoxyModels conversion.
 * bindBanner sets the banner's background and gives it one single-image model per entry that has
 * an image. It also sets a layout taken from the child with the largest vertical space.
 * firstBannerModel instead keeps only the first model that toEpoxyModels yields and styles it as
 * the home banner.
 */
package com.valvozo.business.bean

import android.graphics.Color
import com.valvozo.business.R
import com.valvozo.business.epoxy.BusinessBanner
import com.valvozo.business.epoxy.BusinessBannerModel_
import com.valvozo.business.epoxy.BusinessBannerSingleImageModel_
import com.zx.common.utils.getColor

/**
 * 转美工布局数据并投放banner控件
 *
 */
fun List<OldBannerBean>.bindBanner(banner: BusinessBanner, banHeight: Float) {
    val viewBean = buildOptions(banHeight)
    val data = viewBean.beans
    // An empty list gives no beans, so the banner is left untouched, background included.
    if (data.isNullOrEmpty()) return
    var maxChildLayout = DesignImageLayoutOptionBean()
    // A background image takes precedence over the color, and an unparsable color leaves 0, a
    // fully transparent background.
    if (viewBean.backgroundImageUrl.isNullOrEmpty()) {
        val backgroundColor = runCatching { Color.parseColor(viewBean.backgroundColor) }.getOrNull()
        banner.setBackgroundColor(backgroundColor ?: 0)
    } else {
        banner.setBackgroundImageUrl(viewBean.backgroundImageUrl!!)
    }
    var bannerDataHash: String = ""
    banner.setBannerData(data.mapNotNull {
        // Entries without an image would give an empty page, so mapNotNull drops them.
        if (it.imageUrl.isNullOrEmpty()) return@mapNotNull null
        bannerDataHash += it.imageUrl
        val childLayout = DesignImageLayoutOptionBean(
            designWidth = it.designWidth,
            designHeight = it.designHeight,
            marginTop = it.marginTop,
            marginBottom = it.marginBottom,
            marginLeft = it.marginLeft,
            marginRight = it.marginRight
        )
        // Only a strictly larger vertical space replaces the current maximum, so among equally
        // tall children the first one kept wins.
        if (childLayout.verticalSpace > maxChildLayout.verticalSpace) {
            maxChildLayout =
                DesignImageLayoutOptionBean(
                    designHeight = childLayout.verticalSpace,
                    designWidth = childLayout.horizontalSpace
                )
        }
        // The key joins the child's hash code with the whole option bean's, so the same image
        // inside changed options gets a new key.
        BusinessBannerSingleImageModel_()
            .layout(childLayout)
            .backgroundColor(runCatching {
                it.backgroundColor?.let { Color.parseColor(it) }
            }.getOrNull() ?: 0)
            .image(it.imageUrl)
            .imageAction(it.actions)
            .key("${it.hashCode()}+${viewBean.hashCode()}")
    })
    // The banner is sized from the vertical and horizontal space of the child with the largest
    // vertical space found above.
    banner.setLayout(maxChildLayout)
}

fun List<OldBannerBean>.buildOptions(banHeight: Float): ImageViewOptionBean {
    return ImageViewOptionBean(
        "#00000000",
        "1",
        map { it.toImageViewBean(banHeight) },
        "",
        "name",
        "tag",
        null,
        "banner"
    )
}

/**
 * 使用第一个数据装配banner数据
 *
 */
fun List<OldBannerBean>.firstBannerModel(
    banHeight: Float = 140f,
): BusinessBannerModel_? {
    // Gives null when toEpoxyModels returns no models; otherwise the first model gets the home
    // banner shape tinted with brandColor1.
    return (buildOptions(banHeight).toEpoxyModels().firstOrNull() as BusinessBannerModel_?)
        ?.apply {
            setBackgroundResource(R.drawable.shape_home_banner_bg)
            setBackgroundTint(getColor(R.color.brandColor1))
        }
}
