/*
 * Shows a paged, filterable list of fans. Tapping one of two type entries opens a filter panel
 * where sort and date tabs are picked. These picks stay pending until Confirm copies them into
 * committed indices, passes them one-based to the view model and triggers a refresh. Reset, or
 * tapping the panel container, rolls the pending picks back to the committed ones and hides the
 * panel. Refresh and load-more results arrive through two LiveData streams, which replace or
 * append items in one Source and toggle the empty view.
 */
package com.valvozo.module.main.me.fans

import android.graphics.Color
import com.zx.common.utils.viewBinding
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.valvozo.R
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.databinding.ValvozoFragmentFansFilterBinding
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors
import com.x930073498.recycler.Source
import com.x930073498.recycler.SourceManager
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.getColor
import com.zx.common.utils.getDrawable

@Route(name = "粉丝筛选页面", path = "/valvozo/module/main/me/activity/fans/filter")
class FansFilterFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_fans_filter) {
    private val binding by viewBinding<ValvozoFragmentFansFilterBinding>()

    init {
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    private val layoutHelper by lazy {
        LinearLayoutHelper()
    }

    /**
     * The single data source that both observers mutate and that updateEmptyVisibility measures;
     * it is laid out by the lazily built LinearLayoutHelper.
     */
    private val source by lazy {
        Source.create(layoutHelper)
    }

    private val viewModel by viewModels<FansFilterViewModel>()

    /**
     * These lists are filled in initView. registerListener and the style helpers iterate them, so
     * calling either before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var mTypeFilter: ArrayList<TextView>
    private lateinit var mSortFilter: ArrayList<TextView>
    private lateinit var mDateFilter: ArrayList<TextView>
    /**
     * Both label arrays are read by index in parallel with mDateFilter, so each must hold at least
     * as many entries as that list has tabs (two).
     */
    private val inviteTexts = arrayOf("今日直邀", "本月直邀")
    private val commissionTexts = arrayOf("今日佣金", "本月佣金")

    /**
     * Highlights entry pIndex with orange text and a stroked rounded background, and resets every
     * other entry to grey text on a solid grey background. A pIndex that matches no entry, such as
     * -1, leaves every entry unselected.
     */
    fun updateTabStyle(pIndex: Int, list: ArrayList<TextView>) {
        list.forEachIndexed { index, textView ->
            if (index == pIndex) {
                textView.setTextColor(Color.parseColor("#FD742A"))
                textView.background = getDrawable(R.drawable.valvozo_shape_bg_btn_stroke_radius_40)
                ExtensionsUtils.setDrawableBg(textView.background, Color.parseColor("#FDF4E9"))
                ExtensionsUtils.setDrawableStroke(textView.background, 1f, getColor(R.color.tagColor4))
            } else {
                textView.setTextColor(Color.parseColor("#282828"))
                textView.background = getDrawable(R.drawable.valvozo_shape_bg_btn_solid_radius_40)
                ExtensionsUtils.setDrawableBg(textView.background, Color.parseColor("#EEEEEE"))
            }
        }
    }

    /**
     * Marks the chosen type entry with the accent colour and the selected end drawable, and gives
     * all other entries the normal drawable.
     */
    fun updateTypeStyle(pIndex: Int) {
        mTypeFilter.forEachIndexed { index, textView ->
            if (index == pIndex) {
                textView.setTextColor(getColor(R.color.tagColor4))
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.valvozo_search_bottom_selected,
                    0
                )
            } else {
                textView.setTextColor(Color.parseColor("#686868"))
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.valvozo_search_bottom_normal,
                    0
                )
            }
        }
        // Relabels the date tabs to follow the type. Index 1 shows the commission labels ("今日佣金",
        // "本月佣金"), while any other index, including -1, shows the invite labels.
        if (pIndex != 1) {
            mDateFilter.forEachIndexed { index, textView ->
                textView.text = inviteTexts[index]
            }
        } else {
            mDateFilter.forEachIndexed { index, textView ->
                textView.text = commissionTexts[index]
            }
        }
    }

    override fun initImmersion() {
        super.initImmersion()
        applyFragmentImmersion(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, because registerListener attaches click handlers by iterating
        // the filter lists that initView assigns.
        with(binding) {
            initView()
            registerListener()
            observe()
        }
    }

    fun ValvozoFragmentFansFilterBinding.initView() {
        mTypeFilter = arrayListOf(valvozoFansFilterPeason, valvozoFansFilterMoney)
        mSortFilter = arrayListOf(valvozoFansFilterSortHighToLow, valvozoFansFilterSortLowToHigh)
        mDateFilter = arrayListOf(valvozoFansFilterToday, valvozoFansFilterThismonth)
        // The sort and date tabs start styled from the committed indices (both 0). The type
        // entries are not styled here, since committedTypeIndex starts at -1.
        updateTabStyle(committedSortIndex, mSortFilter)
        updateTabStyle(committedDateIndex, mDateFilter)
        SourceManager.create(requireContext())
            .attach(valvozoFansFilterRecycler)
            .addSource(source)
        // The Reset and Confirm backgrounds are recoloured in code rather than taken as-is from
        // their drawables.
        ExtensionsUtils.setDrawableStroke(valvozoFansFilterReset.background, 1f, Color.parseColor("#BDBDBD"))
        ExtensionsUtils.setDrawableBg(valvozoFansFilterReset.background, Color.parseColor("#FFFFFF"))
        ExtensionsUtils.setDrawableBg(valvozoFansFilterConfirm.background, getColor(R.color.tagColor4))
    }

    fun ValvozoFragmentFansFilterBinding.registerListener() {
        // Choosing a type only changes the pending index and opens the panel. Nothing reaches the
        // view model until Confirm.
        valvozoFansFilterPeason.setOnClickListener {
            pendingTypeIndex = 0
            updateTypeStyle(0)
            valvozoFansFilterController.visibility = View.VISIBLE
        }
        valvozoFansFilterMoney.setOnClickListener {
            pendingTypeIndex = 1
            updateTypeStyle(1)
            valvozoFansFilterController.visibility = View.VISIBLE
        }

        mSortFilter.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                if (index < 0) return@setOnClickListener
                if (index >= mSortFilter.size) return@setOnClickListener
                // Tapping the tab that is already pending does nothing, which skips a redundant
                // restyle.
                if (index == pendingSortIndex) return@setOnClickListener
                pendingSortIndex = index
                updateTabStyle(index, mSortFilter)
            }
        }
        mDateFilter.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                if (index < 0) return@setOnClickListener
                if (index >= mDateFilter.size) return@setOnClickListener
                if (index == pendingDateIndex) return@setOnClickListener
                pendingDateIndex = index
                updateTabStyle(index, mDateFilter)
            }
        }
        // Commits all three pending picks, then sends them one-based. For example, type 1, date 0
        // and sort 1 become setType(2), setDate(1) and setSort(2). An unset type (-1) would be
        // sent as 0.
        valvozoFansFilterConfirm.setOnClickListener {
            valvozoFansFilterController.visibility = View.GONE
            committedTypeIndex = pendingTypeIndex
            committedDateIndex = pendingDateIndex
            committedSortIndex = pendingSortIndex
            viewModel.setType(committedTypeIndex + 1)
            viewModel.setDate(committedDateIndex + 1)
            viewModel.setSort(committedSortIndex + 1)
            // autoRefresh fires the refresh listener below, so the view model's filters are
            // already set when viewModel.refresh runs.
            valvozoFansFilterRefresh.autoRefresh()
        }
        // Discards the pending edits and restyles all three groups from the committed state. A
        // committed type of -1 clears every type highlight and restores the invite labels.
        valvozoFansFilterReset.setOnClickListener {
            pendingTypeIndex = committedTypeIndex
            pendingDateIndex = committedDateIndex
            pendingSortIndex = committedSortIndex
            updateTypeStyle(pendingTypeIndex)
            updateTabStyle(committedDateIndex, mDateFilter)
            updateTabStyle(committedSortIndex, mSortFilter)
            valvozoFansFilterController.visibility = View.GONE
        }
        // Tapping the panel container behaves exactly like Reset, so the panel never closes with
        // uncommitted picks left in place.
        valvozoFansFilterController.setOnClickListener {
            valvozoFansFilterReset.performClick()
        }
        valvozoFansFilterRefresh.setOnRefreshListener {
            valvozoFansFilterRefresh.visibility = View.VISIBLE
            viewModel.refresh()
        }
        valvozoFansFilterRefresh.setOnLoadMoreListener {
            viewModel.loadMore()
        }
    }

    fun ValvozoFragmentFansFilterBinding.observe() {
        viewModel.refreshLiveData()
            .observeViewLifecycle {
                // A null emission is ignored entirely. The list keeps its items and the refresh
                // indicator is not finished.
                it ?: return@observeViewLifecycle
                source.replace(it)
                source.notifyDataSetChanged()
                valvozoFansFilterRefresh.finishRefresh()
                updateEmptyVisibility()
            }
        viewModel.loadMoreLiveData()
            .observeViewLifecycle {
                it ?: return@observeViewLifecycle
                // The old size is read before appending so that the inserted range starts at the
                // previous end. For example, 20 existing items plus 10 new ones notify the range
                // (20, 10).
                val pos = source.size()
                source.add(it)
                source.notifyItemRangeInserted(pos, it.size)
                valvozoFansFilterRefresh.finishLoadMore()
                updateEmptyVisibility()
            }
    }

    /**
     * The empty view appears only when the source holds no items, after either a refresh or a
     * load-more.
     */
    private fun ValvozoFragmentFansFilterBinding.updateEmptyVisibility() {
        if (source.size() == 0) {
            valvozoFansFilterEmpty.visibility = View.VISIBLE
        } else {
            valvozoFansFilterEmpty.visibility = View.GONE
        }
    }

    // Committed indices are applied to the view model; pending ones are edited in the filter panel until confirmed
    private var committedTypeIndex = -1
    /**
     * -1 means no type has been chosen yet. The sort and date indices start at their first tab.
     */
    private var committedSortIndex = 0
    private var committedDateIndex = 0
    private var pendingTypeIndex = -1
    /**
     * The pending indices are initialised from the committed ones, so both start out identical and
     * Reset has a consistent state to restore.
     */
    private var pendingSortIndex = committedSortIndex
    private var pendingDateIndex = committedDateIndex


}
