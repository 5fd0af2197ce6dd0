/*
 * Shows the user's bound mobile number with its middle digits masked. If the user detail has no
 * number, it forwards straight to the change-mobile route instead. Its change button routes to the
 * identify-mobile page, and its transitions run without animation.
 */
package com.valvozo.module.main.me.info

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.business.Business
import com.valvozo.common.ApiInterface
import com.valvozo.databinding.ValvozoFragmentBindedMobileBinding
import com.valvozo.module.base.ValvozoBaseFragment
import com.zx.common.utils.viewBinding
import java.util.regex.Pattern
import me.yokeyword.fragmentation.anim.DefaultNoAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

@Route(name = "绑定手机号码提示页面", path = "/valvozo/module/main/me/activity/bindedmobile")
class BindedMobileFragment: ValvozoBaseFragment(R.layout.valvozo_fragment_binded_mobile) {
    override fun onCreateFragmentAnimator(): FragmentAnimator = DefaultNoAnimator()
    private val binding by viewBinding<ValvozoFragmentBindedMobileBinding>()

    /**
     * Ignores the view and hands the identify-mobile route to Business.startFragmentWithPop, the
     * same call used for the change-mobile redirect.
     */
    fun openIdentifyMobile(view: View) {
        Business.startFragmentWithPop("/valvozo/module/main/me/activity/idenmobile")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            when {
                // A null userDetailInfo and a null or empty mobile both take this branch. The
                // change button listener below is still attached afterwards.
                ApiInterface.userDetailInfo?.mobile.isNullOrEmpty() -> {
                    Business.startFragmentWithPop("/valvozo/module/main/me/activity/changemobile")
                }
                else -> {
                    // Mask the middle four digits of the number
                    mobileText.text = "+86 " + Pattern.compile("(\\d{3})\\d{4}(\\d{4})").let {
                        // replaceAll rewrites each eleven-digit match, keeping the first three and
                        // last four digits. For example, 12345678901 becomes 123****8901, shown as
                        // "+86 123****8901". A number with no eleven consecutive digits is shown
                        // unchanged.
                        it.matcher(ApiInterface.userDetailInfo?.mobile).replaceAll("$1****$2")
                    }
                }
            }
            changeMobile.setOnClickListener {
                openIdentifyMobile(it)
            }
        }
    }
}
