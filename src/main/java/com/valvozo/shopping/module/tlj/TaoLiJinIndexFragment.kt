/*
 * Shows a header, a red-packet balance line and a pager of goods-list tabs, all filled from
 * TaoLiJinIndexViewModel. onViewCreated runs initView and then bindEvents, and onResume starts
 * each load. When infoLiveData emits a non-null value, the observer shows the header, replaces the
 * tabs, loads the header image, tints the pager and rebuilds the balance text. The lazily found
 * views call requireView, so they are touched only once the view exists. createFragment sends
 * users who are not logged in to the login fragment instead of this one.
 */
package com.valvozo.shopping.module.tlj

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.valvozo.business.Business
import com.valvozo.business.bean.FragmentOptionBean
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.component.attachFragmentToastObserver
import com.valvozo.business.component.bindRefreshLoading
import com.valvozo.business.view.title.LeftBackCenterTextTitleView
import com.valvozo.business.view.viewpager.fragmentAdapterLazy
import com.valvozo.shopping.R
import com.valvozo.shopping.adapter.ImageTitleNavigatorAdapter
import com.valvozo.shopping.bean.ImageTitleBean
import com.zx.common.base.BaseFragment
import com.zx.common.magicindicator.buildins.commonnavigator.CommonNavigator
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.getColor

@Route(path = "/shopping/tljIndex", name = "淘礼金专区首页")
class TaoLiJinIndexFragment : BusinessFragment(R.layout.shopping_fragment_taolijn_index),
    IFragmentRouter<BaseFragment> {

    /**
     * Each lookup runs once, on first access, and the result is cached for later calls.
     */
    private val layoutHeader by lazy<View> { requireView().findViewById(R.id.layoutHeader) }
    private val viewPager by lazy<ViewPager2> { requireView().findViewById(R.id.viewPager) }
    private val indicator by lazy<View> { requireView().findViewById(R.id.indicator) }
    private val titleView by lazy<LeftBackCenterTextTitleView> { requireView().findViewById(R.id.titleView) }
    private val refreshLayout by lazy<SmartRefreshLayout> { requireView().findViewById(R.id.refresh) }
    private val redPacketState by lazy<View> { requireView().findViewById(R.id.reaPacketState) }
    private val headerImage by lazy<ImageView> { requireView().findViewById(R.id.imageHeader) }
    private val searchView by lazy<View> { requireView().findViewById(R.id.tvSearch) }
    private val btnRule by lazy<View> { requireView().findViewById(R.id.btnRule) }
    private val balanceText by lazy<TextView> { requireView().findViewById(R.id.tvBalance) }

    /**
     * Set on viewPager in setupPager and filled only through setTabs.
     */
    private val adapter by fragmentAdapterLazy()

    private val navigatorAdapter by lazy {
        ImageTitleNavigatorAdapter(viewPager, 6)
    }

    private val navigator by lazy {
        CommonNavigator(requireContext())
    }

    private fun setupPager() {
        viewPager.adapter = adapter
    }

    private fun setupTitle() {
        titleView.setTitle("礼金专区")
    }

    private fun initView() {
        setupTitle()
        setupPager()
        // Only pull-down refresh reloads this screen, so paging up is turned off.
        refreshLayout.setEnableLoadMore(false)
    }

    private val viewModel by viewModels<TaoLiJinIndexViewModel>()

    private fun bindEvents() {
        bindRefreshLoading(viewModel, refreshLayout)
        attachFragmentToastObserver(viewModel)
        // Also fired by autoRefresh() in onResume, so both paths end in viewModel.refresh().
        refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        viewModel.infoLiveData.observe(viewLifecycleOwner) {
            // A null value leaves the header, tabs and balance as they were.
            if (it == null) return@observe
            layoutHeader.visibility = View.VISIBLE
            setTabs(arrayListOf(ImageTitleBean("", "", "")))
            // parseColor accepts strings such as "#FF5500" and throws on a value it cannot parse.
            val color = Color.parseColor(it.backgroundColor)
            Glide.with(this)
                .load(it.header)
                .into(headerImage)
            viewPager.setBackgroundColor(color)
            val builder = SpannableStringBuilder()
            builder.append("我的红包余额：")
            val span = ForegroundColorSpan(getColor(R.color.tagColor6))
            // The prefix is 7 characters long, so start is 7. For a balance of 12.5, appending
            // "12.5元" makes the length 12, and the span colours characters 7 to 11.
            val start = builder.length
            builder.append("${it.balance}元")
            // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the range takes the colour
            // and text added at its end does not.
            builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // Copies the builder into an immutable SpannedString before it is shown.
            balanceText.text = SpannedString(builder)
            // The listener is attached inside the observer, so the rule button does nothing until
            // the first info arrives.
            btnRule.setOnClickListener { v ->
                Business.go(v, "/shopping/tlj_rule")
            }
        }
        redPacketState.setOnClickListener {
            Business.go(it, "/shopping/tlj_record")
        }
        searchView.setOnClickListener {
            Business.go(it, "/shopping/TLJSearchHistory")
        }
    }

    override fun onResume() {
        super.onResume()
        titleView.setImmersion(Color.WHITE, true)
        // Without saved state the load starts through refreshLayout.autoRefresh(); otherwise the view model
        // refreshes directly on every resume.
        if (!viewModel.hasSaveState) {
            refreshLayout.autoRefresh()
        } else {
            viewModel.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindEvents()
    }

    override suspend fun createFragment(parent: Any?): BaseFragment {
        return if (Business.isUserLoggedIn()) {
            this
        } else {
            Business.getFragment("/ui/valvozo/login")
        }
    }

    /**
     * 设置新的导航栏数据
     */
    private fun setTabs(data: List<ImageTitleBean>) {
        // Each tab becomes one goods-list fragment. A null name becomes an empty title, and the
        // tab's type is passed in the bundle under "type".
        adapter.setItems(data.map {
            FragmentOptionBean("/shopping/tljGoodsList", it.name ?: "", bundleOf("type" to it.type))
        })
    }
}
