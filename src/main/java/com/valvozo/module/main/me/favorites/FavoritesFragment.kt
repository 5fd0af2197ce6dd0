/*
 * Shows the user's favorites in a pull-to-refresh, paged list where items can be selected and
 * deleted, and registers a login interceptor on the page. Once the view exists, setup runs in a
 * fixed order: title and list, listeners, LiveData observers, then an automatic refresh. Deleting
 * is two-step: the delete button removes selected rows from the list at once and records their
 * goodsIds in selectedIds. The remote delete is sent on the next pull-to-refresh or when the page
 * becomes invisible, and is followed by a reload and clearing of the ids. The managing and
 * allSelected flags drive the bottom delete bar and the select-all icon.
 */
package com.valvozo.module.main.me.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.bumptech.glide.Glide
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.valvozo.R
import com.valvozo.databinding.ValvozoFragmentFavoritesBinding
import com.valvozo.dto.FavoritesDto
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.registerInterceptors
import com.valvozo.module.common.ValvozoBaseTitleFragment
import com.x930073498.recycler.Source
import com.x930073498.recycler.SourceManager
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.utils.viewBinding

/**
 * 收藏夹页面
 */
@Route(
    name = "我的收藏页面",
    path = "/valvozo/module/main/me/activity/favorites"
)
class FavoritesFragment : ValvozoBaseTitleFragment() {

    private val binding: ValvozoFragmentFavoritesBinding by viewBinding()
    private val viewModel by viewModels<FavoritesListViewModel>()

    /**
     * Toggled by the title button; shows or hides the delete bar and is pushed to
     * FavoritesDto.setEnabled.
     */
    private var managing = false
    /**
     * Copied into every row's selected flag by applySelectionState, so turning it off also
     * deselects every row.
     */
    private var allSelected = false

    // Ids removed from the list locally; deleted remotely on the next refresh or when the page is left
    private val selectedIds = ArrayList<String>()

    private val layoutHelper: LinearLayoutHelper by lazy { LinearLayoutHelper() }
    /**
     * Built on layoutHelper and attached to the recycler in initViews; every list change below
     * goes through this one source.
     */
    private val source: Source<LinearLayoutHelper> by lazy { Source.create(layoutHelper) }

    init {
        // Registered in init, so it is in place before any lifecycle callback runs.
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.valvozo_fragment_favorites, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before startRefresh, so the first refresh result has a
        // listener.
        binding.initViews()
        binding.bindListeners()
        binding.observeData()
        binding.startRefresh()
    }

    private fun ValvozoFragmentFavoritesBinding.initViews() {
        title.titleView.text = "收藏夹"
        title.manageBtn.visibility = View.VISIBLE
        title.manageBtn.text = "管理"
        managing = false
        // Resets the UI to the non-managing, nothing-selected state on every view creation.
        applyManageState()
        allSelected = false
        applySelectionState()
        SourceManager.create(requireContext())
            .attach(favoritesRecycler)
            .addSource(source)
    }

    private fun ValvozoFragmentFavoritesBinding.startRefresh() {
        favoritesRefresh.autoRefresh()
    }

    private fun ValvozoFragmentFavoritesBinding.observeData() {
        viewModel.refreshLiveData.observeViewLifecycle { list ->
            if (list == null) return@observeViewLifecycle
            // A refresh replaces the whole list, so a full dataset notification is used.
            source.replace(list)
            source.notifyDataSetChanged()
            favoritesRefresh.finishRefresh()
            updateEmptyState()
        }
        viewModel.loadMoreLiveData.observeViewLifecycle { list ->
            if (list == null) return@observeViewLifecycle
            // Size is read before appending so the insert range starts at the old end: 10 rows
            // plus 5 loaded gives notifyItemRangeInserted(10, 5).
            val count = source.size()
            source.add(list)
            source.notifyItemRangeInserted(count, list.size)
            favoritesRefresh.finishLoadMore()
            updateEmptyState()
        }
    }

