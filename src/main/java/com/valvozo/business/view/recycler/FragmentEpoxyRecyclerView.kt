/*
 * An Epoxy recycler view that does not share its RecyclerView view pool with other Epoxy lists in
 * the same Context, so each instance keeps its own pool.
 */
package com.valvozo.business.view.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import com.airbnb.epoxy.EpoxyRecyclerView

@Keep
class FragmentEpoxyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EpoxyRecyclerView(context, attrs, defStyleAttr) {

    override fun shouldShareViewPoolAcrossContext(): Boolean = false

}
