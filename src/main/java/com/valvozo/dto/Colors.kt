/*
 * Colors holds a theme's color values as optional strings that Gson fills from JSON keys of the
 * same names, with any key missing from the JSON left null. Because it is a Parcelable built with
 * @Parcelize, only the constructor properties are written to a Parcel, so the mappings map is not
 * carried and is built again on first use after unparceling. The ColorProvider role is served
 * through mappings, which links each Android color resource id to the matching string from this
 * object.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valvozo.R
import ui.theme.color.provider.ColorProvider
import kotlinx.android.parcel.Parcelize

/**
 * describe：颜色Dto
 */
@Parcelize
data class Colors(
    @SerializedName("backGroundColor1")
    val backGroundColor1: String? = null,
    @SerializedName("backGroundColor2")
    val backGroundColor2: String? = null,
    @SerializedName("backGroundColor3")
    val backGroundColor3: String? = null,
    @SerializedName("backGroundColor4")
    val backGroundColor4: String? = null,
    @SerializedName("brandColor1")
    val brandColor1: String? = null,
    @SerializedName("brandColor2")
    val brandColor2: String? = null,
    @SerializedName("brandGradientColorStart1")
    val brandGradientColorStart1: String? = null,
    @SerializedName("brandGradientColorStart2")
    val brandGradientColorStart2: String? = null,
    @SerializedName("brandGradientColorStop1")
    val brandGradientColorStop1: String? = null,
    @SerializedName("brandGradientColorStop2")
    val brandGradientColorStop2: String? = null,
    @SerializedName("functionCompleteColor")
    val functionCompleteColor: String? = null,
    @SerializedName("functionFailureColor")
    val functionFailureColor: String? = null,
    @SerializedName("functionHighlightColor")
    val functionHighlightColor: String? = null,
    @SerializedName("functionHintColor")
    val functionHintColor: String? = null,
    @SerializedName("functionSucceedColor")
    val functionSucceedColor: String? = null,
    @SerializedName("functionWarningColor")
    val functionWarningColor: String? = null,
    @SerializedName("shadowColorAlpha1")
    val shadowColorAlpha1: String? = null,
    @SerializedName("shadowColorAlpha2")
    val shadowColorAlpha2: String? = null,
    @SerializedName("splitLinesColor1")
    val splitLinesColor1: String? = null,
    @SerializedName("splitLinesColor2")
    val splitLinesColor2: String? = null,
    @SerializedName("tagColor1")
    val tagColor1: String? = null,
    @SerializedName("tagColor2")
    val tagColor2: String? = null,
    @SerializedName("tagColor3")
    val tagColor3: String? = null,
    @SerializedName("tagColor4")
    val tagColor4: String? = null,
    @SerializedName("tagColor5")
    val tagColor5: String? = null,
    @SerializedName("tagColor6")
    val tagColor6: String? = null,
    @SerializedName("tagColor7")
    val tagColor7: String? = null,
    @SerializedName("textColor1")
    val textColor1: String? = null,
    @SerializedName("textColor2")
    val textColor2: String? = null,
    @SerializedName("textColor3")
    val textColor3: String? = null,
    @SerializedName("textColor4")
    val textColor4: String? = null,
    @SerializedName("textColor5")
    val textColor5: String? = null
) : Parcelable, ColorProvider {

    // The map is built lazily, on first access, from the current field values. As all fields are
    // vals, it never goes out of step with them unless a caller edits the map itself. Because it
    // is declared in the class body and not in the constructor, it is left out of the data class
    // equals, hashCode, toString and copy. Edits made through one instance stay with that
    // instance, and a copy starts from a fresh map.
    val mappings: MutableMap<Int, String?> by lazy {
        // The map has 30 entries, one per resource id, while the class has 32 fields;
        // shadowColorAlpha1 and shadowColorAlpha2 have no entry. An id holding a null value and an
        // id not in the map both make get return null. For example, JSON without "tagColor3" gives
        // mappings[R.color.tagColor3] == null.
        mutableMapOf(
            R.color.backGroundColor1 to backGroundColor1,
            R.color.backGroundColor2 to backGroundColor2,
            R.color.backGroundColor3 to backGroundColor3,
            R.color.backGroundColor4 to backGroundColor4,
            R.color.brandColor1 to brandColor1,
            R.color.brandColor2 to brandColor2,
            R.color.brandGradientColorStart1 to brandGradientColorStart1,
            R.color.brandGradientColorStart2 to brandGradientColorStart2,
            R.color.brandGradientColorStop1 to brandGradientColorStop1,
            R.color.brandGradientColorStop2 to brandGradientColorStop2,
            R.color.functionCompleteColor to functionCompleteColor,
            R.color.functionFailureColor to functionFailureColor,
            R.color.functionHighlightColor to functionHighlightColor,
            R.color.functionHintColor to functionHintColor,
            R.color.functionSucceedColor to functionSucceedColor,
            R.color.functionWarningColor to functionWarningColor,
            R.color.splitLinesColor1 to splitLinesColor1,
            R.color.splitLinesColor2 to splitLinesColor2,
            R.color.tagColor1 to tagColor1,
            R.color.tagColor2 to tagColor2,
            R.color.tagColor3 to tagColor3,
            R.color.tagColor4 to tagColor4,
            R.color.tagColor5 to tagColor5,
            R.color.tagColor6 to tagColor6,
            R.color.tagColor7 to tagColor7,
            R.color.textColor1 to textColor1,
            R.color.textColor2 to textColor2,
            R.color.textColor3 to textColor3,
            R.color.textColor4 to textColor4,
            R.color.textColor5 to textColor5
        )
    }
}
