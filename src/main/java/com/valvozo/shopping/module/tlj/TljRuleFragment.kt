/*
 * Shows up to five title and description pairs of rules, reachable by the route
 * /shopping/tlj_rule. On view creation it gathers five pairs of TextViews into two parallel lists.
 * It then subscribes to the view model's ruleDesc and asks the view model to load. Each emitted
 * rules list rewrites the visibility and text of every pair, so the screen shows only the latest
 * result.
 */
package com.valvozo.shopping.module.tlj

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.component.attachLoading
import com.valvozo.shopping.R
import com.valvozo.shopping.databinding.ShoppingLayoutTljRuleBinding
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.getColor
import com.zx.common.utils.viewBinding

@Route(path = "/shopping/tlj_rule", name = "淘礼金规则界面")
class TljRuleFragment : BusinessFragment(R.layout.shopping_layout_tlj_rule), IFragmentRouter<BaseFragment> {

    private val binding: ShoppingLayoutTljRuleBinding by viewBinding()
    private val viewModel by viewModels<TljRuleViewModel>()

    /**
     * initView fills this with five views, and descs must hold the same count because the observer
     * indexes descs with the index from titles.
     */
    lateinit var titles: ArrayList<TextView>
    lateinit var descs: ArrayList<TextView>

    private fun observeRules() {
        attachLoading(viewModel)
        viewModel.ruleDesc.observeViewLifecycle {
            // A null value or a null rules list returns early and leaves the views as they were,
            // rather than hiding them.
            it ?: return@observeViewLifecycle
            val rules = it.rules ?: return@observeViewLifecycle
            titles.forEachIndexed { index, textView ->
                textView.isVisible = false
                descs[index].isVisible = false

                // Pairs past the end of rules stay hidden: three rules fill indices 0 to 2 and
                // hide 3 and 4, while a sixth rule is never shown.
                if (rules.size <= index) return@forEachIndexed

                val title = rules[index].title
                if (title != null) {
                    textView.isVisible = true
                    textView.text = title
                }
                val desc = rules[index].desc
                if (desc != null) {
                    descs[index].isVisible = true
                    descs[index].text = desc
                }
            }
        }
    }

    private fun initView() {
        binding.run {
            titles = arrayListOf(
                shoppingTljRuleTitle0,
                shoppingTljRuleTitle1,
                shoppingTljRuleTitle2,
                shoppingTljRuleTitle3,
                shoppingTljRuleTitle4
            )
            descs = arrayListOf(
                shoppingTljRuleDesc0,
                shoppingTljRuleDesc1,
                shoppingTljRuleDesc2,
                shoppingTljRuleDesc3,
                shoppingTljRuleDesc4
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The title view takes the page background colour.
        binding.shoppingTljRuleTitle.setBackgroundColor(getColor(R.color.backGroundColor1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before observeRules because the observer reads the lateinit lists,
        // which throw if read before assignment.
        initView()
        observeRules()
        viewModel.loadRuleDesc()
    }

    // The router shows this fragment instance itself.
    override suspend fun createFragment(parent: Any?): BaseFragment = this
}
