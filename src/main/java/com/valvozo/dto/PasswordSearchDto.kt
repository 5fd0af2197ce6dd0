package com.valvozo.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The goods a copied password or link names (`ypj/product/url/link`).
 */
@Parcelize
data class PasswordSearchDto(
    @SerializedName("goodsId") val goodsId: String?,
    @SerializedName("platform") val platform: String?,
    @SerializedName("title") val title: String?,
) : Parcelable
