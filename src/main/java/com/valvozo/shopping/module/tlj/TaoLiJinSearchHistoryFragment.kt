/*
 * A routed search-history fragment built on SearchHistoryFragment. It hides the header, records
 * each keyword in the activity-shared history view model, and opens the /shopping/TLJSearch route
 * with that keyword.
 */
package com.valvozo.shopping.module.tlj

import android.view.View
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.shopping.R
import com.valvozo.shopping.module.search.SearchHistoryFragment

@Route(path = "/shopping/TLJSearchHistory", name = "淘礼金搜索历史对应fragment")
class TaoLiJinSearchHistoryFragment : SearchHistoryFragment() {

    /**
     * activityViewModels gives this fragment the same instance that
     * TaoLiJinSearchHistoryPageFragment gets in this activity.
     */
    override val viewModel: TaoLiJinSearchHistoryViewModel by activityViewModels()

    /**
     * Returns the route that TaoLiJinSearchHistoryPageFragment registers.
     */
    override fun getRoutePath() = "/shopping/TLJsearchHistoryPage"

    private val titleView by lazy {
        requireView().findViewById<View>(R.id.titleView)
    }

    override fun initView() {
        super.initView()
        headerView.visibility = View.GONE
    }

    override fun search(keyword: String) {
        viewModel.addHistoryWord(keyword)
        Business.go("/shopping/TLJSearch") {
            it.putArg("keyword", keyword)
        }
    }
}
