package com.valvozo.module.main.home.content.favourite.freeOrder

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyRecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.valvozo.R
import com.valvozo.business.view.title.LeftBackCenterTextTitleView
import com.valvozo.dto.FreeOrderGoodsDto
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.util.showDialogFromFragment
import com.valvozo.util.showSimpleDialog

/**
 * Free order (argument "type": new or returning user): the goods one may get free, the tutor entry
 * and the share page; buying first checks the goods is still valid.
 */
@Route(path = "/valvozo/module/fragment/main/home/content/favourite/icon/freeOrder", name = "免单")
class FreeOrderFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_simple_red_title_list) {
    var type: String? = null

    private val viewModel by viewModels<FreeOderViewModel>()

    fun viewModelOf(): FreeOderViewModel = viewModel

    /**
     * Asks whether the goods can still be had free; the answer opens the valid dialog.
     */
    fun openGoods(goods: FreeOrderGoodsDto) = viewModel.checkValid(goods)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        type = arguments?.getString("type")
        super.onViewCreated(view, savedInstanceState)
        val controller = createController()
        // no tutor yet, or no WeChat to paste the code into: the tutor dialog shows the code (or how to get one)
        controller.setCopyMasterCodeCallback { code ->
            showDialogFromFragment(R.layout.valvozo_dialog_tutor_wx) { TutorDialogInit(code, null, null, this@FreeOrderFragment)(this) }
        }
        view.findViewById<LeftBackCenterTextTitleView>(R.id.titleView).title = "免单"
        val refresh = view.findViewById<SmartRefreshLayout>(R.id.refresh)
        refresh.setEnableLoadMore(false)
        refresh.setOnRefreshListener { viewModel.refresh() }
        view.findViewById<EpoxyRecyclerView>(R.id.recycler).setController(controller)
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            refresh.finishRefresh()
            controller.setGoods(it)
        }
        viewModel.masterCodeLiveData.observe(viewLifecycleOwner) { controller.setMasterCode(it) }
        viewModel.stateLiveData.observe(viewLifecycleOwner) { showSimpleDialog(DialogValidInit(it, this)) }
        viewModel.refresh()
    }
}
