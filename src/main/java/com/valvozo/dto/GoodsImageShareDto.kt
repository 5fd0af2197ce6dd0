package com.valvozo.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One picture offered on the goods share page; [shouldDecode] marks the poster with the QR code.
 */
@Parcelize
data class GoodsImageShareDto(
    val url: String,
    val index: Int,
    var selected: Boolean = false,
    val shouldDecode: Boolean = false,
) : Parcelable
