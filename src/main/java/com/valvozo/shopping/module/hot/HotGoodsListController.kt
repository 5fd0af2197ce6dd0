/*
 * Renders a ranked list of goods. setData replaces the backing list and requests a rebuild.
 * buildModels turns each item into a model with its 1-based rank and a rank drawable. When the
 * data is flagged as new, a one-shot listener scrolls to the top after the next build.
 */
package com.valvozo.shopping.module.hot

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.valvozo.shopping.R
import com.valvozo.shopping.bean.GoodsBean
import com.valvozo.shopping.bean.ListData

class HotGoodsListController : EpoxyController() {
    private val list = mutableListOf<GoodsBean>()

    private fun createScrollListener(recyclerView: RecyclerView): OnModelBuildFinishedListener {
        return object : OnModelBuildFinishedListener {
            override fun onModelBuildFinished(result: DiffResult) {
                // The listener removes itself, so each one scrolls only once.
                removeModelBuildListener(this)
                recyclerView.scrollToPosition(0)
            }
        }
    }

    override fun buildModels() {
        // Iterates over a copy, so changes to list during the build do not affect this loop.
        list.toList().forEachIndexed { index, item ->
            add(
                item.toGoodsWithIndexItemModel(
                    (index + 1).toString(),
                    when (index) {
                        // Only indexes 0 to 2 get their own drawables. Index 4, for example, gets
                        // rank "5" and the shared "other" drawable.
                        0 -> R.drawable.shopping_ssrs_one
                        1 -> R.drawable.shopping_ssrs_two
                        2 -> R.drawable.shopping_ssrs_three
                        else -> R.drawable.shopping_ssrs_other
                    }
                )
            )
        }
    }

    fun setData(data: ListData<GoodsBean>?, recyclerView: RecyclerView) {
        // Null data leaves the list empty, so the rebuild shows no items.
        list.clear()
        if (data != null) {
            list += data.data
            if (data.isNew) {
                // The listener is added before requestModelBuild, so it fires for this build.
                addModelBuildListener(createScrollListener(recyclerView))
            }
        }
        requestModelBuild()
    }
}
