/*
 * Holds the settings of an incentive activity page, read from JSON by the Gson names in the
 * annotations, and carries them between Android components as a Parcelable. Most fields are
 * nullable strings holding images, text or color codes. Getters in the class body turn the color
 * strings into color ints, with resource colors as fallbacks, and turn the countdown string into a
 * Long. writeToParcel and CREATOR.createFromParcel must use one field order: each list goes as a
 * count and then its items, and newRules goes behind a presence flag. equals, hashCode and
 * toString are written out by hand over every constructor field.
 */
package com.valvozo.shopping.module.activity

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valvozo.shopping.R
import com.zx.common.utils.getColor

/**
 * Four Gson keys differ from their property names: fields maps to rankFields, and
 * buttonGradientStartColor, buttonGradientEndColor and countdown each gain a String suffix. Only
 * constructor parameters are parceled, compared and printed, so the derived getters in the body
 * are never stored.
 */
data class IncentiveActivityInfo(
    @SerializedName("top")
    val top: String?, // 顶部图片

    @SerializedName("topImage")
    val topImage: String?, // 活动规则图片

    @SerializedName("hotImage")
    val hotImage: String?, // 爆款活动规则图片

    @SerializedName("highImage")
    val highImage: String?, // 高额活动规则图片

    @SerializedName("guessImage")
    val guessImage: String?, // 猜你喜欢活动规则

    @SerializedName("rules")
    val rules: List<RuleKeyPair>, // 活动规则文案

    @SerializedName("ruleTopImg")
    val ruleTopImg: String?, // 活动规则弹窗顶图

    @SerializedName("status")
    val status: String?,

    @SerializedName("activityDesc")
    val activityDesc: String?, // 默认的活动描述

    @SerializedName("failReason")
    val failReason: String?, // 审核失败文案

    @SerializedName("awardAmount")
    val awardAmount: String?, // 奖励补贴预估

    @SerializedName("showList")
    val showList: List<TitlePair>, // 进度列表

    @SerializedName("mainVenueImage")
    val mainVenueImage: String?, // 主会场活动图片

    @SerializedName("mainVenueContent")
    val mainVenueContent: List<ImageTarget>, // 主会场按钮组

    @SerializedName("title")
    val title: String?, // 页面标题

    @SerializedName("backgroundColor")
    val backgroundColor: String?, // 背景颜色

    @SerializedName("mainVenueBgColor")
    val mainVenueBgColor: String?, // 主会场标题背景色

    @SerializedName("orderTopImg")
    val orderTopImg: String?, // 我的互助headImg

    @SerializedName("rankTopImg")
    val rankTopImg: String?, // 活动高额补贴排行版底部banner

    @SerializedName("fields")
    val rankFields: List<TitlePair>, // 难度bar

    @SerializedName("couponBgImg")
    val couponBgImg: String?, // 用户优惠券底图

    @SerializedName("estimateBgColor")
    val estimateBgColor: String?, // 预估补贴规则容器背景颜色

    @SerializedName("estimateTitColor")
    val estimateTitColor: String?, // 预估补贴规则容器标题颜色

    @SerializedName("shareBorColor")
    val shareBorColor: String?, // 我要互助border颜色

    @SerializedName("shareTitColor")
    val shareTitColor: String?, // 我要互助字体颜色

    @SerializedName("hasHot")
    val hasHot: Boolean, // 是否包含爆款活动

    @SerializedName("newRules")
    val newRules: NewActivityRule?, // 奖励配置规则

    @SerializedName("secondTopImg")
    val secondTopImg: String?, // 第二阶段顶图

    @SerializedName("secondDesc")
    val secondDesc: String?, // 第二阶段活动描述

    @SerializedName("secondGrids")
    val secondGrids: List<Array<String>>, // 第二阶段九宫格底图与商品ID

    @SerializedName("firstStyle")
    val firstStyle: String?, // 整个第一阶段的样式

    @SerializedName("buttonGradientStartColor")
    val buttonGradientStartColorString: String?, // 弹窗按钮渐变起始颜色

    @SerializedName("buttonGradientEndColor")
    val buttonGradientEndColorString: String?, // 弹窗按钮渐变结束颜色

    @SerializedName("countdown")
    val countdownString: String?, // 距离活动结束的倒计时
) : Parcelable {
    // Each color getter parses again on every access and caches nothing. A null string makes let
    // return null, and a string that Color.parseColor rejects throws inside runCatching. Both
    // cases fall through to the resource color. For example, "#1A2B3C" becomes an opaque color
    // with alpha 0xFF, and "#801A2B3C" keeps alpha 0x80.
    val mainVenueBgColorInt: Int
        get() = runCatching { mainVenueBgColor?.let { Color.parseColor(it) } }
            .getOrNull() ?: getColor(R.color.brandColor1)

    // Same parse-or-fallback rule, falling back to brandColor2. backgroundColorInt shares this
    // fallback, so when both strings are missing the border and the page background get the same
    // color.
    val shareBorColorInt: Int
        get() = runCatching { shareBorColor?.let { Color.parseColor(it) } }
            .getOrNull() ?: getColor(R.color.brandColor2)

    // Falls back to textColor5, the same default that estimateTitColorInt uses.
    val shareTitColorInt: Int
        get() = runCatching { shareTitColor?.let { Color.parseColor(it) } }
            .getOrNull() ?: getColor(R.color.textColor5)

    // The closing brace of runCatching sits on the next line here, but the chain is the same as
    // above: parse, and on null or rejection use brandColor2.
    val backgroundColorInt: Int
        get() = runCatching { backgroundColor?.let { Color.parseColor(it) }
        }.getOrNull() ?: getColor(R.color.brandColor2)

    // The end color falls back to tagColor6.
    val buttonGradientEndColorInt: Int
        get() = runCatching { buttonGradientEndColorString?.let { Color.parseColor(it) }
        }.getOrNull() ?: getColor(R.color.tagColor6)

    // The start color also falls back to tagColor6. If neither gradient string is set, or neither
    // parses, both ends are equal and the gradient shows as one flat color.
    val buttonGradientStartColorInt: Int
        get() = runCatching { buttonGradientStartColorString?.let { Color.parseColor(it) }
        }.getOrNull() ?: getColor(R.color.tagColor6)

    // Falls back to tagColor6, the same resource the two gradient getters use.
    val estimateBgColorInt: Int
        get() = runCatching { estimateBgColor?.let { Color.parseColor(it) }
        }.getOrNull() ?: getColor(R.color.tagColor6)

    // Falls back to textColor5.
    val estimateTitColorInt: Int
        get() = runCatching { estimateTitColor?.let { Color.parseColor(it) }
        }.getOrNull() ?: getColor(R.color.textColor5)

    // toLongOrNull returns null for a null, empty, non-numeric or out-of-range string, and each of
    // these gives -1. For example, "90000" gives 90000 and "abc" gives -1. The string "-1" also
    // gives -1, so callers cannot tell it apart from a missing value.
    val countdownMillis: Long
        get() = countdownString?.toLongOrNull() ?: -1

    // Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
    // mechanism looks up on the class.
    companion object CREATOR : Parcelable.Creator<IncentiveActivityInfo> {
        /**
         * Reads fields in exactly the order writeToParcel writes them. A Parcel has no field
         * names, so reading one field out of place shifts every later read onto the wrong data.
         */
        override fun createFromParcel(parcel: Parcel): IncentiveActivityInfo {
            val top = parcel.readString()
            val topImage = parcel.readString()
            val hotImage = parcel.readString()
            val highImage = parcel.readString()
            val guessImage = parcel.readString()
            // The list layout is an Int count followed by that many items. A count of 0 gives an
            // empty list and reads nothing more. Each item is rebuilt through its own CREATOR,
            // which must consume exactly what that item's writeToParcel wrote.
            val rules = mutableListOf<RuleKeyPair>().apply {
                repeat(parcel.readInt()) {
                    add(RuleKeyPair.CREATOR.createFromParcel(parcel))
                }
            }
            val ruleTopImg = parcel.readString()
            val status = parcel.readString()
            val activityDesc = parcel.readString()
            val failReason = parcel.readString()
            val awardAmount = parcel.readString()
            // showList and rankFields both hold TitlePair items. They are read at their own
            // positions in the stream, and those positions must not be swapped.
            val showList = mutableListOf<TitlePair>().apply {
                repeat(parcel.readInt()) {
                    add(TitlePair.CREATOR.createFromParcel(parcel))
                }
            }
            val mainVenueImage = parcel.readString()
            val mainVenueContent = mutableListOf<ImageTarget>().apply {
                repeat(parcel.readInt()) {
                    add(ImageTarget.CREATOR.createFromParcel(parcel))
                }
            }
            val title = parcel.readString()
            val backgroundColor = parcel.readString()
            val mainVenueBgColor = parcel.readString()
            val orderTopImg = parcel.readString()
            val rankTopImg = parcel.readString()
            val rankFields = mutableListOf<TitlePair>().apply {
                repeat(parcel.readInt()) {
                    add(TitlePair.CREATOR.createFromParcel(parcel))
                }
            }
            val couponBgImg = parcel.readString()
            val estimateBgColor = parcel.readString()
            val estimateTitColor = parcel.readString()
            val shareBorColor = parcel.readString()
            val shareTitColor = parcel.readString()
            // hasHot travels as an Int, where 1 is written for true. Any non-zero value reads back
            // as true.
            val hasHot = parcel.readInt() != 0
            // Reads the presence flag written in writeToParcel. 0 means newRules was null and no
            // body follows. Any other value means a NewActivityRule body comes next.
            val newRules = if (parcel.readInt() == 0) null else
                NewActivityRule.CREATOR.createFromParcel(parcel)
            val secondTopImg = parcel.readString()
            val secondDesc = parcel.readString()
            // Each grid entry was written with writeStringArray, so createStringArray reads one
            // whole array per entry. For example, a count of 9 reads nine arrays.
            val secondGrids = mutableListOf<Array<String>>().apply {
                repeat(parcel.readInt()) {
                    add(parcel.createStringArray())
                }
            }
            val firstStyle = parcel.readString()
            val buttonGradientStartColorString = parcel.readString()
            val buttonGradientEndColorString = parcel.readString()
            val countdownString = parcel.readString()
            // Arguments are positional and follow the constructor order, which is not the parcel
            // read order. Keep this call in step with the constructor when fields change.
            return IncentiveActivityInfo(top, topImage, hotImage, highImage, guessImage, rules,
                ruleTopImg, status, activityDesc, failReason, awardAmount, showList,
                mainVenueImage, mainVenueContent, title, backgroundColor, mainVenueBgColor,
                orderTopImg, rankTopImg, rankFields, couponBgImg, estimateBgColor,
                estimateTitColor, shareBorColor, shareTitColor, hasHot, newRules, secondTopImg,
                secondDesc, secondGrids, firstStyle, buttonGradientStartColorString,
                buttonGradientEndColorString, countdownString
            )
        }

        /**
         * Fills a new array with nulls, which the Parcelable.Creator contract allows.
         */
        override fun newArray(size: Int): Array<IncentiveActivityInfo?> = arrayOfNulls(size)
    }

    // Returns 0 because none of the written values is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Compares every constructor field, in declaration order, and returns at the first difference.
    // Strings compare by content, lists compare element by element, and newRules uses its own
    // equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IncentiveActivityInfo) return false

        if (top != other.top) return false
        if (topImage != other.topImage) return false
        if (hotImage != other.hotImage) return false
        if (highImage != other.highImage) return false
        if (guessImage != other.guessImage) return false
        if (rules != other.rules) return false
        if (ruleTopImg != other.ruleTopImg) return false
        if (status != other.status) return false
        if (activityDesc != other.activityDesc) return false
        if (failReason != other.failReason) return false
        if (awardAmount != other.awardAmount) return false
        if (showList != other.showList) return false
        if (mainVenueImage != other.mainVenueImage) return false
        if (mainVenueContent != other.mainVenueContent) return false
        if (title != other.title) return false
        if (backgroundColor != other.backgroundColor) return false
        if (mainVenueBgColor != other.mainVenueBgColor) return false
        if (orderTopImg != other.orderTopImg) return false
        if (rankTopImg != other.rankTopImg) return false
        if (rankFields != other.rankFields) return false
        if (couponBgImg != other.couponBgImg) return false
        if (estimateBgColor != other.estimateBgColor) return false
        if (estimateTitColor != other.estimateTitColor) return false
        if (shareBorColor != other.shareBorColor) return false
        if (shareTitColor != other.shareTitColor) return false
        if (hasHot != other.hasHot) return false
        if (newRules != other.newRules) return false
        if (secondTopImg != other.secondTopImg) return false
        if (secondDesc != other.secondDesc) return false
        if (secondGrids != other.secondGrids) return false
        if (firstStyle != other.firstStyle) return false
        if (buttonGradientStartColorString != other.buttonGradientStartColorString) return false
        if (buttonGradientEndColorString != other.buttonGradientEndColorString) return false
        if (countdownString != other.countdownString) return false

        return true
    }

    // Folds each field into the result in the same order as equals, multiplying by 31 before
    // adding. Int overflow simply wraps around. Null fields add 0, so equal objects always give
    // the same hash.
    override fun hashCode(): Int {
        var result = top?.hashCode() ?: 0
        result = 31 * result + (topImage?.hashCode() ?: 0)
        result = 31 * result + (hotImage?.hashCode() ?: 0)
        result = 31 * result + (highImage?.hashCode() ?: 0)
        result = 31 * result + (guessImage?.hashCode() ?: 0)
        result = 31 * result + rules.hashCode()
        result = 31 * result + (ruleTopImg?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (activityDesc?.hashCode() ?: 0)
        result = 31 * result + (failReason?.hashCode() ?: 0)
        result = 31 * result + (awardAmount?.hashCode() ?: 0)
        result = 31 * result + showList.hashCode()
        result = 31 * result + (mainVenueImage?.hashCode() ?: 0)
        result = 31 * result + mainVenueContent.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (mainVenueBgColor?.hashCode() ?: 0)
        result = 31 * result + (orderTopImg?.hashCode() ?: 0)
        result = 31 * result + (rankTopImg?.hashCode() ?: 0)
        result = 31 * result + rankFields.hashCode()
        result = 31 * result + (couponBgImg?.hashCode() ?: 0)
        result = 31 * result + (estimateBgColor?.hashCode() ?: 0)
        result = 31 * result + (estimateTitColor?.hashCode() ?: 0)
        result = 31 * result + (shareBorColor?.hashCode() ?: 0)
        result = 31 * result + (shareTitColor?.hashCode() ?: 0)
        // Booleans add 1 or 0, matching how equals treats hasHot.
        result = 31 * result + (if (hasHot) 1 else 0)
        result = 31 * result + (newRules?.hashCode() ?: 0)
        result = 31 * result + (secondTopImg?.hashCode() ?: 0)
        result = 31 * result + (secondDesc?.hashCode() ?: 0)
        result = 31 * result + secondGrids.hashCode()
        result = 31 * result + (firstStyle?.hashCode() ?: 0)
        result = 31 * result + (buttonGradientStartColorString?.hashCode() ?: 0)
        result = 31 * result + (buttonGradientEndColorString?.hashCode() ?: 0)
        result = 31 * result + (countdownString?.hashCode() ?: 0)
        return result
    }

    // Prints the raw constructor strings, not the parsed color ints or countdownMillis. Lists
    // print through their elements' own toString.
    override fun toString(): String {
        return "IncentiveActivityInfo(top=$top, topImage=$topImage, hotImage=$hotImage, " +
                "highImage=$highImage, guessImage=$guessImage, rules=$rules, " +
                "ruleTopImg=$ruleTopImg, status=$status, activityDesc=$activityDesc, " +
                "failReason=$failReason, awardAmount=$awardAmount, showList=$showList, " +
                "mainVenueImage=$mainVenueImage, mainVenueContent=$mainVenueContent, " +
                "title=$title, backgroundColor=$backgroundColor, " +
                "mainVenueBgColor=$mainVenueBgColor, orderTopImg=$orderTopImg, " +
                "rankTopImg=$rankTopImg, rankFields=$rankFields, couponBgImg=$couponBgImg, " +
                "estimateBgColor=$estimateBgColor, estimateTitColor=$estimateTitColor, " +
                "shareBorColor=$shareBorColor, shareTitColor=$shareTitColor, hasHot=$hasHot, " +
                "newRules=$newRules, secondTopImg=$secondTopImg, secondDesc=$secondDesc, " +
                "secondGrids=$secondGrids, firstStyle=$firstStyle, " +
                "buttonGradientStartColorString=$buttonGradientStartColorString, " +
                "buttonGradientEndColorString=$buttonGradientEndColorString, " +
                "countdownString=$countdownString)"
    }

    // The order below is the layout that createFromParcel reads back. The flags argument is passed
    // on unchanged to each nested item.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(top)
        out.writeString(topImage)
        out.writeString(hotImage)
        out.writeString(highImage)
        out.writeString(guessImage)
        // Writes the size first so the reader knows how many RuleKeyPair items to read. The same
        // count-then-items pattern repeats for showList, mainVenueContent, rankFields and
        // secondGrids.
        out.writeInt(rules.size)
        rules.forEach { it.writeToParcel(out, flags) }
        out.writeString(ruleTopImg)
        out.writeString(status)
        out.writeString(activityDesc)
        out.writeString(failReason)
        out.writeString(awardAmount)
        out.writeInt(showList.size)
        showList.forEach { it.writeToParcel(out, flags) }
        out.writeString(mainVenueImage)
        out.writeInt(mainVenueContent.size)
        mainVenueContent.forEach { it.writeToParcel(out, flags) }
        out.writeString(title)
        out.writeString(backgroundColor)
        out.writeString(mainVenueBgColor)
        out.writeString(orderTopImg)
        out.writeString(rankTopImg)
        out.writeInt(rankFields.size)
        rankFields.forEach { it.writeToParcel(out, flags) }
        out.writeString(couponBgImg)
        out.writeString(estimateBgColor)
        out.writeString(estimateTitColor)
        out.writeString(shareBorColor)
        out.writeString(shareTitColor)
        // Stored as 1 or 0 because this code writes booleans as Ints.
        out.writeInt(if (hasHot) 1 else 0)
        // The flag lets the reader skip the nested body when newRules is null. If the flag were
        // left out, the next readString would land on the wrong bytes.
        if (newRules == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            newRules.writeToParcel(out, flags)
        }
        out.writeString(secondTopImg)
        out.writeString(secondDesc)
        // Each array keeps its own length through writeStringArray, so arrays of different lengths
        // round-trip intact.
        out.writeInt(secondGrids.size)
        secondGrids.forEach { out.writeStringArray(it) }
        out.writeString(firstStyle)
        out.writeString(buttonGradientStartColorString)
        out.writeString(buttonGradientEndColorString)
        // Last field written. Any new field appended here must also be read last in
        // createFromParcel.
        out.writeString(countdownString)
    }
}
