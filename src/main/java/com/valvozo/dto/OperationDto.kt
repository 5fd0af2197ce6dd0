/*
 * Holds one operation-feed item parsed by Gson and turns it into an Epoxy list model for display.
 * buildModel picks a builder family from showType, and the featured and material families then
 * choose a layout by how many goodsImg entries there are. The Parcel constructor and writeToParcel
 * must read and write the fields in the same order, with presence flags ahead of the nullable list
 * and Int. Every model id comes from hashCode, so it depends only on the fields that equals
 * compares.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.airbnb.epoxy.EpoxyModel
import com.google.gson.annotations.SerializedName
import com.valvozo.epoxy.view.operation.FeaturedWithPic1ViewModel_
import com.valvozo.epoxy.view.operation.FeaturedWithPic2ViewModel_
import com.valvozo.epoxy.view.operation.FeaturedWithPicNoneViewModel_
import com.valvozo.epoxy.view.operation.FeaturedWithPicsViewModel_
import com.valvozo.epoxy.view.operation.MaterialWithPic1ViewModel_
import com.valvozo.epoxy.view.operation.MaterialWithPic2ViewModel_
import com.valvozo.epoxy.view.operation.MaterialWithPicNoneViewModel_
import com.valvozo.epoxy.view.operation.MaterialWithPicsViewModel_
import com.valvozo.epoxy.view.operation.OperationArticleItemViewModel_
import com.valvozo.epoxy.view.operation.OperationVideoItemViewModel_
import com.zx.common.utils.ExtensionsUtils

data class OperationDto(
    @SerializedName("id") val id: String?,
    @SerializedName("showType") val showType: String?,
    @SerializedName("author") val author: String?,
    @SerializedName("authorImg") val authorImg: String?,
    @SerializedName("shareMoney") val shareMoney: String?,
    @SerializedName("platForm") val platForm: String?,
    @SerializedName("imgVos") val imgVos: List<ImgVo>?,
    @SerializedName("goodsId") val goodsId: String?,
    @SerializedName("goodsImg") val goodsImg: List<String>?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("copyContent") val copyContent: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("endPrice") val itemEndPrice: String?,
    @SerializedName("oldPrice") val itemPrice: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("conImg") val conImg: String?,
    @SerializedName("conTitle") val conTitle: String?,
    @SerializedName("conPrefix") val conPrefix: String?,
    @SerializedName("clickNum") val clickNum: String?,
    @SerializedName("updateTime") val updateTime: String?,
    @SerializedName("clickUrl") val clickUrl: String?,
    @SerializedName("ewmImgIndex") var ewmImgIndex: Int?,
    @SerializedName("showImg") val showImg: String?,
) : Parcelable {
    override fun toString(): String {
        return "OperationDto(id=$id, showType=$showType, author=$author, authorImg=$authorImg, shareMoney=$shareMoney, platForm=$platForm, imgVos=$imgVos, goodsId=$goodsId, goodsImg=$goodsImg, comment=$comment, copyContent=$copyContent, content=$content, itemEndPrice=$itemEndPrice, itemPrice=$itemPrice, title=$title, conImg=$conImg, conTitle=$conTitle, conPrefix=$conPrefix, clickNum=$clickNum, updateTime=$updateTime, clickUrl=$clickUrl, ewmImgIndex=$ewmImgIndex, showImg=$showImg)"
    }

    /**
     * This constructor is reached only through CREATOR. Each read must line up one-for-one with
     * the writes in writeToParcel, because a Parcel holds no field names and any drift would shift
     * every later value.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag, then element count, then each ImgVo written without a flag
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { ImgVo.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    /**
     * Writes fields in constructor order. imgVos and ewmImgIndex each get an Int flag first: 0
     * means null and 1 means a value follows. For example, two images produce 1, 2, then the two
     * ImgVo payloads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(showType)
        parcel.writeString(author)
        parcel.writeString(authorImg)
        parcel.writeString(shareMoney)
        parcel.writeString(platForm)
        // The flag is written even for null, so the reader always consumes exactly one Int here
        // before deciding whether a count follows.
        parcel.writeInt(if (imgVos == null) 0 else 1)
        imgVos?.run {
            // The count tells the reader how many ImgVo.CREATOR calls to make. Elements carry no
            // per-item flag, so each one must be a real ImgVo.
            parcel.writeInt(imgVos.size)
            imgVos.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(goodsId)
        // Pairs with createStringArrayList on the read side, which on Android restores a null list
        // as null and not as an empty list.
        parcel.writeStringList(goodsImg)
        parcel.writeString(comment)
        parcel.writeString(copyContent)
        parcel.writeString(content)
        parcel.writeString(itemEndPrice)
        parcel.writeString(itemPrice)
        parcel.writeString(title)
        parcel.writeString(conImg)
        parcel.writeString(conTitle)
        parcel.writeString(conPrefix)
        parcel.writeString(clickNum)
        parcel.writeString(updateTime)
        parcel.writeString(clickUrl)
        // A null ewmImgIndex writes only the 0 flag. A value such as 3 writes 1 then 3.
        parcel.writeInt(if (ewmImgIndex == null) 0 else 1)
        ewmImgIndex?.let {
            parcel.writeInt(it)
        }
        parcel.writeString(showImg)
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Maps showType "0" to featured, "1" to material, "2" to article and "3" to video. Any other
     * value, including null, gives null, and the material path can also give null, so callers must
     * handle a missing model.
     */
    fun buildModel(): EpoxyModel<*>? {
        return when (showType) {
            "0" -> buildFeaturedModel()
            "1" -> buildMaterialModel()
            "2" -> buildArticleModel()
            "3" -> buildVideoItemModel()
            else -> null
        }
    }

    /**
     * Article rows use the con* fields, clickNum and clickUrl and ignore goodsImg entirely.
     */
    fun buildArticleModel(): EpoxyModel<*> {
        return OperationArticleItemViewModel_()
            .id(this.hashCode().toLong())
            .title(conTitle)
            .image(conImg)
            .desc(conPrefix)
            .readNum(clickNum)
            .url(clickUrl)
            .time(updateTime)
    }

    /**
     * Treats a null goodsImg the same as an empty one and uses the no-picture layout. For example,
     * a list of 5 falls to the multi-picture layout.
     */
    fun buildFeaturedModel(): EpoxyModel<*> {
        return when (goodsImg?.size) {
            null, 0 -> buildFeaturedWithPicNoneModel()
            1 -> buildFeaturedWithPic1Model()
            2 -> buildFeaturedWithPic2Model()
            else -> buildFeaturedWithPicsModel()
        }
    }

    /**
     * Unlike buildFeaturedModel, a null goodsImg returns null here rather than the no-picture
     * layout, while an empty list still builds it.
     */
    fun buildMaterialModel(): EpoxyModel<*>? {
        return when (goodsImg?.size) {
            null -> null
            0 -> buildMaterialWithPicNoneModel()
            1 -> buildMaterialWithPic1Model()
            2 -> buildMaterialWithPic2Model()
            else -> buildMaterialWithPicsModel()
        }
    }

    /**
     * Sizes the single image from imgVos, not goodsImg, so this returns null when imgVos is null
     * or empty even if goodsImg has one entry.
     */
    fun buildMaterialWithPic1Model(): EpoxyModel<*>? {
        val img = imgVos?.takeIf { it.isNotEmpty() }?.get(0) ?: return null
        // A missing scale counts as 1, which gives a square of len by len.
        val scale = img.scale ?: 1f

        // The longer side of the image is capped at 60% of screen height.
        val len = ExtensionsUtils.getScreenHeight() * 0.6f

        val height: Int
        val width: Int
        // In both branches the width equals the height times scale, and the longer side equals
        // len. With len 1200, a scale of 0.5 gives 1200 high by 600 wide, and a scale of 2 gives
        // 600 high by 1200 wide.
        when {
            // 高宽根据比例调整
            scale <= 1f -> {
                height = len.toInt()
                width = (len * scale).toInt()
            }
            // 高宽根据比例调整
            else -> {
                height = (len / scale).toInt()
                width = len.toInt()
            }
        }

        // The view takes a list, so the one URL is wrapped in a single-element list.
        val imgUrls = arrayListOf(img.imgUrl)
        return MaterialWithPic1ViewModel_()
            .id(this.hashCode().toLong())
            .setHeader(authorImg)
            .setTitle(author)
            .setQRCodeIndex(ewmImgIndex ?: -1)
            .setHeight(height)
            .setWidth(width)
            .setDesc(content)
            .setTime(updateTime)
            .setImages(imgUrls)
    }

    /**
     * Builds the two-picture material row from goodsImg. A null ewmImgIndex is passed as -1.
     */
    fun buildMaterialWithPic2Model(): EpoxyModel<*> {
        return MaterialWithPic2ViewModel_().idsVarargs(this.hashCode())
            .setHeader(authorImg)
            .setQRCodeIndex(ewmImgIndex ?: -1)
            .setTitle(author)
            .setDesc(content)
            .setTime(updateTime)
            .setImages(goodsImg)
    }

    /**
     * Builds the two-picture featured row with goods pricing, platform and share money, and no
     * QR-code index.
     */
    fun buildFeaturedWithPic2Model(): EpoxyModel<*> {
        return FeaturedWithPic2ViewModel_()
            .id(this.hashCode().toLong())
            .setHeader(authorImg)
            .setTitle(author)
            .setShareMoney(shareMoney)
            .setGoodsDesc(copyContent)
            .setGoodsTitle(title)
            .setGoodsId(goodsId)
            .setBuyPrice(itemEndPrice)
            .setPrice(itemPrice)
            .setPlatform(platForm)
            .setImages(goodsImg)
            .setTime(updateTime)
    }

    /**
     * Reached only when goodsImg is an empty list, yet it still passes that list to setImages.
     */
    fun buildMaterialWithPicNoneModel(): EpoxyModel<*> {
        return MaterialWithPicNoneViewModel_().idsVarargs(this.hashCode())
            .setHeader(authorImg)
            .setTitle(author)
            .setQRCodeIndex(ewmImgIndex ?: -1)
            .setDesc(content)
            .setTime(updateTime)
            .setImages(goodsImg)
    }

    /**
     * Builds the material row for three or more goodsImg entries. This generated model uses plain
     * setter names instead of set-prefixed ones.
     */
    fun buildMaterialWithPicsModel(): EpoxyModel<*> {
        return MaterialWithPicsViewModel_()
            .id(this.hashCode().toLong())
            .header(authorImg)
            .title(author)
            .qRCodeIndex(ewmImgIndex ?: -1)
            .time(updateTime)
            .desc(content)
            .images(goodsImg)
    }

    /**
     * Reached for a null or empty goodsImg. The id is given through ids with the hash, not through
     * id with a Long.
     */
    fun buildFeaturedWithPicNoneModel(): EpoxyModel<*> {
        return FeaturedWithPicNoneViewModel_().ids(this.hashCode())
            .header(authorImg)
            .title(author)
            .goodsTitle(title)
            .shareMoney(shareMoney)
            .goodsId(goodsId)
            .buyPrice(itemEndPrice)
            .price(itemPrice)
            .platform(platForm)
            .goodsDesc(copyContent)
            .images(goodsImg)
            .time(updateTime)
    }

    /**
     * Builds the one-picture featured row from goodsImg. It needs no size calculation, unlike the
     * material one-picture row.
     */
    fun buildFeaturedWithPic1Model(): EpoxyModel<*> {
        return FeaturedWithPic1ViewModel_().ids(this.hashCode())
            .header(authorImg)
            .title(author)
            .shareMoney(shareMoney)
            .goodsDesc(copyContent)
            .goodsTitle(title)
            .buyPrice(itemEndPrice)
            .price(itemPrice)
            .images(goodsImg)
            .goodsId(goodsId)
            .platform(platForm)
            .time(updateTime)
    }

    /**
     * Builds the featured row for three or more goodsImg entries, with the same goods fields as
     * the two-picture row.
     */
    fun buildFeaturedWithPicsModel(): EpoxyModel<*> {
        return FeaturedWithPicsViewModel_()
            .id(this.hashCode().toLong())
            .setHeader(authorImg)
            .setTitle(author)
            .setShareMoney(shareMoney)
            .setGoodsDesc(copyContent)
            .setGoodsTitle(title)
            .setGoodsId(goodsId)
            .setBuyPrice(itemEndPrice)
            .setPrice(itemPrice)
            .setPlatform(platForm)
            .setImages(goodsImg)
            .setTime(updateTime)
    }

    /**
     * Builds the video row. showImg is sent as the cover and conImg as a separate image, and
     * clickUrl is used as the video address.
     */
    fun buildVideoItemModel(): EpoxyModel<*> {
        return OperationVideoItemViewModel_()
            .id(this.hashCode().toLong())
            .setTitle(conTitle)
            .setReadNum(clickNum)
            .setVideoUrl(clickUrl)
            .setCover(showImg)
            .setImage(conImg)
            .setTime(updateTime)
    }

    /**
     * Compares every field except imgVos and ewmImgIndex, so two items that differ only in those
     * two fields count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just an OperationDto reference.
        if (javaClass != other?.javaClass) return false

        other as OperationDto

        if (id != other.id) return false
        if (showType != other.showType) return false
        if (author != other.author) return false
        if (authorImg != other.authorImg) return false
        if (shareMoney != other.shareMoney) return false
        if (platForm != other.platForm) return false
        if (goodsId != other.goodsId) return false
        if (goodsImg != other.goodsImg) return false
        if (comment != other.comment) return false
        if (copyContent != other.copyContent) return false
        if (content != other.content) return false
        if (itemEndPrice != other.itemEndPrice) return false
        if (itemPrice != other.itemPrice) return false
        if (title != other.title) return false
        if (conImg != other.conImg) return false
        if (conTitle != other.conTitle) return false
        if (conPrefix != other.conPrefix) return false
        if (clickNum != other.clickNum) return false
        if (updateTime != other.updateTime) return false
        if (clickUrl != other.clickUrl) return false
        if (showImg != other.showImg) return false

        return true
    }

    /**
     * Combines the same fields that equals checks, in a 31-multiplier chain. Kotlin's hashCode on
     * a null value gives 0, so null fields add nothing beyond the multiply. The builders use this
     * value as the Epoxy model id.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()

        result = 31 * result + showType.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + authorImg.hashCode()
        result = 31 * result + shareMoney.hashCode()
        result = 31 * result + platForm.hashCode()
        result = 31 * result + goodsId.hashCode()
        result = 31 * result + goodsImg.hashCode()
        result = 31 * result + comment.hashCode()
        result = 31 * result + copyContent.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + itemEndPrice.hashCode()
        result = 31 * result + itemPrice.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + conImg.hashCode()
        result = 31 * result + conTitle.hashCode()
        result = 31 * result + conPrefix.hashCode()
        result = 31 * result + clickNum.hashCode()
        result = 31 * result + updateTime.hashCode()
        result = 31 * result + clickUrl.hashCode()
        result = 31 * result + showImg.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperationDto> = object : Parcelable.Creator<OperationDto> {
            override fun createFromParcel(parcel: Parcel): OperationDto {
                return OperationDto(parcel)
            }

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<OperationDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
