/*
 * Shows the appeal rules screen for this module's router path and fills one text view with rule
 * text loaded by TljAppealRuleViewModel. When the view is created it attaches the loading
 * indicator, subscribes to the view model's ruleDesc for the view lifecycle, and then starts the
 * fetch, so the text appears once a value is posted.
 */
package com.valvozo.shopping.module.tlj

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.component.attachLoading
import com.valvozo.shopping.R
import com.valvozo.shopping.databinding.ShoppingLayoutTljAppealRuleBinding
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.getColor
import com.zx.common.utils.viewBinding

/**
 * 淘礼金申诉规则界面
 */
@Route(path= "/shopping/tlj_appealrule", name = "淘礼金申诉界面")
class TljAppealRuleFragment :BusinessFragment(R.layout.shopping_layout_tlj_appeal_rule),IFragmentRouter<BaseFragment> {

    private val viewModel: TljAppealRuleViewModel by viewModels()

    private val binding: ShoppingLayoutTljAppealRuleBinding by viewBinding()
    private fun observeRuleDesc(){
        attachLoading(viewModel)
        // A null posted value sets the text view to empty.
        viewModel.ruleDesc.observeViewLifecycle {
            binding.ruleDesc.text=it
        }

    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title background is reapplied each time the screen returns
        // to the foreground.
        binding.ruleTitle.setBackgroundColor(getColor(R.color.backGroundColor1))
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeRuleDesc()
        viewModel.fetchRuleDesc()

    }

    /**
     * The router receives this same instance, not a new fragment.
     */
    override suspend fun createFragment(parent: Any?): BaseFragment {
        return this
    }
}
