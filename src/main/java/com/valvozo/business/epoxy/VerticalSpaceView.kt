package com.valvozo.business.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zx.common.utils.Dimension
import com.zx.common.utils.DimensionUnit

/**
 * A blank gap of the given height between the rows of a vertical list.
 */
class VerticalSpaceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun setHeight(height: Dimension) {
        layoutParams = layoutParams.apply { this.height = height.valueAs(DimensionUnit.PX, Int::class.javaObjectType) }
    }
}
