/*
 * Fills the search history page from the activity's SearchHistoryViewModel: history words go into
 * a tag flow and hot words into an Epoxy list. A tap on either hands the word to search, which
 * passes it up to the hosting fragment. History is observed from onCreate, and hot words are
 * loaded once, only while the view model has none.
 */
package com.valvozo.shopping.module.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.airbnb.epoxy.EpoxyRecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessFragment
import com.valvozo.shopping.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * The page under the search box: history words (cleared by the bin) and the hot words list.
 * A tapped word is searched through the hosting SearchHistoryFragment.
 */
@Route(path = "/shopping/searchHistoryPage", name = "商品搜索历史子界面")
open class SearchHistoryPageFragment : BusinessFragment(R.layout.shopping_fragment_search_history_page) {

    /**
     * The same activity-scoped instance the hosting SearchHistoryFragment uses, so words that
     * fragment adds show up here.
     */
    open val viewModel: SearchHistoryViewModel by activityViewModels()

    private val controller by lazy { HotWordsController() }

    private val layoutHistory get() = requireView().findViewById<View>(R.id.layoutHistory)

    private val historyFlow get() = requireView().findViewById<TagFlowLayout>(R.id.historyFlow)

    /**
     * Outside a SearchHistoryFragment parent, a tap does nothing.
     */
    open fun search(keyword: String) {
        (parentFragment as? SearchHistoryFragment)?.search(keyword)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate, so it runs once per fragment instance, not once per view.
        viewModel.observeHistory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<EpoxyRecyclerView>(R.id.recycler).setController(controller)
        // A hot word with no title is ignored.
        controller.setOnItemClick { word -> word.title?.let { search(it) } }
        view.findViewById<View>(R.id.btnClearHistory).setOnClickListener { viewModel.clearHistory() }
        // The tapped position is looked up in the current history list; a position out of range
        // does nothing, and the tap is always consumed.
        historyFlow.setOnTagClickListener { _, position, _ ->
            viewModel.historyWordsLiveData.value?.getOrNull(position)?.let { search(it) }
            true
        }
        viewModel.historyWordsLiveData.observeViewLifecycle { words ->
            layoutHistory.visibility = if (words.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Each change of the history list builds a new adapter around the new list.
            historyFlow.adapter = object : TagAdapter<String>(words.orEmpty()) {
                override fun getView(parent: FlowLayout, position: Int, t: String?): View =
                    LayoutInflater.from(parent.context).inflate(R.layout.valvozo_layout_item_tag, parent, false)
                        .also { it.findViewById<TextView>(R.id.tv)?.text = t }
            }
        }
        viewModel.hotWordsLiveData.observeViewLifecycle { controller.setHotWords(it) }
        // The view model outlives this view, so a recreated view reuses hot words already loaded.
        if (viewModel.hotWordsLiveData.value == null) {
            viewModel.loadHotWords()
        }
    }
}
