/*
 * Four parcelable side values; toPadding passes each through dpValueToPx into a Padding, keeping
 * left, top, right, bottom order.
 */
package com.valvozo.epoxy

import android.os.Parcelable
import com.zx.common.utils.dpValueToPx
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaddingDp(var left: Int = 0, var top: Int = 0, var right: Int = 0, var bottom: Int = 0) : Parcelable {
    fun toPadding() = Padding(left.dpValueToPx(), top.dpValueToPx(), right.dpValueToPx(), bottom.dpValueToPx())
}
