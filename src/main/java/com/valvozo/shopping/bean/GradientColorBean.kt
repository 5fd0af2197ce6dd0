package com.valvozo.shopping.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 开始颜色和结束颜色均采用颜色值
 */
@Parcelize
data class GradientColorBean(
    val startColor: Int,
    val endColor: Int
) : Parcelable
