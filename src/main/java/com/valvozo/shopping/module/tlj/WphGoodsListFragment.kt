/*
 * Shows a sprint rule text under a title bar. The text comes from the route's rule argument, and
 * RuleViewModel loads it only when that argument is null or empty. In both cases ruleText is
 * observed, and each value it emits replaces descView's text.
 */
package com.valvozo.shopping.module.tlj

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import app.common.framework.base.BaseFragment
import app.common.module.feature.viewmodel.RuleViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.view.title.LeftBackCenterTextTitleView
import com.valvozo.shopping.R
import com.zx.common.utils.getColor
import kotlin.jvm.JvmField

@Route(path = "/shopping/sprint_rule")
class WphGoodsListFragment : BaseFragment(R.layout.shopping_layout_sprint_rule) {

    @Keep
    @Autowired(name = "rule")
    @JvmField
    var rule: String? = null

    /**
     * requireView throws if this is first read while the fragment has no view.
     */
    private val titleView by lazy { requireView().findViewById<LeftBackCenterTextTitleView>(R.id.shopping_sprint_rule_title) }
    private val descView by lazy { requireView().findViewById<TextView>(R.id.shopping_sprint_rule_desc) }
    private val viewModel by viewModels<RuleViewModel>()

    // Shows the rule passed by the route, or loads it when none was given
    private fun initView() {
        if (rule.isNullOrEmpty()) {
            viewModel.loadRule()
        } else {
            descView.text = rule
        }
    }

    override fun onResume() {
        super.onResume()
        titleView.setBackgroundColor(getColor(R.color.backGroundColor1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before the observer is attached, so a routed rule is shown at once and a
        // later ruleText value overwrites it.
        initView()
        observeDescText()
    }

    private fun observeDescText() = viewModel.ruleText().observeViewLifecycle { descView.text = it }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
