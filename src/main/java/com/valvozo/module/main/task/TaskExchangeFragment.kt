/*
 * Exchanges golds for cash through TaskExchangeViewModel, starting from the "golds" and "rate"
 * arguments. Each edit of the amount with a positive number asks the view model for its value,
 * shown as a note. Submitting checks the amount against the balance before goldsToMoney runs. A
 * successful exchange updates the balance from the result, clears the input and shows a toast.
 * Error messages from the view model are toasted too.
 */
package com.valvozo.module.main.task

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.databinding.ValvozoFragmentTaskExchangeBinding
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors

/**
 * Gold to cash: the golds held (argument "golds") and the rate (argument "rate"); typing an amount
 * asks what it is worth, submitting exchanges it.
 */
@Route(path = "/valvozo/module/main/task/fragment/task/exchange", name = "金币兑换")
class TaskExchangeFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_task_exchange) {
    private val viewModel by viewModels<TaskExchangeViewModel>()

    init {
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ValvozoFragmentTaskExchangeBinding.bind(view)
        // A var, because each successful exchange replaces it; the exchange-all button and the
        // submit limit both read the newest balance.
        var golds = arguments?.getInt("golds", 0) ?: 0
        val rate = arguments?.getString("rate")
        binding.titleView.title = "金币兑换"
        binding.golds.text = golds.toString()
        // The rate row shows only when the rate argument is non-empty.
        binding.rateLayout.isVisible = !rate.isNullOrEmpty()
        if (!rate.isNullOrEmpty()) binding.rate.init().setText(rate)
        binding.exchangeEditor.doAfterTextChanged {
            val gold = it?.toString()?.toIntOrNull() ?: 0
            // Text that is not a positive number, such as "" or "abc", turns into 0 and clears the
            // note instead of querying.
            if (gold > 0) viewModel.queryExchange(gold) else binding.exchangeNote.text = ""
        }
        binding.exchangeAll.setOnClickListener { binding.exchangeEditor.setText(golds.toString()) }
        binding.exchangeSubmit.setOnClickListener {
            val gold = binding.exchangeEditor.text?.toString()?.toIntOrNull() ?: 0
            // With 100 golds, amounts 0 and 150 are refused with a toast, and 50 is sent.
            if (gold <= 0 || gold > golds) toast("请输入要兑换的金币数") else viewModel.goldsToMoney(gold)
        }
        viewModel.queryResult.observe(viewLifecycleOwner) {
            binding.exchangeNote.text = "${it?.exchangeGoldMoneyTitle ?: ""}${it?.exchangeGoldMoney ?: ""}"
        }
        viewModel.exchangeResult.observe(viewLifecycleOwner) {
            // A null result, or a null balance in it, keeps the old count.
            golds = it?.exchangeAfterGold ?: golds
            binding.golds.text = golds.toString()
            // Clearing the input fires the text listener with an empty string, which also clears
            // the note.
            binding.exchangeEditor.setText("")
            toast("兑换成功")
        }
        viewModel.errorMsg.observe(viewLifecycleOwner) { toast(it) }
    }
}
