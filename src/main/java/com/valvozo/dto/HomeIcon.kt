package com.valvozo.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One icon of an icon grid (`/ypj/config/iconSettings`).
 */
@Parcelize
data class HomeIcon(
    @SerializedName("title") val title: String?,
    @SerializedName("img") val img: String?,
    @SerializedName("url") val url: String?,
) : Parcelable
