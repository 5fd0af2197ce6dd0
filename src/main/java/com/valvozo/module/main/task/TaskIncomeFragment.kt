/*
 * Shows a two-tab income page with gold and cash totals and a scrolling rate line. Tab pages are
 * built through the adapter, and observers on the view model's error and income data fill the
 * views. Each time the fragment becomes visible it reloads income and restarts the marquee, and
 * hiding it stops the marquee. The exchange and withdraw handlers are bound only after a non-null
 * income result arrives, and they read the latest result when clicked.
 */
package com.valvozo.module.main.task

import android.os.Bundle
import com.valvozo.util.bindBusinessToFragment
import com.valvozo.util.showBusinessDialog
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.databinding.ValvozoFragmentTaskIncomeRecordBinding
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors
import com.valvozo.module.base.getFragmentImmediate
import com.valvozo.module.main.home.FragmentStateAdapter
import com.valvozo.module.main.home.TypeBundle
import com.valvozo.module.main.me.notice.MarqueeTextView
import com.valvozo.util.startFragment
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.formatTo
import com.zx.common.utils.viewBinding

/**
 * 任务赚钱页面
 */
@Route(path = "/valvozo/module/main/task/fragment/task/income", name = "示例任务赚钱页面")
class TaskIncomeFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_task_income_record) {

    private val binding: ValvozoFragmentTaskIncomeRecordBinding by viewBinding()

    init {
        // Registered in init, so the login interceptor is attached when the fragment is
        // constructed, before any view callback.
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    private val tabTitles = arrayOf("金币记录", "兑换记录")

    private val fragmentAdapter by lazy { FragmentStateAdapter(childFragmentManager) }

    private val viewModel: TaskIncomeViewModel by viewModels()

    private fun initView(binding: ValvozoFragmentTaskIncomeRecordBinding) {
        // Each title becomes a TypeBundle whose lambda builds the list page lazily; the "type"
        // argument is index + 6, so tab 0 gets 6 and tab 1 gets 7.
        fragmentAdapter.bundles = tabTitles.mapIndexed { index, s ->
            TypeBundle(s, index) {
                getFragmentImmediate("/valvozo/fragment/task/income/list/item") {
                    putArg("type", index + 6)
                }
            }
        }

        binding.incomeViewpager.adapter = fragmentAdapter
        // With only two tabs, a limit of 2 keeps both list pages alive instead of recreating them
        // on swipe.
        binding.incomeViewpager.offscreenPageLimit = 2
        binding.incomeTab.setupWithViewPager(binding.incomeViewpager)
        MarqueeTextView.of(binding.rate)
            .setTextSize(dpValueToPx(12f).toFloat())
            .setTextColor(R.color.textColor6)
            .init()
    }

    private fun loadData() {
        viewModel.loadIncome()
    }

    private fun observeData(binding: ValvozoFragmentTaskIncomeRecordBinding) = viewModel.run {
        errorMsg.observe(viewLifecycleOwner) {
            bindBusinessToFragment()
            if (it != null) {
                toast(it)
            }
        }
        incomeResult.observe(viewLifecycleOwner) {
            bindBusinessToFragment()
            // A null result returns after bindBusinessToFragment, so the views keep their previous
            // values.
            it ?: return@observe
            binding.bindClicks()
            it.rateDesc?.let { rate ->
                binding.rateLayout?.visibility = View.VISIBLE
                binding.rate?.setText(rate)
                // Starts the marquee only while visible and not already running, so it never
                // starts twice; onSupportVisible covers data that arrives while hidden.
                if (isSupportVisible() && binding.rate?.isRunning() == false) {
                    binding.rate?.start(1000)
                }
            }
            binding.golds?.text = it.goldNum?.toString()
            binding.money?.text = it.amount.formatTo(2)
        }
    }

    private fun ValvozoFragmentTaskIncomeRecordBinding.bindClicks() {
        exchange?.setOnClickListener {
            startFragment("/valvozo/module/main/task/fragment/task/exchange") {
                // Values come from the current LiveData value at click time; with no result yet,
                // golds falls back to 0 and rate to null.
                putArg("golds", viewModel.incomeResult.value?.goldNum ?: 0)
                putArg("rate", viewModel.incomeResult.value?.rateDesc)
            }
        }
        withdraw?.setOnClickListener {
            startFragment("/valvozo/module/main/me/activity/withdraw") {
                // Fallbacks when no result is loaded: type 5, minLimit 0.0 and curCash 0.0.
                putArg("type", viewModel.incomeResult.value?.type ?: 5)
                putArg("minLimit", viewModel.incomeResult.value?.min ?: 0.0)
                putArg(
                    "curCash",
                    viewModel.incomeResult.value?.amount ?: 0.0
                )
                putArg("withdrawDesc", viewModel.incomeResult.value?.withdrawDesc)
            }
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        binding.run {
            // Mirrors the start condition, so only a marquee that was shown and running is
            // stopped.
            if (rateLayout.isVisible && rate?.isRunning() == true) {
                rate?.stop()
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        applyFragmentImmersion(this)
        // Runs on every visibility, so the totals are fetched again each time the page is shown.
        loadData()
        clearFragmentResult()
        if (binding.rateLayout.isVisible && binding.rate?.isRunning() == false) {
            binding.rate?.start(1000)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.let {
            // initView runs before observeData so the adapter and marquee exist before any
            // observer writes to them.
            initView(it)
            observeData(it)
        }
        showBusinessDialog()
    }
}
