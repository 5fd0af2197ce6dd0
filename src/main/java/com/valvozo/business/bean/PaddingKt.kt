/*
 * Reads a view's current pixel padding into a PaddingDimension, converting each side with the
 * view's context.
 */
package com.valvozo.business.bean

import android.view.View
import com.zx.common.utils.toDimension

fun View.fromViewPadding(): PaddingDimension {
    return PaddingDimension(
        paddingLeft.toDimension(context),
        paddingTop.toDimension(context),
        paddingRight.toDimension(context),
        paddingBottom.toDimension(context),
    )
}
