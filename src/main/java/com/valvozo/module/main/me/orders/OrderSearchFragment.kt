/*
 * Runs an order search screen that requires login and shows matching orders in a paged list. A
 * click on the search button checks the input, passes the keyword to the view model and starts a
 * refresh through the refresh layout. The refresh and load-more listeners ask the view model for
 * data. Two observers write the results into one shared Source, which is attached to the recycler,
 * and then toggle the empty view. onViewCreated wires the recycler, the listeners and the
 * observers for each new view.
 */
package com.valvozo.module.main.me.orders

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.valvozo.R
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.databinding.ValvozoFragmentOrderSearchBinding
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors
import com.x930073498.recycler.Source
import com.x930073498.recycler.SourceManager
import com.zx.common.utils.viewBinding

@Route(path = "/me/search_order", name = "订单搜索页面")
class OrderSearchFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_order_search) {

    private val binding by viewBinding<ValvozoFragmentOrderSearchBinding>()

    /**
     * Runs at construction, so the interceptor is registered before any view is created.
     */
    init {
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    private val layoutHelper by lazy {
        LinearLayoutHelper()
    }

    /**
     * This one Source is added to the recycler's SourceManager, filled by both observers and read
     * by updateEmptyView.
     */
    private val source by lazy {
        Source.create(layoutHelper)
    }

    val viewModel by viewModels<OrderSearchViewModel>()

    private fun clearSearchInput(binding: ValvozoFragmentOrderSearchBinding, view: View) {
        // Setting empty text fires the TextWatcher's afterTextChanged, which hides the clear
        // button.
        binding.valvozoOrderSearchContent.setText("")
    }


    private fun onSearchClick(
        binding: ValvozoFragmentOrderSearchBinding,
        fragment: OrderSearchFragment,
        view: View
    ) {
        // A null or empty text only shows a toast. Whitespace such as "  " is not empty, so it is
        // still searched.
        if (binding.valvozoOrderSearchContent.text?.toString().isNullOrEmpty()) {
            fragment.toast2("请输入订单内容")
        } else {
            fragment.clearFragmentResult()
            fragment.viewModel.setKeyword(binding.valvozoOrderSearchContent.text.toString())
            // autoRefresh triggers the refresh listener, which runs onRefresh and so
            // refreshOrders, using the keyword set just above.
            binding.valvozoOrderSearchRefresh.autoRefresh()
        }
    }


    private fun onRefresh(
        binding: ValvozoFragmentOrderSearchBinding,
        fragment: OrderSearchFragment,
        refreshLayout: RefreshLayout
    ) {
        binding.valvozoOrderSearchRefresh.visibility = View.VISIBLE
        // New data arrives through getRefreshResult, not as a return value.
        fragment.viewModel.refreshOrders()
    }

    private fun onLoadMore(
        fragment: OrderSearchFragment,
        refreshLayout: RefreshLayout
    ) {
        // Results arrive through getLoadResult and are appended, not replaced.
        fragment.viewModel.loadOrders()
    }

    private fun ValvozoFragmentOrderSearchBinding.updateEmptyView() {
        // Both observers call this after each result, so the empty view follows size() being zero.
        if (source.size() == 0) valvozoOrderSearchEmpty.visibility = View.VISIBLE
        else valvozoOrderSearchEmpty.visibility = View.GONE
    }

    private fun setupRecycler(binding: ValvozoFragmentOrderSearchBinding) {
        SourceManager.create(requireContext())
            .attach(binding.valvozoOrderSearchRecycler)
            .addSource(source)
    }

    private fun observe(
        binding: ValvozoFragmentOrderSearchBinding
    ) {
        viewModel.getRefreshResult().observeViewLifecycle { orders ->
            orders ?: return@observeViewLifecycle
            // The whole list is swapped, so a full notifyDataSetChanged is used instead of a range
            // notification.
            source.replace(orders)
            source.notifyDataSetChanged()
            // Ends the refresh animation started by autoRefresh or by a pull.
            binding.valvozoOrderSearchRefresh.finishRefresh()
            binding.updateEmptyView()
        }
        viewModel.getLoadResult().observeViewLifecycle { orders ->
            orders ?: return@observeViewLifecycle
            // Read before add(orders), so notifyItemRangeInserted gets the value size() had before
            // this page was added, along with orders.size.
            val index = source.size()
            source.add(orders)
            // If 20 orders are shown and a page of 10 arrives, this notifies an insert of 10 items
            // starting at position 20.
            source.notifyItemRangeInserted(index, orders.size)
            binding.valvozoOrderSearchRefresh.finishLoadMore()
            binding.updateEmptyView()
        }
    }

    private fun registerListener(binding: ValvozoFragmentOrderSearchBinding) {
        binding.run {
            // Only afterTextChanged acts. It shows the clear button while the field has text and
            // hides it when the field is empty.
            valvozoOrderSearchContent.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    valvozoOrderSearchClear.visibility = if (valvozoOrderSearchContent.text.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
            valvozoOrderSearchClear.setOnClickListener { view -> clearSearchInput(binding, view) }
            valvozoOrderSearchBtn.setOnClickListener { view -> onSearchClick(binding, this@OrderSearchFragment, view) }
            valvozoOrderSearchRefresh.setOnRefreshListener { refreshLayout -> onRefresh(binding, this@OrderSearchFragment, refreshLayout) }
            valvozoOrderSearchRefresh.setOnLoadMoreListener { refreshLayout -> onLoadMore(this@OrderSearchFragment, refreshLayout) }
        }
    }

    override fun initImmersion() {
        super.initImmersion()
        applyFragmentImmersion(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clearFragmentResult is also called before each new search in onSearchClick.
        clearFragmentResult()
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wires everything for each new view, because the bindings belong to that view.
        binding.run {
            setupRecycler(this)
            registerListener(this)
            observe(this)
        }
    }
}
