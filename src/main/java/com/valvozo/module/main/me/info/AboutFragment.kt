/*
 * Shows the About screen. It fills in the title bar and the app version name, and offers an update
 * action only when UpdateHelper reports a new version. It also links to the user agreement and
 * privacy policy pages by pushing each route with a title argument. All wiring happens in
 * onViewCreated, after onCreateView has inflated the layout.
 */
package com.valvozo.module.main.me.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.agreementUrl
import com.valvozo.databinding.ValvozoFragmentAboutBinding
import com.valvozo.module.common.ValvozoBaseTitleFragment
import com.valvozo.module.main.home.update.UpdateHelper
import com.valvozo.privacyPolicyUrl
import com.valvozo.util.startFragment
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.viewBinding

@Route(name = "关于我们 页面", path = "/valvozo/module/main/me/activity/about")
class AboutFragment: ValvozoBaseTitleFragment() {

    private val binding by viewBinding<ValvozoFragmentAboutBinding>()

    /**
     * Pushes the agreementUrl route and passes a "title" argument for the opened page. The view
     * parameter is not read, so any view can be passed.
     */
    fun openUserAgreement(view: View) {
        startFragment(agreementUrl) {
            putArg("title", "用户服务协议")
        }
    }

    /**
     * Same pattern as openUserAgreement, but it pushes privacyPolicyUrl with its own title.
     */
    fun openPrivacyPolicy(view: View) {
        startFragment(privacyPolicyUrl) {
            putArg("title", "隐私政策")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class's view is discarded. The returned layout is inflated here with
        // attachToRoot false, so the fragment manager attaches it to the container.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.valvozo_fragment_about, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            titleBar.title.text = "关于我们"
            versionText.text = ActivityStackManager.appVersionName
            // When no new version is reported, the update row gets no click listener, so tapping
            // it does nothing.
            if (UpdateHelper.hasNewVersion) {
                updateText.text = "点击更新"
                updateDot.visibility = View.VISIBLE
                // An object expression is used instead of a lambda so the Debounce annotation has
                // a named onClick method to sit on. Because updateLayout is nullable, no listener
                // is set when the binding lacks that view.
                updateLayout?.setOnClickListener(object : View.OnClickListener {
                    @Debounce(1000L)
                    override fun onClick(v: View?) {
                        UpdateHelper.checkUpdate(this@AboutFragment, true)
                    }
                })
            } else {
                updateText.text = "暂无更新"
                updateDot.visibility = View.GONE
            }

            userAgreement.setOnClickListener { openUserAgreement(it) }
            privacyPolicy.setOnClickListener { openPrivacyPolicy(it) }
        }
    }
}
