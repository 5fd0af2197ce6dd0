/*
 * Shows the withdraw main screen as a vlayout list whose rows come from
 * WithdrawMainViewModel.items. onViewCreated attaches a single Source to the RecyclerView and
 * starts observing items. onLazyInitView applies immersion, shows the business dialog and asks the
 * view model to load. Each non-empty emission replaces the Source contents and refreshes the list.
 * A null or empty emission only shows a toast.
 */
package com.valvozo.module.main.me.withdraw

import android.view.View
import com.valvozo.util.showBusinessDialog
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.valvozo.R
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.databinding.ValvozoFragmentWithdrawMainBinding
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors
import com.valvozo.util.bindBusinessToFragment
import com.x930073498.recycler.Source
import com.x930073498.recycler.SourceManager
import com.zx.common.utils.viewBinding

@Route(
    name = "提现主界面",
    path = "/valvozo/module/main/me/fragment/withdraw/main",
)
class WithdrawMainFragment :
    ValvozoBaseFragment(R.layout.valvozo_fragment_withdraw_main) {
    private val binding: ValvozoFragmentWithdrawMainBinding by viewBinding()

    /**
     * Registered in init so the login interceptor is in place before any lifecycle callback of the
     * fragment runs.
     */
    init {
        registerInterceptors(
            NotNullLoginInterceptFactory.INSTANCE
        )
    }

    private val layoutHelper: LinearLayoutHelper by lazy { LinearLayoutHelper() }
    /**
     * The Source is built on the lazily created layoutHelper, so both resolve to the same helper
     * instance.
     */
    private val source: Source<LinearLayoutHelper> by lazy { Source.create(layoutHelper) }
    private val viewModel: WithdrawMainViewModel by viewModels()

    fun loadData() {
        showBusinessDialog()
        viewModel.load()
    }

    fun observeData() {
        viewModel.items.observeViewLifecycle { items ->
            bindBusinessToFragment()
            // A null or empty result keeps whatever rows the Source already holds, though
            // bindBusinessToFragment has still run above.
            if (items.isNullOrEmpty()) {
                toast("无法获取到提现数据")
                return@observeViewLifecycle
            }
            source.replace(items)
            source.notifyDataSetChanged()
        }
    }

    fun initView() {
        val manager = SourceManager.create(requireContext())
        manager.attach(binding.mainRecycler).addSource(source)
    }

    override fun onLazyInitView(savedInstanceState: android.os.Bundle?) {
        super.onLazyInitView(savedInstanceState)
        applyFragmentImmersion(this)
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
    }
}
