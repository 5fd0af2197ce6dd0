/*
 * Shows a team screen with three counters and three tabs of list pages, each tab built on demand
 * from a routed fragment that is given a 1-based type. onViewCreated sets up the pager, wires the
 * header buttons to other routes and starts observing the view model's fans-number data, and only
 * then asks the view model to load it. On every emission, including a null one, the observer
 * rewrites the counters, the optional description and the filter button's visibility.
 */
package com.valvozo.module.main.me.fans

import android.os.Bundle
import com.valvozo.util.startFragment
import com.zx.common.utils.viewBinding
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.databinding.ValvozoFragmentFansBinding
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.getFragmentImmediate
import com.valvozo.module.base.registerInterceptors
import com.valvozo.module.main.home.FragmentStateAdapter
import com.valvozo.module.main.home.TypeBundle

@Route(
    name = "我的团队主页面",
    path = "/valvozo/module/main/me/activity/fans"
)
class FansFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_fans) {
    private val binding by viewBinding<ValvozoFragmentFansBinding>()

    private val tabTitles = arrayOf("直邀", "间接", "团长/总监")
    private val viewModel: FansViewModel by viewModels()
    private val fragmentAdapter by lazy { FragmentStateAdapter(childFragmentManager) }

    init {
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    override fun initImmersion() {
        super.initImmersion()
        applyFragmentImmersion(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(binding)
        bindClickListeners(binding)
        observeData(binding)
        // This runs after observeData has attached the observer, so the loaded result reaches the
        // counters.
        viewModel.loadFansNumber()
    }

    private fun initView(binding: ValvozoFragmentFansBinding) {
        // The tab index becomes the type argument: index 0 gives type 1, index 1 gives type 2 and
        // index 2 gives type 3.
        val bundles = tabTitles.mapIndexed { index, s ->
            TypeBundle(s, index) {
                getFragmentImmediate("/valvozo/activity/fans/list/fragment/item") {
                    putArg("type", index + 1)
                }
            }
        }
        fragmentAdapter.bundles = bundles
        binding.valvozoFansViewPager.adapter = fragmentAdapter
        // 三个tab全部缓存
        binding.valvozoFansViewPager.offscreenPageLimit = 2
        binding.valvozoFansTabLayout.setupWithViewPager(binding.valvozoFansViewPager)
    }

    private fun observeData(binding: ValvozoFragmentFansBinding) {
        viewModel.fansNumber.observeViewLifecycle {
            // A null result or a null field shows an empty string rather than "null".
            binding.valvozoFansAllCount.text = "${it?.allfans ?: ""}"
            binding.valvozoFansValidCount.text = "${it?.validfans ?: ""}"
            binding.valvozoFansTodayCount.text = "${it?.todayfans ?: ""}"
            // Only a non-empty description replaces the text; otherwise the text the view already
            // shows stays.
            if (it?.queryDesc?.isNotEmpty() == true) {
                binding.valvozoFansQueryDesc.text = it.queryDesc
            }
            // The filter entry is hidden only when queryOpen is exactly 0, so null data leaves it
            // visible.
            binding.valvozoFansMineFilter.visibility = if (it?.queryOpen == 0) View.GONE else View.VISIBLE
        }
    }

    private fun bindClickListeners(binding: ValvozoFragmentFansBinding) {
        binding.valvozoFansBack.setOnClickListener(::onBackClick)
        binding.valvozoFansSearch.setOnClickListener(::openSearch)
        binding.valvozoFansMineFilter.setOnClickListener(::openFilter)
        binding.valvozoFansExplain.setOnClickListener(::openTeamExplain)
    }

    private fun onBackClick(view: View) {
        popToRoot()
    }

    private fun openSearch(view: View) {
        startFragment("/valvozo/module/main/me/activity/fans/search")
    }

    private fun openFilter(view: View) {
        startFragment("/valvozo/module/main/me/activity/fans/filter")
    }

    private fun openTeamExplain(view: View) {
        startFragment("/valvozo/module/main/me/fragment/team/explain")
    }
}
