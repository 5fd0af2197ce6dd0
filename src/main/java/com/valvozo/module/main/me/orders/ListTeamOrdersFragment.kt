/*
 * Shows one page of team orders in a pull-to-refresh list that also loads more when scrolled. A
 * refresh asks the view model for order sums. When the sums arrive, the first page is requested.
 * When that page arrives, the list is rebuilt as sum rows followed by orders. Load-more pages are
 * appended after the current rows. Route arguments set the order type, platform and time range.
 * Event-bus messages can change those filters and start a new refresh.
 */
package com.valvozo.module.main.me.orders

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.R
import com.valvozo.databinding.ValvozoFragmentOrdersListBinding
import com.valvozo.module.base.ValvozoBaseFragment
import com.x930073498.recycler.Source
import com.x930073498.recycler.SourceManager
import com.zx.common.utils.viewBinding

@Route(name = "团队订单列表，不是单独页面，在我的团队页面中使用", path = "/valvozo/activity/income/team/list/fragment/item")
class ListTeamOrdersFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_orders_list) {
    private val binding by viewBinding<ValvozoFragmentOrdersListBinding>()

    @JvmField
    @Autowired(name = "type", desc = "订单类型 8所有订单 9待入账 10已入账 11已失效")
    @Keep
    var type: Int? = 8

    @JvmField
    @Autowired(name = "platform", desc = "订单所属平台，tb tm jd pdd...")
    @Keep
    var platform: String? = "all"

    @JvmField
    @Autowired(name = "startTime", desc = "订单查询起始时间")
    @Keep
    var startTime: String? = null

    @JvmField
    @Autowired(name = "endTime", desc = "订单查询结束时间")
    @Keep
    var endTime: String? = null


    private val layoutHelper by lazy { LinearLayoutHelper() }

    private val source by lazy {
        Source.create(layoutHelper)
    }
    private val viewModel by viewModels<ListTeamOrdersViewModel>()


    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        // A missing type argument falls back to 8, the same value as the field's default.
        viewModel.orderStatus = type ?: 8
        // Payload format: startTime@endTime@platform
        LiveEventBus.get("event_refresh_orders_page_list", String::class.java).observe(this) {
            // A payload with fewer than three "@"-separated parts keeps the current filters, but a
            // refresh still runs below. For example, "a@b" only refreshes.
            if (it != null) {
                val datas = it.split("@")
                if (datas.size >= 3) {
                    startTime = datas[0]
                    endTime = datas[1]
                    platform = datas[2]
                }
            }
            autoRefresh()
        }
        // This event only refreshes while the fragment is visible, so hidden tabs do not reload.
        LiveEventBus.get("event_change_sum_show_flag", String::class.java).observe(this) {
            if (isSupportVisible())
                autoRefresh()
        }
    }

    override fun onViewCreated(view: View, saveInstanceState: Bundle?) {
        super.onViewCreated(view, saveInstanceState)
        // Connects the source to the recycler, so later replace, add and notify calls on the
        // source show up in the list.
        SourceManager.create(view.context).attach(binding.valvozoOrdersRecycler).addSource(source)
        observeViewModel(view)

    }

    override fun onLazyInitView(saveInstanceState: Bundle?) {
        super.onLazyInitView(saveInstanceState)
        // Starts the first load when the fragment is first shown, not at creation.
        autoRefresh()
    }


    /**
     * The empty view is shown only when the row count equals the number of sum rows, meaning no
     * orders follow the sums. For example, 2 sums and 2 rows shows it. If the sums are null, the
     * comparison with a null count is always unequal, so the view is hidden.
     */
    private fun updateFooterVisibility() {
        val count = source.size()
        val sumSize = viewModel.orderSums.value?.size
        if (count != sumSize) {
            binding.valvozoOrdersEmpty.visibility = View.GONE
        } else {
            binding.valvozoOrdersEmpty.visibility = View.VISIBLE
        }
    }

    private fun autoRefresh() {
        binding.valvozoOrdersRefresh.autoRefresh()
    }

    private fun observeViewModel(view: View) {
        val binding = binding
        binding.valvozoOrdersRefresh.setOnRefreshListener { viewModel.refresh(startTime, endTime, platform) }
        binding.valvozoOrdersRefresh.setOnLoadMoreListener { viewModel.load(startTime, endTime, platform) }
        // The first page is requested only after the sums arrive, so both use the same filters and
        // the sum rows can go first.
        viewModel.orderSums.observeViewLifecycle {
            if (it != null)
                viewModel.loadFirstPage(startTime, endTime, platform)
        }
        viewModel.firstPageOrders.observeViewLifecycle {
            if (it != null) {
                // The source is replaced rather than added to, which clears rows from earlier
                // refreshes before the first page is appended.
                source.replace(viewModel.orderSums.value)
                source.add(it)
                source.notifyDataSetChanged()
                // Stops the refresh spinner that autoRefresh started.
                binding.valvozoOrdersRefresh.finishRefresh()
                updateFooterVisibility()
            }
        }
        viewModel.moreOrders.observeViewLifecycle {
            if (it != null) {
                // The size is read before adding so the insert range starts at the old end. For
                // example, 20 rows plus 10 new ones notifies an insert at position 20 with a count
                // of 10.
                val start = source.size()
                source.add(it)
                source.notifyItemRangeInserted(start, it.size)
                binding.valvozoOrdersRefresh.finishLoadMore()
                updateFooterVisibility()
            }
        }
    }
}
