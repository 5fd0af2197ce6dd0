package com.valvozo.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 主题色的配置，多种主题色
 */
@Parcelize
data class AppColorConfiguration(
    @SerializedName("dark")
    val dark: Colors?,
    @SerializedName("light")
    val light: Colors?,
) : Parcelable
