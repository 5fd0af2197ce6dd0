/*
 * Shows a fan search screen where a typed keyword is sent to FansSearchViewModel and the results
 * are listed in a recycler. onViewCreated attaches the list, wires the input, button and
 * pull-to-refresh listeners, then subscribes to the view model. A search stores the keyword and
 * starts a refresh. Refresh results replace the list and load-more results are appended. After
 * each update the empty view is shown or hidden to match the item count.
 */
package com.valvozo.module.main.me.fans

import android.text.Editable
import com.zx.common.utils.viewBinding
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.valvozo.R
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.databinding.ValvozoFragmentFansSearchBinding
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.registerInterceptors
import com.valvozo.module.common.ValvozoBaseTitleFragment
import com.x930073498.recycler.Source
import com.x930073498.recycler.SourceManager

@Route(path = "/valvozo/module/main/me/activity/fans/search", name = "粉丝搜索页面")
class FansSearchFragment : ValvozoBaseTitleFragment() {

    private val binding: ValvozoFragmentFansSearchBinding by viewBinding<ValvozoFragmentFansSearchBinding>()

    init {
        // The login interceptor is registered at construction, so it is already in place before
        // any lifecycle callback runs.
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    private val layoutHelper by lazy { LinearLayoutHelper() }
    /**
     * One source backs the whole list: both observers and refreshEmptyView read and change it.
     */
    private val source by lazy { Source.create(layoutHelper) }
    private val viewModel by viewModels<FansSearchViewModel>()


    override fun initImmersion() {
        super.initImmersion()
        applyFragmentImmersion(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view returned by super is discarded, so the layout inflated here is the one the
        // binding works on.
        return inflater.inflate(R.layout.valvozo_fragment_fans_search, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the keyboard whenever the view is torn down.
        supportDelegate.hideSoftInput()
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupList attaches the source to searchRecycler before the observers begin filling it.
        binding.setupList()
        binding.registerListener()
        binding.observe()
    }

    private fun ValvozoFragmentFansSearchBinding.setupList() {
        searchTitle.titleView.text = "粉丝查找"
        SourceManager.create(requireContext()).attach(searchRecycler).addSource(source)
    }

    private fun ValvozoFragmentFansSearchBinding.observe() {
        viewModel.refreshData.observeViewLifecycle {
            // Null emissions are skipped, so the list and the refresh indicator stay as they are.
            it ?: return@observeViewLifecycle
            // A refresh replaces every item, so the whole list is redrawn.
            source.replace(it)
            source.notifyDataSetChanged()
            searchRefresh.finishRefresh()
            refreshEmptyView()
        }
        viewModel.loadMoreData.observeViewLifecycle {
            it ?: return@observeViewLifecycle
            // The size is read before adding, so the insert starts at the first new item. For
            // example, with 20 items and 10 more arriving, 10 items are reported from position 20.
            val oldSize = source.size()
            source.add(it)
            source.notifyItemRangeInserted(oldSize, it.size)
            searchRefresh.finishLoadMore()
            refreshEmptyView()
        }
    }

    private fun ValvozoFragmentFansSearchBinding.registerListener() {
        searchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button shows only while the field holds text.
                searchClear.isVisible = !searchContent.text.isNullOrEmpty()
            }
        })
        searchClear.setOnClickListener {
            clearInput()
        }
        searchBtn.setOnClickListener {
            onSearchClick()
        }
        searchRefresh.setOnRefreshListener {
            onRefresh()
        }
        searchRefresh.setOnLoadMoreListener {
            onLoadMore()
        }
    }

    private fun ValvozoFragmentFansSearchBinding.clearInput() {
        searchContent.setText("")
    }

    private fun ValvozoFragmentFansSearchBinding.onSearchClick() {
        // Empty input only shows a prompt and sends no request. Otherwise the keyword is stored
        // before the refresh starts, so that refresh uses it.
        if (!searchContent.text?.toString().isNullOrEmpty()) {
            supportDelegate.hideSoftInput()
            viewModel.keyword = searchContent.text.toString()
            searchRefresh.autoRefresh()
        } else {
            toast2("请输入微信名或手机号")
        }
    }

    private fun ValvozoFragmentFansSearchBinding.onRefresh() {
        searchRefresh.isVisible = true
        viewModel.refresh()
    }

    private fun onLoadMore() {
        viewModel.load()
    }

    private fun ValvozoFragmentFansSearchBinding.refreshEmptyView() {
        // Runs after both refresh and load-more, and shows the empty view only when the list has
        // zero items.
        searchEmpty.isVisible = source.size() == 0
    }

}
