/*
 * Shows Epoxy models in a vertical grid. The init block hands this RecyclerView the adapter of a
 * SimpleEpoxyController and a GridLayoutManager. After that, setModels passes lists to that
 * controller, and setSpanCount changes the column count on the same manager instance.
 */
package com.valvozo.shopping.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController

/**
 * Vertical grid (3 columns by default) whose items are supplied through an Epoxy controller.
 */
class VerticalGridRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Starts at 3 columns. Only the instance held during init becomes the layoutManager, so
     * assigning a new manager to this var later does not change the grid on screen.
     */
    var gridLayoutManager = GridLayoutManager(context, 3)

    val controller = SimpleEpoxyController()

    init {
        adapter = controller.adapter
        layoutManager = gridLayoutManager
    }

    fun applyBackgroundColor(color: Int){
        super.setBackgroundColor(color)
    }

    @JvmOverloads
    fun setModels(models: List<EpoxyModel<*>> = emptyList()) {
        controller.setModels(models)
    }

    @JvmOverloads
    fun setSpanCount(spanCount: Int = 3) {
        gridLayoutManager.spanCount = spanCount
    }

}
