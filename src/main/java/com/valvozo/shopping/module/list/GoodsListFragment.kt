/*
 * Shows a plain goods list at the ARouter path /shopping/list, using query fields declared with
 * Autowired. onCreate copies those fields into GoodsListViewModel on first creation only.
 * onViewCreated attaches GoodsListController, then wires refresh, load-more, image preloading and
 * the data observer. Each list emitted by goodsLiveData is assigned to the controller, whose
 * setter rebuilds the Epoxy models. onResume starts an automatic refresh unless the view model
 * reports saved state.
 */
package com.valvozo.shopping.module.list

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.addGlidePreloader
import com.airbnb.epoxy.glidePreloader
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.valvozo.business.component.BusinessBaseListFragment
import com.valvozo.business.component.attachFragmentToastObserver
import com.valvozo.business.component.bindRefreshLoading
import com.valvozo.business.throwable.handle
import com.valvozo.business.Platform
import com.valvozo.business.platformFromName
import com.valvozo.business.util.attachPreload
import com.valvozo.business.util.attachScroller
import com.valvozo.business.view.bindRefreshToLifecycle
import com.valvozo.shopping.R
import com.valvozo.shopping.epoxy.GoodItemViewModel_

@Route(
    path = "/shopping/list",
    name = "单纯的商品列表页面，只有一个单纯的列表，一般不开放外部调用"
)
class GoodsListFragment : BusinessBaseListFragment() {
    @Keep
    @Autowired(name = "name", desc = "查询关键字")
    @JvmField
    var name: String? = ""

    @Keep
    @Autowired(name = "type", desc = "查询类别，1-京东默认列表，2-拼多多默认列表，3-品牌商品默认列表，默认1")
    @JvmField
    var type: Int? = 0

    @Keep
    @Autowired(name = "platform", desc = "要查询商品的平台(tb/tm/jd/pdd)")
    @JvmField
    var platform = ""

    @Keep
    @Autowired(name = "is9.9", desc = "是否是9.9包邮，默认false")
    @JvmField
    var is9: Boolean? = false

    /**
     * Scoped to this fragment, so the query values set in onCreate and the loaded list outlive
     * view recreation.
     */
    private val viewModel by viewModels<GoodsListViewModel>()
    /**
     * Created on first access and kept for the fragment's life; it receives data only through the
     * goodsLiveData observer.
     */
    private val controller by lazy { GoodsListController() }
    fun registerListener() {
        attachFragmentToastObserver(viewModel)
        bindRefreshLoading(viewModel, refreshLayout)
        // Both this preload callback and the load-more listener below call loadMore.
        recyclerView.attachPreload { viewModel.loadMore() }
        // Preloads the image of up to 5 upcoming GoodItemViewModel_ items into the view with id
        // image; load errors are passed to handle.
        recyclerView.addGlidePreloader(
            Glide.with(requireView()),
            5,
            { _, runtimeException -> runtimeException.handle() },
            preloader = glidePreloader(arrayListOf(R.id.image)) { requestManager, epoxyModel: GoodItemViewModel_, _ ->
                requestManager.load(epoxyModel.image)
            }
        )
        refreshLayout.setOnRefreshListener { viewModel.refresh() }
        refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        // A null emission becomes an empty list, which after the first assignment makes the
        // controller show the no-goods layout.
        viewModel.goodsLiveData.observeViewLifecycle {
            controller.data = it ?: emptyList()
        }
    }

    fun initView() {
        refreshLayout.bindRefreshToLifecycle(viewLifecycleOwner)
        recyclerView.setBackgroundResource(R.color.backGroundColor2)
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)
        recyclerView.setController(controller)
        recyclerView.attachScroller(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a restore, the view model keeps its existing values instead of being overwritten from
        // the arguments.
        if (savedInstanceState == null) {
            viewModel.is9 = this.is9 ?: false
            viewModel.name = name ?: ""
            viewModel.type = type ?: 0
            // Platform.NONE is passed as the fallback for platformFromName.
            viewModel.platform = platformFromName(platform, Platform.NONE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        registerListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller outlives the view, so the recycler view is cleared when the view goes
        // away.
        recyclerView.clear()
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts an automatic refresh unless the view model's hasSaveState is true.
        if (!viewModel.hasSaveState) {
            refreshLayout.autoRefresh()
        }
    }
}
