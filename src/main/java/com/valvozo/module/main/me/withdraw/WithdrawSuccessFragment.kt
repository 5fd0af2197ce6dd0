/*
 * Shows an accepted withdrawal with the note from the "desc" argument, and a back button that pops
 * this fragment.
 */
package com.valvozo.module.main.me.withdraw

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.databinding.ValvozoFragmentWithdrawSuccessBinding
import com.valvozo.module.base.ValvozoBaseFragment

/**
 * The accepted withdrawal, with the server's note (argument "desc") when it gave one.
 */
@Route(path = "/valvozo/module/main/me/activity/withdraw/success", name = "提现成功")
class WithdrawSuccessFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_withdraw_success) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ValvozoFragmentWithdrawSuccessBinding.bind(view)
        binding.layoutItemFragmentTitle.titleView.text = "提现成功"
        // Without a desc argument, the text set in the layout stays in place.
        arguments?.getString("desc")?.let { binding.withdrawSuccessReason.text = it }
        binding.withdrawSuccessBack.setOnClickListener { supportDelegate.pop() }
    }
}
