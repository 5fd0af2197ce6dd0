package com.valvozo.shopping.module.search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.shopping.R
import kotlinx.coroutines.launch

/**
 * Search entry: the search box above a page of search history and hot words, the page being the
 * route getRoutePath() names. Subclasses (gift money) swap the view model, the page and search.
 */
@Route(path = "/shopping/searchHistory", name = "商品搜索历史界面")
open class SearchHistoryFragment : BusinessFragment(R.layout.shopping_fragment_search_history) {

    /**
     * Scoped to the activity, so the page fragment gets this same instance.
     */
    open val viewModel: SearchHistoryViewModel by activityViewModels()

    open fun getRoutePath() = "/shopping/searchHistoryPage"

    protected val headerView get() = requireView().findViewById<View>(R.id.imageHeader)

    private val etSearch get() = requireView().findViewById<EditText>(R.id.etSearch)

    open fun initView() {
        requireView().findViewById<View>(R.id.imageBack).setOnClickListener { requireActivity().onBackPressed() }
        requireView().findViewById<View>(R.id.btnClearText).setOnClickListener { etSearch.setText("") }
        requireView().findViewById<View>(R.id.btnSearch).setOnClickListener { searchInput() }
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) searchInput() }
        }
        viewModel.hintLiveData.observeViewLifecycle { etSearch.hint = it }
    }

    /**
     * An empty box searches the hint (the first hot word); with neither, nothing happens.
     */
    private fun searchInput() {
        val keyword = etSearch.text.toString().ifBlank { etSearch.hint?.toString().orEmpty() }
        if (keyword.isNotBlank()) search(keyword)
    }

    open fun search(keyword: String) {
        viewModel.addHistoryWord(keyword)
        Business.go(requireView(), "/shopping/search") { it.putArg("keyword", keyword) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        if (childFragmentManager.findFragmentById(R.id.flContainer) == null) {
            viewLifecycleOwner.lifecycleScope.launch {
                val page = Business.getFragment(getRoutePath())
                childFragmentManager.beginTransaction().replace(R.id.flContainer, page).commit()
            }
        }
    }
}
