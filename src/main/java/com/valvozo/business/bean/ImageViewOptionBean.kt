/*
 * Describes one image section, deserialized by Gson and passed between components as a Parcelable,
 * and turns it into Epoxy models for a grid layout. toEpoxyModels maps the type string to one of
 * four builders: a banner, a horizontal carousel, proportional cards, or a single image. Each
 * builder returns an empty list when beans is null or empty and ignores beans with no imageUrl.
 * Colour strings go through Color.parseColor inside runCatching, so a bad or null value never
 * throws out of a builder. The hashCode feeds the model keys, and writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.valvozo.business.bean

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.google.gson.annotations.SerializedName
import com.valvozo.business.epoxy.BusinessBannerModel_
import com.valvozo.business.epoxy.BusinessBannerSingleImageModel_
import com.valvozo.business.epoxy.BusinessCarouselModel_
import com.valvozo.business.epoxy.BusinessSingleImageModel_
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.MD5Utils
import kotlin.math.roundToInt

/**
 * countInScreen is kept as the raw JSON string and parsed as a number only inside toCardModels and
 * toCarouselModels. backgroundImageUrl is the only var, and changing it also changes hashCode.
 */
class ImageViewOptionBean(
    @SerializedName("backgroundColor") val backgroundColor: String?,
    @SerializedName("countInScreen") val countInScreen: String?,
    @SerializedName("data") val beans: List<ImageViewBean>?,
    @SerializedName("description") val description: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("tag") val tag: String?,
    @SerializedName("backgroundImageUrl") var backgroundImageUrl: String?,
    @SerializedName("type") val type: String?
) : Parcelable {

    /**
     * A null or unrecognised type falls back to SingleImage, so toEpoxyModels always has a builder
     * to call.
     */
    fun getOptionType(): ImageViewOptionType {
        return when (type) {
            "singleImage" -> ImageViewOptionType.SingleImage
            "banner" -> ImageViewOptionType.Banner
            "card" -> ImageViewOptionType.Card
            "singleList" -> ImageViewOptionType.SingleList
            else -> ImageViewOptionType.SingleImage
        }
    }

    /**
     * Builds one BusinessBannerModel_ that holds one child per bean with an image. The banner's
     * own layout is taken from the child whose verticalSpace is largest, using that child's
     * horizontalSpace and verticalSpace as the design size.
     */
    fun toBannerModels() : List<EpoxyModel<*>> {
        if (beans.isNullOrEmpty()) return emptyList()

        val bannerModel = BusinessBannerModel_()

        // Starts from the default layout and is replaced only when a child reports a strictly
        // larger verticalSpace. When two children tie, the earlier one is kept.
        var layoutOptionBean = DesignImageLayoutOptionBean()
        // A non-empty background image takes priority. The colour is used only without one, and
        // any exception from parsing, including a null string, ends as TRANSPARENT.
        if (backgroundImageUrl.isNullOrEmpty()) {
            var solidColor = runCatching {
                return@runCatching Color.parseColor(backgroundColor)
            }.getOrNull()
            solidColor = solidColor ?: Color.TRANSPARENT
            bannerModel.setBackgroundColor(solidColor)
        } else {
            bannerModel.setBackgroundImageUrl(backgroundImageUrl)
        }
        // Concatenates the image URLs of the kept beans in order. Its MD5 becomes the banner id,
        // so the same URLs in the same order give the same id.
        var key = ""
        val list = mutableListOf<BusinessBannerSingleImageModel_>()
        beans.forEach { bean ->
            if (bean.imageUrl.isNullOrEmpty()) return@forEach

            val model = BusinessBannerSingleImageModel_()
            key += bean.imageUrl

            val imageOptionLayoutBean = DesignImageLayoutOptionBean(
                designWidth =  bean.designWidth,
                designHeight =  bean.designHeight,
                marginTop = bean.marginTop,
                marginBottom = bean.marginBottom,
                marginLeft = bean.marginLeft,
                marginRight = bean.marginRight
            )

            model.layout(imageOptionLayoutBean)
            val backgroundColor = runCatching {
                return@runCatching bean.backgroundColor?.let { Color.parseColor(it) }
            }.getOrNull() ?: Color.TRANSPARENT
            model.backgroundColor(backgroundColor)
            if (imageOptionLayoutBean.verticalSpace > layoutOptionBean.verticalSpace) {
                layoutOptionBean = DesignImageLayoutOptionBean(
                    designWidth =  imageOptionLayoutBean.horizontalSpace,
                    designHeight =  imageOptionLayoutBean.verticalSpace
                )
            }
            model.image(bean.imageUrl)
            model.imageAction(bean.actions)
            // The child key joins the bean's hash with this option's hash, so identical beans
            // under different options still get distinct keys.
            model.key("${bean.hashCode()}+${this.hashCode()}")

            list.add(model)
        }

        bannerModel.setBannerData(list)
        bannerModel.setLayout(layoutOptionBean)
        // The banner always spans the full row, whatever the span count.
        bannerModel.spanSizeOverride { totalSpanCount, _, _ ->
            totalSpanCount
        }
        bannerModel.setId(MD5Utils.md5(key))
        return arrayListOf(bannerModel)
    }

    /**
     * Renders only the first bean that has an imageUrl; every later bean is ignored. The key is
     * this option's hashCode, so equal options produce the same key.
     */
    fun toSingleImageModels() : List<EpoxyModel<*>> {
        if (beans.isNullOrEmpty()) return emptyList()

        val bean = beans.find { !it.imageUrl.isNullOrEmpty() } ?: return emptyList()

        val model = BusinessSingleImageModel_()
        model.setKey(this.hashCode().toString())

        // The background colour is set only when backgroundImageUrl is empty. Otherwise the model
        // keeps its own default.
        if (backgroundImageUrl.isNullOrEmpty()) {
            val backgroundColor = runCatching {
                return@runCatching backgroundColor?.let { Color.parseColor(it) }
            }.getOrNull() ?: Color.TRANSPARENT

            model.setBackgroundColor(backgroundColor)
        }

        val layoutOptionBean = DesignImageLayoutOptionBean(
            designWidth =  bean.designWidth,
            designHeight =  bean.designHeight,
            marginTop = bean.marginTop,
            marginBottom = bean.marginBottom,
            marginLeft = bean.marginLeft,
            marginRight = bean.marginRight
        )

        model.setLayout(layoutOptionBean)

        model.spanSizeOverride { totalSpanCount, _, _ ->
            totalSpanCount
        }

        // A missing corner means 0 here, while the card and carousel builders default to 5. The
        // same radius is applied to all four corners.
        val corner = bean.corner ?: 0
        model.setCorner(
            Corner(corner, corner, corner, corner)
        )

        // Zero elevation, whereas cards and carousel items use 1f.
        model.setElevation(0f)

        model.setImage(bean.imageUrl)
        model.setImageAction(bean.actions)

        return arrayListOf(model)
    }

    /**
     * Splits the beans into rows of countInScreen items and gives each image a span share
     * proportional to its horizontal extent within its row.
     */
    fun toCardModels() : List<EpoxyModel<*>> {
        if (beans.isNullOrEmpty()) return emptyList()

        // The string is rounded, and zero, negative or unparsable values fall back to 2. For
        // example, "2.6" becomes 3, and "0" or "abc" becomes 2.
        val countInScreen = countInScreen?.toFloatOrNull()?.roundToInt()?.takeIf { it > 0 } ?: 2

        // Chunking happens before the imageUrl filter, so a skipped bean still fills a slot in its
        // row and still counts toward that row's outRatio. For example, 5 beans with a count of 2
        // give rows of 2, 2 and 1.
        val splitBeans = beans.chunked(countInScreen)
        val splitBeanOutRatios = splitBeans.map { group ->
            group.fold(0f) { sum, bean -> sum + bean.sumImageRatio() }
        }

        val list = mutableListOf<BusinessSingleImageModel_>()
        splitBeans.forEachIndexed { groupIndex, group ->
            val outRatio = splitBeanOutRatios[groupIndex]
            group.forEach { bean ->
                if (bean.imageUrl.isNullOrEmpty()) return@forEach

                val model = BusinessSingleImageModel_()
                model.setKey("${bean.hashCode()}${this.hashCode()}")
                val backgroundColor = bean.backgroundColor
                // The colour is set only when the string is non-empty and parses. On failure the
                // stack trace is printed and the model keeps its default background.
                if (!backgroundColor.isNullOrEmpty()) {
                    runCatching {
                        return@runCatching Color.parseColor(backgroundColor)
                    }.onSuccess {
                        model.setBackgroundColor(it)
                    }.onFailure {
                        it.printStackTrace()
                    }
                }

                val layoutOptionBean = DesignImageLayoutOptionBean(
                    designWidth =  bean.designWidth,
                    designHeight =  bean.designHeight,
                    marginTop = bean.marginTop,
                    marginBottom = bean.marginBottom,
                    marginLeft = bean.marginLeft,
                    marginRight = bean.marginRight
                )

                model.setLayout(layoutOptionBean)

                // Each image takes a share of the row proportional to its width within its group
                model.spanSizeOverride { totalSpanCount, _, _ ->
                    scaleSize(
                        totalSize = totalSpanCount,
                        ratio = bean.sumImageRatio(),
                        outRatio = outRatio
                    )
                }

                val corner = bean.corner ?: 5
                model.setCorner(
                    Corner(corner, corner, corner, corner)
                )

                model.setImage(bean.imageUrl)
                model.setImageAction(bean.actions)
                model.setElevation(1f)
                list.add(model)
            }
        }
        return list
    }

    /**
     * The when over the enum is exhaustive, so adding an ImageViewOptionType value forces a new
     * branch here.
     */
    fun toEpoxyModels() : List<EpoxyModel<*>> {
        return when (getOptionType()) {
            ImageViewOptionType.Banner -> toBannerModels()
            ImageViewOptionType.SingleList -> toCarouselModels()
            ImageViewOptionType.Card -> toCardModels()
            ImageViewOptionType.SingleImage -> toSingleImageModels()
        }
    }

    /**
     * Builds one full-width BusinessCarouselModel_ that holds an image model for each bean with an
     * imageUrl.
     */
    fun toCarouselModels() : List<EpoxyModel<*>> {
        if (beans.isNullOrEmpty()) return emptyList()

        val carouselModel = BusinessCarouselModel_()

        // Unlike the card builder, the value is kept fractional and not validated. The default of
        // 2.5 lets Epoxy show two and a half items at a time.
        val showInScreen = countInScreen?.toFloatOrNull() ?: 2.5f
        carouselModel.numViewsToShowOnScreen(showInScreen)

        // The carousel padding comes only from the first bean's margins, each defaulting to 5
        // before ExtensionsUtils.dpValueToPx converts it. Because beans is non-empty here, index 0
        // is always present.
        val firstBean = beans[0]
        val marginLeft = ExtensionsUtils.dpValueToPx(firstBean.marginLeft ?: 5f)
        val marginTop = ExtensionsUtils.dpValueToPx(firstBean.marginTop ?: 5f)
        val marginBottom = ExtensionsUtils.dpValueToPx(firstBean.marginBottom ?: 5f)
        val marginRight = ExtensionsUtils.dpValueToPx(firstBean.marginRight ?: 5f) * 2
        // Unlike banner and single image, the carousel applies backgroundColor even when
        // backgroundImageUrl is set.
        val solidColor = runCatching {
            return@runCatching Color.parseColor(backgroundColor)
        }.getOrNull()
        carouselModel.backgroundColor(solidColor ?: Color.TRANSPARENT)
        // Epoxy's Padding order is left, top, right, bottom, item spacing. So marginLeft pads both
        // sides, and twice marginRight becomes the gap between items.
        val padding = Carousel.Padding(
            marginLeft,
            marginTop,
            marginLeft,
            marginBottom,
            marginRight)

        carouselModel.padding(padding)
        var key = ""
        val list = mutableListOf<BusinessSingleImageModel_>()
        beans.forEach { bean ->
            if (bean.imageUrl.isNullOrEmpty()) return@forEach

            key += bean.imageUrl

            val model = BusinessSingleImageModel_()

            val backgroundColor = runCatching {
                return@runCatching bean.backgroundColor?.let { Color.parseColor(it) }
            }.getOrNull()

            model.setBackgroundColor(backgroundColor ?: Color.TRANSPARENT)

            // Child margins are fixed at 1 and the bean's own margins are not used. The spacing
            // between items comes from the carousel padding instead.
            val layoutOptionBean = DesignImageLayoutOptionBean(
                designWidth =  bean.designWidth,
                designHeight =  bean.designHeight,
                marginTop = 1f,
                marginBottom = 1f,
                marginLeft = 1f,
                marginRight = 1f
            )

            model.setLayout(layoutOptionBean)
            val corner = bean.corner ?: 5
            model.setCorner(
                Corner(corner, corner, corner, corner)
            )

            model.setImage(bean.imageUrl)
            model.setImageAction(bean.actions)
            model.setElevation(1f)
            model.setKey("${bean.hashCode()}+${this.hashCode()}")
            list.add(model)
        }

        carouselModel.models(list)
        carouselModel.spanSizeOverride { totalSpanCount, _, _ ->
            totalSpanCount
        }
        // Same URL-concatenation scheme as the banner, but it sets a key rather than an id.
        carouselModel.key(MD5Utils.md5(key))
        return arrayListOf(carouselModel)
    }

    // Horizontal space an image takes: its width plus the side margins
    private fun ImageViewBean.sumImageRatio() = (designWidth ?: 0f) + (marginLeft ?: 0f) + (marginRight ?: 0f)

    /**
     * Example: with totalSize 12 and a row whose sumImageRatio values are 120 and 60, outRatio is
     * 180. The first image gets round(12×120/180) = 8 spans and the second gets 4.
     */
    private fun scaleSize(totalSize: Int, ratio : Float , outRatio : Float) = (totalSize * ratio / outRatio).roundToInt()

    /**
     * Returns 0 because the written data contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in exactly the order createFromParcel reads them. Beans are written as a
     * presence flag, then the size, then each bean in turn.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColor)
        parcel.writeString(countInScreen)
        // Null marker, then size and each bean
        if (beans == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(beans.size)
            for (bean in beans) {
                bean.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(description)
        parcel.writeString(name)
        parcel.writeString(tag)
        parcel.writeString(backgroundImageUrl)
        parcel.writeString(type)
    }

    /**
     * Compares all eight fields. The beans list is compared element by element through the
     * ImageViewBean equals method.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageViewOptionBean) return false

        if (backgroundColor != other.backgroundColor) return false
        if (countInScreen != other.countInScreen) return false
        if (beans != other.beans) return false
        if (description != other.description) return false
        if (name != other.name) return false
        if (tag != other.tag) return false
        if (backgroundImageUrl != other.backgroundImageUrl) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Standard 31-multiplier combination of all fields, with null counting as 0. Because this
     * value is part of every child model key, editing backgroundImageUrl changes the keys of
     * models built afterwards.
     */
    override fun hashCode(): Int {
        var result = backgroundColor?.hashCode() ?: 0
        result = 31 * result + (countInScreen?.hashCode() ?: 0)
        result = 31 * result + (beans?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (backgroundImageUrl?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImageViewOptionBean(backgroundColor=$backgroundColor, countInScreen=$countInScreen, beans=$beans, description=$description, name=$name, tag=$tag, backgroundImageUrl=$backgroundImageUrl, type=$type)"
    }

    /**
     * Rebuilds an instance by reading the parcel in the same order writeToParcel wrote it.
     */
    companion object CREATOR : Parcelable.Creator<ImageViewOptionBean> {
        override fun createFromParcel(parcel: Parcel): ImageViewOptionBean {
            return ImageViewOptionBean(
                backgroundColor = parcel.readString(),
                countInScreen = parcel.readString(),
                beans = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The list is sized up front from the written count, and each bean is read by
                    // ImageViewBean.CREATOR, which advances the parcel.
                    val size = parcel.readInt()
                    val list = ArrayList<ImageViewBean>(size)
                    for (index in 0 until size) {
                        list.add(ImageViewBean.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                description = parcel.readString(),
                name = parcel.readString(),
                tag = parcel.readString(),
                backgroundImageUrl = parcel.readString(),
                type = parcel.readString(),
            )
        }

        /**
         * Returns an array of nulls for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<ImageViewOptionBean?> {
            return arrayOfNulls(size)
        }
    }
}
