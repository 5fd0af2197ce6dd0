/*
 * Shows one filtered list of orders in a recycler view, with pull-to-refresh and load-more. A
 * refresh calls viewModel.refresh, and once a non-null summary arrives the first page is
 * requested. The first page rebuilds the source as the summary followed by the orders, while later
 * pages are appended with a ranged insert. The filters type, platform, startTime and endTime come
 * from route arguments and can be overwritten by event-bus messages before a refresh.
 */
package com.valvozo.module.main.me.orders

import android.os.Bundle
import com.zx.common.utils.viewBinding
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

@Route(
    name = "我的订单列表，不是单独页面，在我的订单页面中使用",
    path = "/valvozo/activity/orders/list/fragment/item"
)
class ListMyOrdersFragment :
    ValvozoBaseFragment(R.layout.valvozo_fragment_orders_list) {
    private val binding by viewBinding<ValvozoFragmentOrdersListBinding>()
    val layoutHelper by lazy { LinearLayoutHelper() }
    val source by lazy { Source.create(layoutHelper) }

    val viewModel by viewModels<ListMyOrdersViewModel>()

    @JvmField
    @Autowired(name = "type", desc = "订单类型 1所有订单 2待入账 3已入账 4已失效")
    @Keep
    var type: Int? = 1

    @Autowired(name = "platform", desc = "订单所属平台，tb tm jd pdd...")
    @JvmField
    @Keep
    var platform: String? = "all"

    @Autowired(name = "startTime", desc = "订单查询起始时间")
    @JvmField
    @Keep
    var startTime: String? = null

    @Autowired(name = "endTime", desc = "订单查询结束时间")
    @JvmField
    @Keep
    var endTime: String? = null


    private fun updateSumVisibility() {
        val binding = binding
        val count = source.size()
        // The empty view is shown only when summary is non-null and its size, via toInt(), equals
        // source.size(); a null summary keeps it hidden.
        val hasValidData = viewModel.summary.value?.size?.let {
            (count == it.toInt())
        }
        if (hasValidData != true) {
            binding.valvozoOrdersEmpty.visibility = View.GONE
        } else {
            binding.valvozoOrdersEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * Despite its name, this starts an automatic refresh on the refresh layout rather than ending
     * one.
     */
    private fun finishRefresh() {
        binding.valvozoOrdersRefresh.autoRefresh()
    }

    private fun registerListeners() {
        val binding = binding
        binding.valvozoOrdersRefresh.setOnRefreshListener {
            viewModel.refresh(startTime, endTime, platform)
        }
        binding.valvozoOrdersRefresh.setOnLoadMoreListener {
            viewModel.load(startTime, endTime, platform)
        }
        // Loading is chained: the first page is requested only after a non-null summary arrives,
        // so null summaries start nothing.
        viewModel.summary.observeViewLifecycle {
            if (it == null) return@observeViewLifecycle
            viewModel.loadFirstPage(startTime, endTime, platform)
        }
        viewModel.firstPageOrders.observeViewLifecycle {
            if (it == null) return@observeViewLifecycle
            // The summary goes into the source first, so it sits ahead of the orders and is
            // counted by source.size() in updateSumVisibility.
            source.replace(viewModel.summary.value)
            source.add(it)
            source.notifyDataSetChanged()
            // This is the layout's own finishRefresh, which stops the spinner, not the fragment's
            // private method of the same name.
            binding.valvozoOrdersRefresh.finishRefresh()
            updateSumVisibility()
        }
        viewModel.moreOrders.observeViewLifecycle {
            if (it == null) {
                return@observeViewLifecycle
            }
            // Read before source.add(it), so start holds the count from before these items.
            val start = source.size()
            source.add(it)
            source.notifyItemRangeInserted(start, it.size)
            binding.valvozoOrdersRefresh.finishLoadMore()
            updateSumVisibility()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // By this point onViewCreated has already registered the refresh listener, so the
        // automatic refresh has a handler.
        finishRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before any load can run; a null route argument falls back to 1.
        viewModel.orderType = type ?: 1
        LiveEventBus
            .get("event_refresh_orders_page_list", String::class.java)
            .observe(this, { param ->
                // Payload format: startTime@endTime@platform
                param?.let {
                    val splits = it.split("@")
                    // With "s@e@tb", startTime becomes "s", endTime "e" and platform "tb", and any
                    // extra parts are ignored. Payloads with fewer than three parts leave the
                    // filters unchanged, but a refresh still follows.
                    if (splits.size >= 3) {
                        startTime = splits[0]
                        endTime = splits[1]
                        platform = splits[2]
                    }
                }
                finishRefresh()
            })
        LiveEventBus
            .get("event_change_sum_show_flag", String::class.java)
            .observe(this, {
                // Refreshes only while this fragment is visible, so hidden sibling lists do not
                // reload.
                if (isSupportVisible()) {
                    finishRefresh()
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The source is attached to the recycler before the listeners that fill it are registered.
        SourceManager
            .create(view.context)
            .attach(binding.valvozoOrdersRecycler)
            .addSource(source)
        registerListeners()
    }
}
