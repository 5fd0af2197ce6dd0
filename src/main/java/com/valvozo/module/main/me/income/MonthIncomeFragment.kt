/*
 * Shows the user's total profit, an optional total saved amount and a paged list loaded through
 * MonthIncomeListViewModel. onViewCreated fills the header from ApiInterface.userDetailInfo,
 * registers the click and refresh listeners, then starts an automatic refresh. Each amount can be
 * masked, and that choice is kept in the cache store under its own key, which is read again on
 * every bind and every toggle. The list items live in one lazily built Source attached to the
 * RecyclerView. Refresh results replace the items, load-more results extend them, and the empty
 * layout follows the item count.
 */
package com.valvozo.module.main.me.income

import android.os.Bundle
import com.zx.common.utils.viewBinding
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.valvozo.R
import com.valvozo.business.util.ImmersionKt.cancelFragmentImmersion
import com.valvozo.common.ApiInterface
import com.valvozo.databinding.ValvozoFragmentMonthIncomeBinding
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors
import com.valvozo.util.showNoticeDialog
import com.x930073498.recycler.Source
import com.x930073498.recycler.SourceManager
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.createCacheStore
import com.zx.common.utils.readCacheValueOr
import com.zx.common.utils.writeCacheValue

@Route(path = "/valvozo/module/main/me/fragment/month/income", name = "我的收益页面，展示每个月入账收益")
class MonthIncomeFragment :
    ValvozoBaseFragment(R.layout.valvozo_fragment_month_income) {

    private val binding: ValvozoFragmentMonthIncomeBinding by viewBinding<ValvozoFragmentMonthIncomeBinding>()

    init {
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    private val showTotalProfitKey = "show_total_profit"

    private fun updateEmptyView(binding: ValvozoFragmentMonthIncomeBinding) {
        // The empty layout is shown exactly when the source holds no items, so it is checked again
        // after each refresh and each load-more.
        if (source.size() == 0) {
            binding.emptyLayout.isVisible = true
        } else {
            binding.emptyLayout.isVisible = false
        }
    }

    private fun bindContent(binding: ValvozoFragmentMonthIncomeBinding) {
        val showTotalProfit =
            createCacheStore().readCacheValueOr(showTotalProfitKey, true)

        setProfitText(binding.totalText, ApiInterface.userDetailInfo?.userProfit?.totalProfit, showTotalProfit)
        setShowFlagIcon(binding.totalTitleText, showTotalProfit)
        // the save views are hidden again when no save description is configured
        ApiInterface.userDetailInfo?.userProfit?.totalSave?.toDouble()?.run {
            binding.saveTitleText.isVisible = true
            binding.saveText.isVisible = true
            val showTotalSave =
                createCacheStore().readCacheValueOr(showTotalSaveKey, true)
            setProfitText(binding.saveText, this, showTotalSave)
            setShowFlagIcon(binding.saveTitleText, showTotalSave)
            ApiInterface.appSettings?.withdraw?.saveDesc?.run {
                binding.saveHelpIcon?.isVisible = true
                binding.saveHelpIcon?.setOnClickListener {
                    showNoticeDialog(this@MonthIncomeFragment, "金额统计说明", this)
                }
                // Unit keeps the inner chain non-null when a description exists, so the outer
                // elvis does not fire. When saveDesc is null, the chain yields null and the save
                // views shown just above are hidden again.
                Unit
            }
        } ?: run {
            binding.saveTitleText.isVisible = false
            binding.saveText.isVisible = false
        }
        // The same Source instance is reused because it is a lazy fragment property. A recreated
        // view attaches the existing items to its new RecyclerView.
        SourceManager.create(requireContext()).attach(binding.recyclerView).addSource(source)
    }

    override fun initImmersion() {
        super.initImmersion()
        cancelFragmentImmersion(this)
    }

    private fun initRefreshLayout(binding: ValvozoFragmentMonthIncomeBinding) {
        binding.refreshLayout.autoRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The listeners and observers are registered before the automatic refresh, so its
            // result reaches the view model and is received by the observers.
            bindContent(this)
            registerListeners(this)
            initRefreshLayout(this)
        }
    }

    private fun registerListeners(b: ValvozoFragmentMonthIncomeBinding) {
        b.backIcon.setOnClickListener {
            popToRoot()
        }
        b.helpLayout.setOnClickListener {
            //do nothing
        }
        b.totalTitleText.setOnClickListener {
            // The cached value defaults to true, so the first tap stores false and masks the
            // amount. A second tap stores true and shows it again.
            val showTotalProfit =
                !createCacheStore().readCacheValueOr(showTotalProfitKey, true)
            createCacheStore().writeCacheValue(
                showTotalProfitKey,
                showTotalProfit
            )
            setProfitText(
                b.totalText,
                ApiInterface.userDetailInfo?.userProfit?.totalProfit,
                showTotalProfit
            )
            setShowFlagIcon(b.totalTitleText, showTotalProfit)
        }
        // The click goes through performClick, so tapping the amount uses the single toggle path
        // on the title.
        b.totalText.setOnClickListener {
            b.totalTitleText.performClick()
        }
        b.saveTitleText.setOnClickListener {
            val showTotalSave =
                !createCacheStore().readCacheValueOr(showTotalSaveKey, true)
            createCacheStore().writeCacheValue(
                showTotalSaveKey,
                showTotalSave
            )
            setProfitText(
                b.saveText,
                ApiInterface.userDetailInfo?.userProfit?.totalSave?.toDouble(),
                showTotalSave
            )
            setShowFlagIcon(b.saveTitleText, showTotalSave)
        }
        b.saveText.setOnClickListener {
            b.saveTitleText.performClick()
        }
        b.refreshLayout.setOnRefreshListener {
            viewModel.refreshList()
        }
        b.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }

        viewModel.refreshData.observeViewLifecycle {
            // A null emission is ignored, and the refresh indicator is left as it is.
            if (it == null) return@observeViewLifecycle
            source.replace(it)
            source.notifyDataSetChanged()
            b.refreshLayout.finishRefresh()
            updateEmptyView(b)
        }
        viewModel.loadMoreData.observeViewLifecycle {
            if (it == null) return@observeViewLifecycle
            // The old size is read before adding, so the inserted range starts where the list
            // ended. For example, 20 existing items and 10 new ones notify positions 20 to 29.
            val count = source.size()
            source.add(it)
            source.notifyItemRangeInserted(count, it.size)
            b.refreshLayout.finishLoadMore()
            updateEmptyView(b)
        }
    }

    /**
     * The flag is drawn as the right-hand compound drawable at its intrinsic size: a show icon
     * when the amount is visible, a hide icon when it is masked.
     */
    private fun setShowFlagIcon(textView: TextView, show: Boolean) {
        if (show) {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.valvozo_grey_show_flag,
                0
            )
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.valvozo_grey_hide_flag,
                0
            )
        }
    }

    private fun setProfitText(textView: TextView, profit: Double?, show: Boolean) {
        if (show) {
            textView.text = ExtensionsUtils.formatTo(profit, 3)
        } else {
            // A masked amount always shows four asterisks, whatever its length, so the value
            // cannot be inferred.
            textView.text = "****"
        }
    }

    /**
     * This is a plain property initializer, so it is set during construction, before bindContent
     * or any listener reads it.
     */
    private val showTotalSaveKey = "show_total_save"

    private val layoutHelper: LinearLayoutHelper by lazy {
        LinearLayoutHelper()
    }

    /**
     * Built on first access, which is in bindContent, and it keeps the list items for the life of
     * the fragment instance.
     */
    private val source: Source<LinearLayoutHelper> by lazy {
        Source.create(layoutHelper)
    }

    private val viewModel: MonthIncomeListViewModel by viewModels()
}
