/*
 * Shows a routed team-explanation screen whose texts depend on the cached user's level. A login
 * interceptor is registered at construction. Immersion is applied through the base fragment's
 * hook. Once the view exists, the level is read and four views are filled.
 */
package com.valvozo.module.main.me.fans

import android.os.Bundle
import com.zx.common.utils.viewBinding
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.common.ApiInterface
import com.valvozo.databinding.ValvozoFragmentTeamExplainBinding
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors

/**
 * The router opens this screen by this path string.
 */
@Route(path = "/valvozo/module/main/me/fragment/team/explain", name = "团队说明")
class TeamExplainFragmentFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_team_explain) {

    /**
     * The delegate resolves the binding from the fragment's view, so it is read only from
     * onViewCreated onward.
     */
    val binding by viewBinding<ValvozoFragmentTeamExplainBinding>()

    init {
        // Registering in the initializer puts the interceptor in place before any lifecycle
        // callback runs.
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    override fun initImmersion() {
        super.initImmersion()
        applyFragmentImmersion(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the bound views already exist.
        bindLevelText(binding)
    }

    // Level 3 is director, level 2 is team leader, anything else is a plain member
    fun bindLevelText(binding: ValvozoFragmentTeamExplainBinding) {
        // A null profile or null level falls to else, as do values like 1 or 4, so they get the
        // member texts.
        when (ApiInterface.userDetailInfo?.level) {
            3 -> {
                binding.valvozoDialogTeamExplainLevel.text = "总监级"
                binding.valvozoDialogTeamExplainLevelDesc.text = "展示您个人团队及下级团长团队会员总人数"
                // Levels 2 and 3 make the second note visible.
                binding.valvozoDialogTeamExplainLevelDesc2.visibility = View.VISIBLE
                binding.valvozoDialogTeamExplainLevelDesc2.text = "（注：团队内有团长升级总监后，他们团队的新增人数不会计入到【团队合计】和【今日新增】中，但仍然享受其团队的佣金奖励）"
                binding.valvozoDialogTeamExplainTodayDesc.text = "自身团队内会员新增人数及旗下团长团队会员新增总人数。"
            }
            2 -> {
                binding.valvozoDialogTeamExplainLevel.text = "团长级"
                binding.valvozoDialogTeamExplainLevelDesc.text = "展示您个人团队会员总人数"
                binding.valvozoDialogTeamExplainLevelDesc2.visibility = View.VISIBLE
                binding.valvozoDialogTeamExplainLevelDesc2.text = "（注：团队内有成员升级团长后，他们团队的新增人数不会计入到【团队合计】和【今日新增】中，但仍然享受其团队的佣金奖励）"
                binding.valvozoDialogTeamExplainTodayDesc.text = "自身团队内所有会员新增人数（包括直邀、间接及其他会员）"
            }
            else -> {
                binding.valvozoDialogTeamExplainLevel.text = "会员级"
                binding.valvozoDialogTeamExplainLevelDesc.text = "展示您直邀会员和间接会员总人数"
                // Only the else branch hides and blanks the second note.
                binding.valvozoDialogTeamExplainLevelDesc2.visibility = View.GONE
                binding.valvozoDialogTeamExplainLevelDesc2.text = ""
                binding.valvozoDialogTeamExplainTodayDesc.text = "个人今日直邀人数及一级会员直邀人数的总和"
            }
        }
    }

}
