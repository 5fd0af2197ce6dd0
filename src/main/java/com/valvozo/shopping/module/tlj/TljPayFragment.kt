/*
 * Purchase page for gift money. The view model's info fills the title, the two prices, the button
 * text and up to five rule rows. The buy button asks the view model to pay, and the pay result
 * decides between the success view and a toast. The info is fetched only when the view model has
 * none yet. Error messages from the view model appear as toasts when they are not empty.
 */
package com.valvozo.shopping.module.tlj

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.component.attachLoadingAndToast
import com.valvozo.shopping.R
import com.valvozo.shopping.databinding.ShoppingLayoutTljPaySuccessBinding
import com.valvozo.shopping.databinding.ShoppingLayoutTljPurchaseBinding
import com.zx.common.utils.viewBinding

/**
 * Gift-money purchase: price, rules and the buy button, which pays through the pay options the
 * server returns. A paid order shows the success view; anything else shows the pay message.
 */
@Route(path = "/shopping/tlj_pay", name = "淘礼金购买界面")
class TljPayFragment : BusinessFragment(R.layout.shopping_layout_tlj_purchase) {

    private val binding: ShoppingLayoutTljPurchaseBinding by viewBinding()

    private val viewModel by viewModels<TljPayViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachLoadingAndToast(viewModel)
        // Five title views and five description views, paired by index, so rule n fills title n
        // and description n.
        val titles = binding.run {
            listOf(shoppingTljRuleTitle0, shoppingTljRuleTitle1, shoppingTljRuleTitle2, shoppingTljRuleTitle3, shoppingTljRuleTitle4)
        }
        val descs = binding.run {
            listOf(shoppingTljRuleDesc0, shoppingTljRuleDesc1, shoppingTljRuleDesc2, shoppingTljRuleDesc3, shoppingTljRuleDesc4)
        }
        viewModel.info.observeViewLifecycle { info ->
            info ?: return@observeViewLifecycle
            binding.lifeTljPurchaseBuyTitle.text = info.title
            // A null price shows empty text rather than "null".
            binding.lifeTljPurchaseBuyMoney.text = info.payPrice?.toString().orEmpty()
            binding.lifeTljPurchaseRawMoney.text = info.originalPrice?.toString().orEmpty()
            // A null button title keeps the text the layout already has.
            info.buttontTitle?.let { binding.lifeTljPurchaseBtn.text = it }
            // Rules beyond the fifth are not shown; with three rules, rows 0 to 2 are filled and
            // rows 3 and 4 are hidden.
            titles.forEachIndexed { index, title ->
                val rule = info.rules.getOrNull(index)
                // A title and its description are hidden independently, each when its own text is
                // null.
                title.isVisible = rule?.title != null
                title.text = rule?.title
                descs[index].isVisible = rule?.desc != null
                descs[index].text = rule?.desc
            }
        }
        viewModel.errorMsg.observeViewLifecycle {
            if (!it.isNullOrEmpty()) toast(it)
        }
        viewModel.payResultData.observeViewLifecycle {
            // A failed or unfinished payment shows the server message, or the fixed fallback text
            // when there is none.
            if (it.isSuccess()) showSuccess() else toast(it.msg ?: "支付未完成")
        }
        binding.lifeTljPurchaseBtn.setOnClickListener { viewModel.pay() }
        // Skipped when the view model already holds info, so rebuilding the view does not fetch
        // the rules again.
        if (viewModel.info.value == null) viewModel.getRuleDesc()
    }

    private fun showSuccess() {
        // The success view is added on top of the root while the purchase layout is only hidden.
        binding.lifeTljPurchaseLayout.isVisible = false
        val success = ShoppingLayoutTljPaySuccessBinding.inflate(layoutInflater, binding.root, false)
        binding.root.addView(success.root)
        // Leads to the gift-money area route.
        success.lifeTljAreaBtn.setOnClickListener { Business.go(it, "/shopping/tljIndex") }
        success.lifeTljReturnBtn.setOnClickListener { requireActivity().onBackPressed() }
    }
}
