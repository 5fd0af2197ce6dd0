/*
 * Runs a search screen whose list is built by FeatureSearchHistoryController from a view model
 * shared with the host activity. Once the view exists, initView sets up the header and list.
 * bindListeners then hooks up the search box and feeds the view model's keyword and hot live data
 * into the controller. Hot keywords are loaded on resume unless the view model reports saved
 * state.
 */
package com.valvozo.module.main.operation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.business.component.BusinessBaseListFragment
import com.zx.common.utils.getColor

@Route(path = "/operation/searchFeatureHistory", name = "每日精选搜索历史界面")
class FeatureSearchHistoryFragment : BusinessBaseListFragment() {
    /**
     * activityViewModels scopes this to the host activity, so other fragments of that activity get
     * the same instance and data.
     */
    private val viewModel by activityViewModels<FeatureSearchHistoryViewModel>()
    private val controller by lazy { FeatureSearchHistoryController(viewModel) }
    /**
     * These lazy lookups call requireView, so they can be read only after the view exists, which
     * is when onViewCreated runs initView and bindListeners.
     */
    private val etSearch by lazy { requireView().findViewById<EditText>(R.id.etSearch) }
    private val btnSearch by lazy { requireView().findViewById<View>(R.id.btnSearch) }
    private val btnClearText by lazy { requireView().findViewById<View>(R.id.btnClearText) }

    fun initView() {
        titleView.attachView(R.layout.shopping_layout_search_history_header)
        titleView.setBackViewId(R.id.imageBack)
        setHeaderBackgroundRes(R.drawable.shape_gradient_header)
        // A transparent title bar lets the gradient header show through.
        titleView.setBackgroundColor(0)
        setBackgroundRes(R.color.backGroundColor2)
        recyclerView.setController(controller)
        etSearch.hint = "搜索精选商品"
        etSearch.setHintTextColor(getColor(R.color.textColor2))
    }

    fun bindListeners() {
        btnClearText.setOnClickListener {
            // Emptying the text fires afterTextChanged, which hides this button again.
            etSearch.setText("")
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as empty.
                val hasText = s?.isNotEmpty() ?: false
                btnClearText.visibility = if (hasText) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        btnSearch.setOnClickListener {
            performSearch()
        }
        viewModel.keywordsLiveData.observeViewLifecycle {
            controller.setHistory(it)
        }
        viewModel.hotLiveData.observeViewLifecycle {
            controller.setHotData(it)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!viewModel.hasSaveState) {
            viewModel.loadHotData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindListeners()
    }

    fun performSearch() {
        viewModel.search(requireView(), etSearch.text.toString())
    }
}
