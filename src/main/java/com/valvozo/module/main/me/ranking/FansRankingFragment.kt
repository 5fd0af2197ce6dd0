/*
 * Shows a ranked list of fans under a tab bar and reloads it whenever the sort or filter state
 * changes. A commission tab and a filter tab each open a shared dropdown panel, and two tabs sort
 * the list in either direction. Clicks only change the state fields, repaint through updateTabs,
 * and call finishRefresh. That starts a refresh on rankingRefresh, whose listener reads params and
 * asks the view model for data. The results observed in observe() either replace the rows in
 * source or are appended to them.
 */
package com.valvozo.module.main.me.ranking

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.valvozo.R
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.databinding.ValvozoFragmentFansRankingBinding
import com.valvozo.databinding.ValvozoLayoutItemFansRankingFilterBinding
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors
import com.x930073498.recycler.Source
import com.x930073498.recycler.SourceManager
import com.zx.common.utils.viewBinding

@Route(name = "粉丝排行榜页面", path = "/valvozo/module/main/me/activity/fans/ranking")
class FansRankingFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_fans_ranking) {
    init {
        // Runs in the constructor, so the interceptor is registered before any lifecycle callback.
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    private val layoutHelper by lazy { LinearLayoutHelper() }
    private val source by lazy { Source.create(layoutHelper) }
    private val viewModel by viewModels<RankingViewModel>()

    private val binding: ValvozoFragmentFansRankingBinding by viewBinding()
    /**
     * Index into mTitle: 0 is commission, 1 is active, 2 is seven. Index 3 is the filter tab,
     * which is never set here, so updateTabs always paints it grey.
     */
    private var selectedTab = 0
    /**
     * Tab selected before the commission panel opened; hideFilterPanel compares it with
     * selectedTab to decide whether to reload.
     */
    private var previousTab = selectedTab

    private val tabNames = arrayOf("佣金", "筛选")
    /**
     * 0 fills the panel with commissionOptions and makes item clicks write commissionIndex. 1 uses
     * fansTypeOptions and writes filterIndex.
     */
    private var filterGroup = 0

    private val commissionOptions = arrayOf("总预估佣金", "近30天预估佣金")
    private val fansTypeOptions = arrayOf("全部", "直接粉丝", "间接粉丝")
    private var commissionIndex = 0
    /**
     * Sent unchanged as fansType, so 0, 1 or 2 in the order of fansTypeOptions.
     */
    private var filterIndex = 0

    /**
     * Each sortable tab keeps its own direction, which survives switching to another tab and back.
     */
    private var activeAscending = true
    private var sevenAscending = true

    private lateinit var mTitle: ArrayList<TextView>
    /**
     * Filled in initViews; registerListener iterates this list, so initViews must run first.
     */
    private lateinit var mFilterLayout: ArrayList<ValvozoLayoutItemFansRankingFilterBinding>

    override fun onResume() {
        super.onResume()
        applyFragmentImmersion(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: views and lists must exist before the listeners, and observers must be
        // attached before the first refresh is triggered.
        initViews()
        registerListener()
        observe()
        finishRefresh()
    }

    private fun initViews() {
        SourceManager.create(requireContext())
            .attach(binding.rankingRecycler)
            .addSource(source)
        mFilterLayout = arrayListOf(
            binding.rankingFilterItem1,
            binding.rankingFilterItem2,
            binding.rankingFilterItem3
        )
        mTitle = arrayListOf(
            binding.rankingCommission,
            binding.rankingActive,
            binding.rankingSeven,
            binding.rankingFilter
        )
        // Paints the initial tab state and leaves the filter panel hidden.
        updateTabs()
    }

    private fun observe() {
        viewModel.getRefreshData().observeViewLifecycle {
            if (it == null) return@observeViewLifecycle
            // A refresh result replaces every row. An empty list shows the empty view through
            // updateEmptyView.
            source.replace(it)
            source.notifyDataSetChanged()
            binding.rankingRefresh?.finishRefresh()
            updateEmptyView()
        }
        viewModel.getLoadData().observeViewLifecycle {
            if (it == null) return@observeViewLifecycle
            // Insertion starts at the old size. With 20 rows and 10 new ones,
            // notifyItemRangeInserted(20, 10) is called.
            val position = source.size()
            source.add(it)
            source.notifyItemRangeInserted(position, it.size)
            binding.rankingRefresh?.finishLoadMore()
            updateEmptyView()
        }
    }

    private fun registerListener() {
        binding.rankingRefresh?.setOnRefreshListener {
            // Params are computed when the callback fires, so they reflect the latest tab and
            // option state.
            val params = this@FansRankingFragment.params
            viewModel.refresh(params.fansType, params.queryType, params.sortType)
        }
        binding.rankingRefresh?.setOnLoadMoreListener {
            val params = this@FansRankingFragment.params
            viewModel.load(params.fansType, params.queryType, params.sortType)
        }
        binding.rankingCommission.setOnClickListener {
            // While the panel is open, tapping here closes it only if the commission tab is
            // selected; otherwise the tap does nothing.
            if (binding.rankingFilterLayout?.isVisible == true) {
                if (selectedTab == 0) {
                    hideFilterPanel()
                }
            } else {
                // Records the tab the user came from so that closing the panel without a choice
                // still reloads for the newly selected commission tab.
                previousTab = selectedTab
                selectedTab = 0
                filterGroup = 0
                updateTabs()
                // updateTabs just hid the panel, so it is made visible again after repainting.
                binding.rankingFilterLayout?.isVisible = true
                showFilterOptions()
            }
        }
        binding.rankingFilter.setOnClickListener {
            if (binding.rankingFilterLayout?.isVisible == true) {
                if (filterGroup == 1) {
                    hideFilterPanel()
                }
            } else {
                // The filter tab never changes selectedTab; it only marks itself highlighted while
                // its panel is open.
                filterGroup = 1
                binding.rankingFilterLayout?.isVisible = true
                binding.rankingFilter?.setTextColor(Color.parseColor("#FFC85D"))
                binding.rankingFilter?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.valvozo_order_filter_selected,
                    0
                )
                showFilterOptions()
            }
        }
        binding.rankingActive?.setOnClickListener {
            if (selectedTab == 1) {
                // Tapping the already selected tab flips its direction; coming from another tab
                // keeps the stored direction.
                activeAscending = !activeAscending
            } else {
                selectedTab = 1
            }
            // Kept equal to selectedTab so a later hideFilterPanel does not trigger a second
            // reload.
            previousTab = selectedTab
            updateTabs()
            finishRefresh()
        }
        binding.rankingSeven?.setOnClickListener {
            if (selectedTab == 2) {
                sevenAscending = !sevenAscending
            } else {
                selectedTab = 2
            }
            previousTab = selectedTab
            updateTabs()
            finishRefresh()
        }
        binding.rankingFilterLayout?.setOnClickListener {
            hideFilterPanel()
        }
        // The same item bindings serve both option groups; index is the option position within the
        // current group.
        mFilterLayout.forEachIndexed { index, item ->
            item.root.setOnClickListener {
                if (filterGroup == 0) {
                    commissionIndex = index
                } else {
                    filterIndex = index
                }
                previousTab = selectedTab
                // updateTabs closes the panel. A reload follows even when the tapped option was
                // already selected.
                updateTabs()
                finishRefresh()
            }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // While the panel is open, back closes it and consumes the event.
        if (binding.rankingFilterLayout?.isVisible == true) {
            hideFilterPanel()
            return true
        }
        return super.onBackPressedSupport()
    }


    private fun showFilterOptions() {
        binding.rankingFilterLayout?.isVisible = true
        val options =
            if (filterGroup == 0) commissionOptions else fansTypeOptions
        // Commission has two options, so the third item is hidden; the fans type group shows all
        // three.
        mFilterLayout.forEachIndexed { index, item ->
            if (index < options.size) {
                item.root.isVisible = true
                item.desc?.text = options[index]
            } else {
                item.root.isVisible = false
            }
        }
        updateFilterSelection()
    }

    /**
     * Besides repainting the tabs, this always hides the panel and resets the filter icon, so it
     * doubles as the close step for the panel.
     */
    private fun updateTabs() {
        mTitle.forEachIndexed { index, textView ->
            if (index == selectedTab) {
                textView.setTextColor(Color.parseColor("#FFC85D"))
            } else {
                textView.setTextColor(Color.parseColor("#686868"))
            }
        }
        binding.rankingFilter?.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.valvozo_order_filter_normal,
            0
        )
        binding.rankingFilterLayout?.isVisible = false
        // The commission tab's label shows the chosen commission option.
        binding.rankingCommission.text = commissionOptions[commissionIndex]
        if (selectedTab == 0) {
            binding.rankingCommission?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.valvozo_search_bottom_selected,
                0
            )
        } else {
            binding.rankingCommission?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.valvozo_search_bottom_normal,
                0
            )
        }
        if (selectedTab == 1) {
            if (activeAscending) {
                binding.rankingActive?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.valvozo_order_select_up,
                    0
                )
            } else {
                binding.rankingActive?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.valvozo_order_select_down,
                    0
                )
            }
        } else {
            binding.rankingActive?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.valvozo_order_unselect,
                0
            )
        }
        if (selectedTab == 2) {
            if (sevenAscending) {
                binding.rankingSeven?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.valvozo_order_select_up,
                    0
                )
            } else {
                binding.rankingSeven?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.valvozo_order_select_down,
                    0
                )
            }
        } else {
            binding.rankingSeven?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.valvozo_order_unselect,
                0
            )
        }
    }

    private fun updateFilterSelection() {
        val selected = if (filterGroup == 0) commissionIndex else filterIndex
        // Only visible items are restyled; the hidden third item keeps its previous styling.
        mFilterLayout.forEachIndexed { index, item ->
            if (item.root.isVisible) {
                if (index == selected) {
                    item.desc?.setTextColor(Color.parseColor("#FFC85D"))
                    item.selected?.isVisible = true
                } else {
                    item.desc?.setTextColor(Color.parseColor("#282828"))
                    item.selected?.isVisible = false
                }
            }
        }
    }

    private fun hideFilterPanel() {
        updateTabs()
        // For example, open the commission panel from tab 1 and dismiss it: previousTab is 1 and
        // selectedTab is 0, so the list reloads with the commission query.
        if (selectedTab != previousTab) {
            finishRefresh()
        }
    }

    private fun finishRefresh() {
        // Starts a refresh on the refresh layout; its refresh listener then fetches the first page
        // with the current params.
        binding.rankingRefresh?.autoRefresh()
    }

    private fun updateEmptyView() {
        if (source.size() == 0) {
            binding.rankingEmpty?.isVisible = true
        } else {
            binding.rankingEmpty?.isVisible = false
        }
    }

    /**
     * sortType is 2 when the selected sortable tab is ascending and 1 otherwise, including on the
     * commission tab. queryType is 1 or 2 for the two commission options, 3 for active and 4 for
     * seven. Example: tab 2, sevenAscending false, filterIndex 1 gives Params(1, 4, 1).
     */
    private val params: Params
        get() {
            val sortType = if (selectedTab == 1) {
                if (activeAscending) {
                    2
                } else {
                    1
                }
            } else if (selectedTab == 2) {
                if (sevenAscending) {
                    2
                } else {
                    1
                }
            } else {
                1
            }
            val queryType = when (selectedTab) {
                0 -> {
                    if (commissionIndex == 0) {
                        1
                    } else {
                        2
                    }
                }
                1 -> {
                    3
                }
                2 -> {
                    4
                }
                else -> {
                    1
                }
            }
            // The fans type filter applies whatever tab is selected.
            val fansType = filterIndex
            return Params(fansType, queryType, sortType)
        }

    /**
     * Query arguments passed in this order to both refresh and load on the view model.
     */
    private data class Params(val fansType: Int, val queryType: Int, val sortType: Int)
}
