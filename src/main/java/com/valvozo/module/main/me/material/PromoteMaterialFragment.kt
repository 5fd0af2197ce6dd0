/*
 * Shows a promotion-material screen: a pull-to-refresh Epoxy list fed by PromoteMaterialViewModel,
 * plus a button that stays hidden until data arrives. Observers are bound in onViewCreated before
 * initView styles the views. On lazy init, a refresh starts only if the view model holds no data
 * yet. When data arrives, the background, list and button are filled in. A button click copies the
 * extraction code and opens the cloud-disk link.
 */
package com.valvozo.module.main.me.material

import android.graphics.Color
import com.valvozo.util.startFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyRecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.valvozo.R
import com.valvozo.business.component.attachFragmentToastObserver
import com.valvozo.business.component.bindRefreshLoading
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.business.view.bindRefreshToLifecycle
import com.valvozo.dto.PromoteMaterialDto
import com.valvozo.epoxy.view.freeOrder.SingleButtonView
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors
import com.zx.common.utils.copyToClipboard
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.getColor

@Route(path = "/valvozo/module/main/me/fragment/material", name = "地推物料页面")
class PromoteMaterialFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_promote_material) {
  companion object {
    private fun PromoteMaterialFragment.bindButtonClick(data: PromoteMaterialDto) {
      // Called again on every non-null update, so the listener is rebound with the newest DTO.
      button.setButtonClickListener { _ -> copyCodeAndOpenLink(data) }
    }

    /**
     * 复制网盘提取码并打开网盘链接。
     */
    private fun PromoteMaterialFragment.copyCodeAndOpenLink(data: PromoteMaterialDto) {
      data.extractedCode.copyToClipboard(false)
      toast2("提取码已复制")
      startFragment(data.cloudDiskUrl) {
        putArg("title", "百度网盘")
      }
    }
  }

  /**
   * Each view is looked up lazily from the current view, so it must first be read while a view
   * exists; the lazy delegate then keeps that same reference for the fragment's lifetime.
   */
  private val button: SingleButtonView by lazy { requireView().findViewById<SingleButtonView>(R.id.button) }
  private val controller: PromoteMaterialController by lazy { PromoteMaterialController() }
  private val recyclerView: EpoxyRecyclerView by lazy { requireView().findViewById<EpoxyRecyclerView>(R.id.recycler) }
  private val refreshLayout: SmartRefreshLayout by lazy { requireView().findViewById<SmartRefreshLayout>(R.id.refresh) }
  /**
   * Fragment-scoped, so the loaded data outlives a destroyed and recreated view.
   */
  private val viewModel: PromoteMaterialViewModel by viewModels()

  init {
    registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
  }

  private fun bindObservers() {
    attachFragmentToastObserver(viewModel)
    bindRefreshLoading(viewModel, refreshLayout)
    refreshLayout.setOnRefreshListener {
      viewModel.refresh()
    }
    // Null values are ignored, which leaves the button hidden and the default background in place.
    viewModel.infoLiveData.observeViewLifecycle {
      if (it != null) {
        // Color.parseColor throws IllegalArgumentException when backColor is not a colour string
        // it recognises.
        requireView().setBackgroundColor(Color.parseColor(it.backColor))
        controller.setInfo(it)
        button.visibility = View.VISIBLE
        button.setMsg("网盘提取码：${it.extractedCode}")
        bindButtonClick(it)
      }
    }
  }

  private fun initView() {
    requireView().setBackgroundResource(R.color.valvozo_background)
    refreshLayout.bindRefreshToLifecycle(viewLifecycleOwner)
    // Only pull-down refresh is used, so the list has no paging.
    refreshLayout.setEnableLoadMore(false)
    recyclerView.setController(controller)

    button.run {
      // Stays hidden until the first non-null info reaches the observer.
      visibility = View.GONE
      setButtonBackgroundColor(getColor(R.color.textColor1))
      setPaddingBottom(14.dpValueToPx())
      setPaddingLeft(10.dpValueToPx())
      setPaddingTop(10.dpValueToPx())
      setPaddingRight(10.dpValueToPx())
      setTextColor(getColor(R.color.valvozo_text_black))
      setTextSize(15f)
      setBackgroundResource(R.color.transparent)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindObservers()
    initView()
  }

  override fun onLazyInitView(savedInstanceState: Bundle?) {
    super.onLazyInitView(savedInstanceState)
    // Skips the automatic refresh when the view model already holds data, for example after the
    // view is recreated.
    if (viewModel.infoLiveData.value == null) {
      refreshLayout.autoRefresh()
    }
  }

  override fun onSupportVisible() {
    super.onSupportVisible()
    // Reapplied each time the fragment becomes visible again.
    applyFragmentImmersion(this)
  }
}
