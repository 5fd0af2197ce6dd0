/*
 * A routed child page for the search history. It uses the activity-scoped
 * TaoLiJinSearchHistoryViewModel and starts history observation in onCreate. It hides the steps
 * layout once its view exists, and records and forwards each search to /shopping/TLJSearch.
 */
package com.valvozo.shopping.module.tlj

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.shopping.R
import com.valvozo.shopping.module.search.SearchHistoryPageFragment
import com.valvozo.shopping.module.search.SearchHistoryViewModel

@Route(path = "/shopping/TLJsearchHistoryPage", name = "淘礼金搜索历史子fragment")
class TaoLiJinSearchHistoryPageFragment : SearchHistoryPageFragment() {

    /**
     * Typed as the base SearchHistoryViewModel but created as TaoLiJinSearchHistoryViewModel, so
     * it is the instance the parent fragment shares.
     */
    override val viewModel: SearchHistoryViewModel by activityViewModels<TaoLiJinSearchHistoryViewModel>()
    /**
     * Looked up again on each access through requireView, so it works only while the view exists.
     */
    val layoutSteps: View get() = requireView().findViewById<View>(R.id.layoutSteps)

    private fun hideLayoutSteps() {
        layoutSteps.visibility = View.GONE
    }

    override fun search(keyword: String) {
        viewModel.addHistoryWord(keyword)
        Business.go("/shopping/TLJSearch") {
            it.putArg("keyword", keyword)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.observeHistory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // hideLayoutSteps needs requireView, so it runs here rather than in onCreate.
        hideLayoutSteps()
    }
}
