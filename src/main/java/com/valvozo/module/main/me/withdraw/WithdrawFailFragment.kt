/*
 * Shows a refused withdrawal with the reason from the "reason" argument. It offers a back button
 * that pops this fragment and a help button that routes to the service page.
 */
package com.valvozo.module.main.me.withdraw

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.business.Business
import com.valvozo.databinding.ValvozoFragmentWithdrawFailedBinding
import com.valvozo.module.base.ValvozoBaseFragment

/**
 * The refused withdrawal: the server's reason (argument "reason"), back, and the way to customer service.
 */
@Route(path = "/valvozo/module/main/me/activity/withdraw/fail", name = "提现失败")
class WithdrawFailFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_withdraw_failed) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ValvozoFragmentWithdrawFailedBinding.bind(view)
        binding.titleLayout.titleView.text = "提现失败"
        // A missing reason sets null, which leaves the text view empty.
        binding.reason.text = arguments?.getString("reason")
        binding.backButton.setOnClickListener { supportDelegate.pop() }
        // The tapped view is passed along with the route to Business.go.
        binding.help.setOnClickListener { Business.go(it, "/valvozo/module/main/me/activity/service") }
    }
}