    private fun ValvozoFragmentFavoritesBinding.updateEmptyState() {
        // Called after each refresh and load-more, so the empty view tracks the current row count.
        if (source.size() == 0) {
            favoritesEmpty.visibility = View.VISIBLE
        } else {
            favoritesEmpty.visibility = View.GONE
        }
    }

    private fun ValvozoFragmentFavoritesBinding.bindListeners() {
        title.manageBtn.setOnClickListener(object : View.OnClickListener {
            @Debounce(500L)
            override fun onClick(v: View?) {
                managing = !managing
                applyManageState()
            }
        })
        deleteBtn.setOnClickListener(object : View.OnClickListener {
            @Debounce(500L)
            override fun onClick(v: View?) {
                // Scans every row; each selected row must have a non-null goodsId, and ids and
                // rows are deduplicated.
                val count = source.size()
                val selected = ArrayList<FavoritesDto>()
                if (count > 0) {
                    var i = 0
                    while (true) {
                        val data = source.getBundle(i)?.getData() as FavoritesDto
                        if (data.selected) {
                            if (!selectedIds.contains(data.goodsId!!)) {
                                selectedIds.add(data.goodsId!!)
                            }
                            if (!selected.contains(data)) {
                                selected.add(data)
                            }
                        }
                        if (i + 1 >= count) {
                            break
                        }
                        i += 1
                    }
                }
                // Rows are removed after the scan so indices stay valid while scanning. With rows
                // 0 to 4 and rows 1 and 3 selected, two ids are queued and two rows removed.
                for (data in selected) {
                    source.removeSource(data)
                }
                source.notifyDataSetChanged()
            }
        })
        deleteAllFlag.setOnClickListener(object : View.OnClickListener {
            @Debounce(500L)
            override fun onClick(v: View?) {
                allSelected = !allSelected
                applySelectionState()
            }
        })
        // A refresh first flushes any pending deletions; see handleRefresh.
        favoritesRefresh.setOnRefreshListener { layout ->
            handleRefresh(layout)
        }
        favoritesRefresh.setOnLoadMoreListener { layout ->
            handleLoadMore(layout)
        }

    }

    private fun handleLoadMore(layout: RefreshLayout) {
        // The layout argument is unused; the view model decides what page to load next.
        viewModel.load()
    }

    private fun handleRefresh(layout: RefreshLayout) {
        // With pending ids, the reload and the clearing of the ids run in the delete callback,
        // after the delete call completes.
        if (selectedIds.size > 0) {
            viewModel.delete(selectedIds) {
                viewModel.refresh()
                selectedIds.clear()
            }
        } else {
            viewModel.refresh()
        }
    }

    private fun applySelectionState() {
        if (allSelected) {
            // Only the icon changes here; the row flags are set in the loop below.
            Glide.with(binding.deleteAllFlag)
                .load(R.drawable.valvozo_favorites_choose_selected)
                .into(binding.deleteAllFlag)
        } else {
            Glide.with(binding.deleteAllFlag)
                .load(R.drawable.valvozo_favorites_choose_normal)
                .into(binding.deleteAllFlag)

        }
        // Every row gets the same flag, then the whole list is redrawn.
        val count = source.size()
        if (count > 0) {
            for (i in 0 until count) {
                val data = source.getBundle(i).getData() as FavoritesDto
                data.selected = allSelected
            }
        }
        source.notifyDataSetChanged()

    }

    private fun applyManageState() {
        if (managing) {
            binding.deleteLayout.visibility = View.VISIBLE
            binding.title.manageBtn.text = "完成"
        } else {
            binding.deleteLayout.visibility = View.GONE
            binding.title.manageBtn.text = "管理"
        }
        // A single call on FavoritesDto rather than per row, so it applies to every item; the
        // notify redraws rows with the new state.
        FavoritesDto.setEnabled(managing)
        source.notifyDataSetChanged()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Leaving the page flushes pending deletions the same way a refresh does.
        if (selectedIds.size > 0) {
            viewModel.delete(selectedIds) {
                viewModel.refresh()
                selectedIds.clear()
            }
        }
    }

}
