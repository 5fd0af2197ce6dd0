package com.valvozo.business.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zx.common.utils.Dimension
import com.zx.common.utils.DimensionUnit

/**
 * A blank gap of the given width between the items of a horizontal list.
 */
class HorizontalSpaceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun setWidth(width: Dimension) {
        layoutParams = layoutParams.apply { this.width = width.valueAs(DimensionUnit.PX, Int::class.javaObjectType) }
    }
}
