/*
 * The goods id is read from the arguments into the view model once, on first creation. A pull to
 * refresh asks the view model to reload, and each goods value it publishes is handed to the
 * controller, which draws the list. The controller is built with this fragment so it can call back
 * into it. onCouponClicked opens the exchange dialog. loadTljUrl runs the exchange request and
 * turns the result into either a visible coupon button or a toast.
 */
package com.valvozo.shopping.module.tlj

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessBaseListFragment
import com.valvozo.business.component.attachFragmentToastObserver
import com.valvozo.business.component.replaceLoading
import com.valvozo.business.util.Dialog
import com.valvozo.business.util.Dialog.DefaultStyleDialogHolder
import com.valvozo.shopping.R
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.bean.TLJGoodsInfoBean
import com.zx.common.utils.toNoNullHolder

/**
 * Gift-money goods detail (goods id under "id"): banner, price with the red packet, detail
 * images. The red packet opens the exchange dialog; an exchanged packet gives the goods link.
 */
@Route(path = "/shopping/tljGoodsInfo", name = "淘礼金商品详情界面")
class TaoLiJinGoodsInfoFragment : BusinessBaseListFragment() {

    /**
     * Scoped to this fragment, so the goods id and loaded goods outlive a view rebuild.
     */
    private val viewModel by viewModels<TaoLiJinGoodsInfoViewModel>()

    /**
     * Lazy because the controller needs the fragment itself, which is only usable once it exists.
     */
    private val controller by lazy { TaoLiJinGoodsInfoController(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after a recreation the view model keeps the goods id it already
        // has.
        if (savedInstanceState == null) {
            // Any argument type is accepted through toString, for example a Long 123 becomes
            // "123"; a missing id gives an empty string.
            viewModel.goodsId = arguments?.get("id")?.toString() ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(false)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.setController(controller)
        attachFragmentToastObserver(viewModel)
        // When the callback reports false, the pull-to-refresh spinner is stopped.
        replaceLoading(viewModel) { if (!it) refreshLayout.finishRefresh() }
        refreshLayout.setOnRefreshListener { viewModel.refresh() }
        viewModel.goodsLiveData.observeViewLifecycle { controller.goods = it }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the screen, so the automatic refresh repeats each time
        // until the view model reports saved state.
        if (!viewModel.hasSaveState) {
            refreshLayout.autoRefresh()
        }
    }

    fun showToast(msg: String) = toast(msg)

    fun onCouponClicked(goods: TLJGoodsInfoBean) {
        Dialog.showDefaultStyleDialog(this, R.layout.shopping_dialog_tlj_exchange) {
            setupTljDialog(this, goods, this@TaoLiJinGoodsInfoFragment)
        }
    }

    /**
     * Exchanges the red packet for the goods link; on success the coupon button shows and opens
     * the link, otherwise the server's message is shown and the button stays hidden.
     */
    suspend fun loadTljUrl(holder: DefaultStyleDialogHolder, bean: TLJGoodsInfoBean, btnCoupon: View) {
        // runCatching turns any thrown error, including the !! on a null result, into a null
        // response that falls through to the failure toast.
        val response = runCatching {
            Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) { requestTljExchange(it, bean) }!!
        }.getOrNull()
        if (response != null && response.isSuccess()) {
            btnCoupon.visibility = View.VISIBLE
            btnCoupon.toNoNullHolder().click(onVisibleGetClick(response.result?.url, this, holder))
        } else {
            // A null response or one without a message shows the fixed fallback text.
            showToast(response?.message ?: "兑换失败")
        }
    }
}
