/*
 * Turns two keyword lists, search history and hot searches, into tag-layout rows for an Epoxy
 * list. Each setter replaces one list and requests a rebuild. Each tag click hands its keyword to
 * the view model's search.
 */
package com.valvozo.module.main.operation

import com.airbnb.epoxy.EpoxyController
import com.valvozo.epoxy.view.TagLayoutItemViewModel_

class FeatureSearchHistoryController(val viewModel: FeatureSearchHistoryViewModel) :
    EpoxyController() {
    /**
     * Both lists are owned here and changed only through the setters below. The listeners read
     * these same list objects, so a click indexes into whatever the list holds at that moment.
     */
    private val historyData = mutableListOf<String>()
    private val hotData = mutableListOf<String>()

    override fun buildModels() {
        // An empty list emits no row, so the title disappears along with the tags.
        if (historyData.isNotEmpty()) {
            // The id is the content hash of the keywords, so an unchanged list keeps its id across
            // rebuilds and a changed list gets a new one.
            TagLayoutItemViewModel_().setIds(historyData.toTypedArray().contentHashCode())
                .setTitle("搜索历史")
                .setBoundListener { _, view, _ ->
                    view.setData(historyData)
                }
                .setTagClickListener { view, position, _ ->
                    viewModel.search(view, historyData[position])
                    false
                }
                .setOnDeleteListener { _, _, _, _ ->
                    viewModel.clearKeywords()
                }
                .addTo(this)
        }
        if (hotData.isNotEmpty()) {
            TagLayoutItemViewModel_().setIds(hotData.toTypedArray().contentHashCode())
                .setTagClickListener { view, position, _ ->
                    viewModel.search(view, hotData[position])
                    false
                }
                .setBoundListener { _, view, _ ->
                    view.setData(hotData)
                }
                .setTitle("热门搜索")
                .addTo(this)
        }
    }

    /**
     * A null list is treated like an empty one: the old entries are cleared and the history row is
     * left out on the next build.
     */
    fun setHistory(data: List<String>?) {
        historyData.clear()
        data?.let {
            historyData.addAll(data)
        }
        this@FeatureSearchHistoryController.requestModelBuild()
    }

    fun setHotData(data: List<String>?) {
        hotData.clear()
        data?.let {
            hotData.addAll(data)
        }
        this@FeatureSearchHistoryController.requestModelBuild()
    }
}
