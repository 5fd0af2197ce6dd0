/*
 * Base list screen built on the shared layout_simple_list layout, exposing its Epoxy recycler,
 * refresh layout, title, header image and cover views to subclasses. The refresh layout is bound
 * to the view lifecycle in onViewCreated, and the recycler is cleared when the view is destroyed.
 */
package com.valvozo.business.component

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import com.airbnb.epoxy.EpoxyRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.valvozo.business.R
import com.valvozo.business.view.bindRefreshToLifecycle
import com.valvozo.business.view.title.TitleView

abstract class BusinessBaseListFragment : BusinessFragment(R.layout.layout_simple_list) {
    /**
     * Each view is looked up on access, which must come after the view exists: a re-created view
     * gets its own views.
     */
    protected val recyclerView get() = requireView().findViewById<EpoxyRecyclerView>(R.id.recycler)
    protected val refreshLayout get() = requireView().findViewById<SmartRefreshLayout>(R.id.refresh)
    protected val titleView get() = requireView().findViewById<TitleView>(R.id.titleView)
    private val backgroundLayout get() = requireView().findViewById<FrameLayout>(R.id.flBackground)
    protected val headerImage get() = requireView().findViewById<ImageView>(R.id.imageHeader)
    protected val coverLayout get() = requireView().findViewById<View>(R.id.flCover)

    /**
     * The fragment's view is still set during onDestroyView, so requireView in the recycler getter
     * succeeds here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView.clear()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses viewLifecycleOwner, so each re-created view binds its own refresh layout.
        refreshLayout.bindRefreshToLifecycle(viewLifecycleOwner)
    }

    fun setBackgroundColor(@ColorInt color: Int) {
        backgroundLayout.setBackgroundColor(color)
    }

    /**
     * Color and resource both go to the same flBackground view, so the later call replaces the
     * earlier one.
     */
    fun setBackgroundRes(res: Int) {
        backgroundLayout.setBackgroundResource(res)
    }

    fun setHeaderBackgroundRes(res: Int) {
        headerImage.setBackgroundResource(res)
    }
}
