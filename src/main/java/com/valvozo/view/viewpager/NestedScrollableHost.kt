/*
 * Exposes the common library's NestedScrollableHost under this package and passes all three
 * constructor arguments through unchanged.
 */
package com.valvozo.view.viewpager

import android.content.Context
import android.util.AttributeSet

class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.zx.common.view.viewpager.NestedScrollableHost(context, attrs, defStyleAttr)
