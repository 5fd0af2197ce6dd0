/*
 * Local store search screen that shows saved search history until a search runs, then shows paged
 * results. Tapping a history entry or the search button starts the refresh layout's auto-refresh,
 * and its refresh listener asks ListLocalViewModel for results using the current input text. The
 * view model's refreshData replaces the shared source, and loadMoreData appends to it. After each
 * update, applyResultsLayout switches the screen from history mode to results mode. The clear
 * button switches back to history mode.
 */
package com.valvozo.module.main.life.local

import android.os.Bundle
import com.zx.common.utils.viewBinding
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.valvozo.R
import com.valvozo.business.util.ImmersionKt.resetFragmentImmersion
import com.valvozo.databinding.ValvozoFragmentLocalSearchBinding
import com.valvozo.module.base.ValvozoBaseFragment
import com.x930073498.recycler.Source
import com.x930073498.recycler.SourceManager

@Route(path = "/valvozo/module/life/local/search", name = "本地生活搜索")
class LocalSearchFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_local_search) {

    private val binding by viewBinding<ValvozoFragmentLocalSearchBinding>()

    private val layoutHelper by lazy {
        LinearLayoutHelper()
    }
    /**
     * Single list source, created lazily and attached to the recycler in onViewCreated; both data
     * observers and applyResultsLayout read and change it.
     */
    private val source by lazy {
        Source.create(layoutHelper)
    }

    private val viewModel: ListLocalViewModel by viewModels()
    override fun initImmersion() {
        super.initImmersion()
        resetFragmentImmersion(this)
    }

    /**
     * Must run after the source is updated, because the no-data check reads source.size(); for
     * example, a refresh that returns an empty list leaves size 0 and shows the no-data view.
     */
    private fun applyResultsLayout(binding: ValvozoFragmentLocalSearchBinding) {
        binding.valvozoLocalSearchHistoryContainer.visibility = View.GONE
        binding.valvozoLocalSearchRefresh.visibility = View.VISIBLE
        binding.valvozoLocalSearchNoData.visibility = if (source.size() == 0) View.VISIBLE else View.GONE
    }

    private fun hasSearchHistory(): Boolean {
        // A null history value counts as no history.
        return (viewModel.historyData.value?.isNotEmpty() == true)
    }

    private fun observeData(binding: ValvozoFragmentLocalSearchBinding) {
        viewModel.historyData.observeViewLifecycle {
            // Each emission rebuilds the history chips from scratch; without removeAllViews,
            // repeated emissions would stack duplicates, and blank entries get no chip.
            binding.valvozoLocalSearchHistory.removeAllViews()
            val list = it.orEmpty()
            for (data in list) {
                if (data.isNotEmpty()) {
                    val view =
                        View.inflate(
                            context,
                            R.layout.valvozo_layout_item_local_search_history,
                            null
                        )
                    view.findViewById<TextView>(R.id.valvozo_locak_search_tv).text = data
                    binding.valvozoLocalSearchHistory.addView(view)
                    view.setOnClickListener {
                        // Sets the text first, because the refresh triggered next reads the search
                        // field to build its query.
                        binding.valvozoLocalSearchContent.setText(data)
                        binding.finishRefresh()
                    }
                }
            }
            binding.valvozoLocalSearchHistoryContainer.visibility =
                if (hasSearchHistory().not()) View.GONE else View.VISIBLE
        }
        viewModel.refreshData.observeViewLifecycle {
            // Null emissions are ignored and leave the current list and layout as they are.
            val list = it ?: return@observeViewLifecycle
            // A refresh replaces the whole list rather than merging with earlier results.
            source.clear()
            source.add(list)
            source.notifyDataSetChanged()
            binding.valvozoLocalSearchRefresh.finishRefresh()
            applyResultsLayout(binding)
        }
        viewModel.loadMoreData.observeViewLifecycle {
            val list = it ?: return@observeViewLifecycle
            // The size is read before adding, so the insert range starts at the old end; for
            // example, 20 items plus 10 new ones gives notifyItemRangeInserted(20, 10).
            val size = source.size()
            source.add(list)
            source.notifyItemRangeInserted(size, list.size)
            binding.valvozoLocalSearchRefresh.finishLoadMore()
            applyResultsLayout(binding)
        }
    }

    /**
     * Calls autoRefresh, so every search goes through the refresh listener registered below.
     */
    private fun ValvozoFragmentLocalSearchBinding.finishRefresh() {
        valvozoLocalSearchRefresh.autoRefresh()
    }

    private fun ValvozoFragmentLocalSearchBinding.registerListener() {
        valvozoLocalSearchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear button is shown only while the field holds text.
                valvozoLocalSearchClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        valvozoLocalSearchBtn.setOnClickListener {
            val text = valvozoLocalSearchContent.text
            // Empty input shows a toast and starts no search.
            if (text.isNullOrEmpty()) {
                toast2("请输入您需要搜索的门店")
            } else {
                clearFragmentResult()
                finishRefresh()
            }
        }
        valvozoLocalSearchEmpty.setOnClickListener {
            viewModel.clearHistory()
        }

        valvozoLocalSearchClear.setOnClickListener {
            // Returns to history mode by hiding results and no-data; the source itself keeps its
            // items.
            valvozoLocalSearchContent.setText("")
            valvozoLocalSearchHistoryContainer.visibility =
                if (hasSearchHistory()) View.VISIBLE else View.GONE
            valvozoLocalSearchRefresh.visibility = View.GONE
            valvozoLocalSearchNoData.visibility = View.GONE
        }

        valvozoLocalSearchRefresh.setOnRefreshListener {
            // Refresh and load-more both send the current field text, or null when the field has
            // no text.
            viewModel.refresh(searchTerm = valvozoLocalSearchContent.text?.toString())
        }

        valvozoLocalSearchRefresh.setOnLoadMoreListener {
            viewModel.load(extra = valvozoLocalSearchContent.text?.toString())
        }

        valvozoLocalSearchBack.setOnClickListener {
            popToRoot()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the source to the recycler before the observers can push items into it.
        SourceManager.create(view.context)
            .attach(binding.valvozoLocalSearchRecycler)
            .addSource(source)

        binding.registerListener()
        observeData(binding)
        // Requests history only after the observers are registered.
        viewModel.checkHistory()
    }

}
