/*
 * Carries one Gson-deserialized payload of nullable strings, and is Parcelable so it can be passed
 * between Android components.
 */
package com.valvozo.life.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The property headerImageUrl reads the JSON key topImg, while the other keys match their property
 * names.
 */
@Parcelize
data class MeiTuanInfoBean(
    @SerializedName("cashBackUrl")
    val cashBackUrl: String?,
    @SerializedName("deepLinkUrl")
    val deepLinkUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("shortBackUrl")
    val shortBackUrl: String?,
    @SerializedName("topImg")
    val headerImageUrl: String?,
    @SerializedName("backColor")
    val backColor: String?,
    @SerializedName("logoUrl")
    val logoUrl: String?
) : Parcelable
