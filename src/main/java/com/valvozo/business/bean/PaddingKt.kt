package com.valvozo.business.bean

import android.view.View
import com.zx.common.utils.pixelDimension

/**
 * Snapshot of the view's current pixel padding. Later changes to the view are not reflected.
 */
fun View.fromViewPadding(): PaddingDimension {
    return PaddingDimension(
        pixelDimension(paddingLeft, context),
        pixelDimension(paddingTop, context),
        pixelDimension(paddingRight, context),
        pixelDimension(paddingBottom, context),
    )
}
