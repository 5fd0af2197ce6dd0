/*
 * A FrameLayout that builds a FragmentContainerView from its own context and exposes it; this code
 * does not add it as a child.
 */
package com.valvozo.business.epoxy

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView

class FragmentEpoxyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val fragmentContainer = FragmentContainerView(context)
}
