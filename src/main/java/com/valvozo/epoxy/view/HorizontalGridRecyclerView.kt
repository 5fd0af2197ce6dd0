/*
 * Shows a horizontally scrolling grid of Epoxy models through its own SimpleEpoxyController. It
 * starts as a two-span GridLayoutManager. setSpanCount updates the layout manager and the
 * controller together, so that spans computed by the controller's spanSizeLookup match the grid.
 */
package com.valvozo.epoxy.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController

class HorizontalGridRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    val controller = SimpleEpoxyController()

    /**
     * The cast throws if layoutManager is later replaced by anything other than a
     * GridLayoutManager.
     */
    private val manager
        get() = layoutManager as GridLayoutManager

    init {
        adapter = controller.adapter
        layoutManager = createLayoutManager().apply {
            // The controller needs the same span count as the manager, because its lookup sizes
            // models against that total.
            spanSizeLookup = controller.spanSizeLookup
            controller.spanCount = this.spanCount
        }
    }

    fun createLayoutManager(): GridLayoutManager {
        return GridLayoutManager(context, 2, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Vertical scrolling is always refused, which lets a vertically scrolling parent keep vertical
     * gestures.
     */
    override fun canScrollVertically(direction: Int): Boolean {
        return false
    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    override fun setBackgroundResource(resId: Int) {
        super.setBackgroundResource(resId)
    }

    fun setModels(models: List<EpoxyModel<*>>) {
        controller.setModels(models)
    }

    fun setSpanCount(spanCount: Int) {
        // Both must change together; changing only one would let model span sizes disagree with
        // the grid's span count.
        manager.spanCount = spanCount
        controller.spanCount = spanCount
    }

    fun setReverseLayout(reverseLayout: Boolean) {
        manager.reverseLayout = reverseLayout
    }

    fun setOrientation(orientation: Int) {
        manager.orientation = orientation
    }
}
