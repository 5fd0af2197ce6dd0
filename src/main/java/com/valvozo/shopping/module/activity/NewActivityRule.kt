/*
 * Models a rule page whose Gson fields top, center and down become a RecyclerWithDescription. The
 * top and bottom pairs become bold-title spanned text, and the center rows become a grid of
 * GridText cells. The class is also Parcelable: each section is written as a count followed by its
 * entries.
 */
package com.valvozo.shopping.module.activity

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import com.google.gson.annotations.SerializedName
import com.valvozo.shopping.R
import com.zx.common.utils.LineSpace
import com.zx.common.utils.getColor

data class NewActivityRule(
        @SerializedName("top") val top:List<RuleKeyPair>,
        @SerializedName("center") val center:List<Array<String>>,
        @SerializedName("down") val bottom:List<RuleKeyPair>):Parcelable {
    /**
     * The column count is the length of the first row. An empty center or an empty first row gives
     * -1; rows [a,b,c],[d,e,f] give 3.
     */
    private val columnCount get() = center.firstOrNull()?.size?.takeIf { it > 0 } ?: -1
    /**
     * Rows are flattened in order. This is empty when there are no columns, so no cells are built.
     */
    private val flattenCenter get() = if (columnCount>0) center.flatMap(Array<String>::asIterable) else listOf()
    /**
     * The order is top, center, then bottom, each preceded by its size. createFromParcel reads in
     * exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(top.size)
        top.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(center.size)
        center.forEach {
            parcel.writeStringArray(it)
        }
        parcel.writeInt(bottom.size)
        bottom.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    fun createRecyclerWithDescription(topImage: String?): EpoxyModelTransfer = buildRecyclerWithDescription(topImage)
    fun buildRecyclerWithDescription(topImage: String?): EpoxyModelTransfer {
        val space = LineSpace(10f, 1.2f)
        return RecyclerWithDescription(topDesc = buildSpannedText(top), bottomDesc = buildSpannedText(bottom), spanCount = columnCount,
                titleImageUrl = topImage, topLineSpace = space, bottomLineSpace = space,
                models = arrayListOf<EpoxyModelTransfer>().apply {
                    // flattenCenter is empty unless columnCount is positive, so the modulo below
                    // only ever runs with a positive count.
                    flattenCenter.let { chars ->
                        val count = columnCount
                        // The width is picked by column index. Columns beyond the third fall back
                        // to the last width, so with four columns, index 7 lands on column 3 and
                        // gets 82.
                        val widthArray = intArrayOf(64,179,82)
                        // The first count cells, which form the first row, get textColor5 on
                        // #F8F8F8; with 3 columns, indices 0 to 2 are styled this way and indices
                        // from 3 on get textColor4 on white.
                        chars.indices.forEach { index ->
                            add(GridText(chars[index], widthArray.getOrElse(index % count) { widthArray.last() },
                                    getColor(if (index < count) R.color.textColor5 else R.color.textColor4),
                                    if (index < count) Color.parseColor("#F8F8F8") else Color.WHITE))
                        }
                    }
                })
    }
    /**
     * Each pair adds a bold title and then its desc. Only the last desc has trailing whitespace
     * trimmed, and an empty list gives empty text.
     */
    fun buildSpannedText(rules: List<RuleKeyPair>): CharSequence = buildSpannedString {
        rules.forEachIndexed { index, ruleKeyPair ->
            bold { append(ruleKeyPair.title) }
            when (index) {
                rules.lastIndex -> append(ruleKeyPair.desc?.trimEnd() ?: "")
                else -> append(ruleKeyPair.desc ?: "")
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<NewActivityRule> {
        override fun createFromParcel(parcel: Parcel): NewActivityRule {
            // A null row read by createStringArray is not filtered out before it is added to the
            // list.
            return NewActivityRule(buildList { repeat(parcel.readInt()){ add(RuleKeyPair.CREATOR.createFromParcel(parcel)) } },
                    buildList { repeat(parcel.readInt()){ add(parcel.createStringArray()) } },
                    buildList { repeat(parcel.readInt()){ add(RuleKeyPair.CREATOR.createFromParcel(parcel)) } })
        }

        override fun newArray(size: Int): Array<NewActivityRule?> {
            return arrayOfNulls(size)
        }
    }
}
