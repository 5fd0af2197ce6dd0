/*
 * Shows the signed-in user's verified real name and ID card number, read once from the cached
 * ApiInterface.userDetailInfo when the view is created. An interceptor is registered when the
 * fragment is constructed, and the base immersion hook is extended with fragment-level immersion
 * styling.
 */
package com.valvozo.module.main.me.info

import android.os.Bundle
import com.zx.common.utils.viewBinding
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.common.ApiInterface
import com.valvozo.databinding.ValvozoFragmentVerifiedBinding
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors

@Route(
    name = "用户认证信息展示页，展示用户实名认证过的信息(姓名和身份证)",
    path = "/valvozo/module/main/me/fragment/verified"
)
class VerifiedFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_verified) {
    // View binding bound to the fragment's view lifecycle
    private val binding: ValvozoFragmentVerifiedBinding by viewBinding<ValvozoFragmentVerifiedBinding>()

    init {
        // Runs in init, so the interceptor is registered at construction, before any lifecycle
        // callback of this fragment.
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.apply {
            // Both values are read once; if userDetailInfo is null or changes later, the shown
            // text is not updated.
            verifiedName.text = ApiInterface.userDetailInfo?.realName
            verifiedIdCard.text = ApiInterface.userDetailInfo?.idCard
        }
    }

    override fun initImmersion() {
        // The base setup runs first, then the fragment-specific immersion is applied on top.
        super.initImmersion()
        applyFragmentImmersion(this)
    }
}
